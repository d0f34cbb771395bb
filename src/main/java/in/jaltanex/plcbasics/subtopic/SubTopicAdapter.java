/*
 * Binds a list of Subtopic objects to item_sub_topic rows in a RecyclerView. Each row gets a name,
 * a description and an icon that Picasso loads. A tap on a row's parent layout is forwarded to the
 * listener, which is the Context given to the constructor, so that Context must implement
 * SubTopicItemClickListener. The list is kept by reference, so getItemCount and click lookups
 * always use its current contents.
 */
package in.jaltanex.plcbasics.subtopic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import in.jaltanex.plcbasics.R;
import in.jaltanex.plcbasics.response.Subtopic;

import java.util.List;

public class SubTopicAdapter extends RecyclerView.Adapter<SubTopicAdapter.SubTopicViewHolder> {

    private final List<Subtopic> mSubTopics;
    private final Context mContext;
    private final SubTopicItemClickListener itemClickListener;

    public SubTopicAdapter(Context context, List<Subtopic> subTopics) {
        this.mContext = context;
        this.mSubTopics = subTopics;
        // Throws ClassCastException at construction if the context does not implement the
        // interface.
        this.itemClickListener = (SubTopicItemClickListener) context;
    }

    public interface SubTopicItemClickListener {
        void onSubTopicItemClick(Subtopic selectedSubTopic);
    }

    @Override
    public SubTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_topic, parent, false);
        return new SubTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubTopicViewHolder holder, int position) {


        holder.tvSubTopicName.setText(mSubTopics.get(position).getName());
        holder.tvSubTopicDescription.setText(mSubTopics.get(position).getDescription());

        // On a successful load the row's spinner is hidden. The spinner is set visible only in the
        // holder constructor, so a recycled holder keeps it hidden for later rows, and onError
        // takes no action.
        Picasso.get().load(mSubTopics.get(position).getIcon()).into(holder.ivSubTopicImage, new Callback() {
            @Override
            public void onSuccess() {
                holder.spinner.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return mSubTopics.size();
    }

    class SubTopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView ivSubTopicImage;
        private final TextView tvSubTopicName;
        private final TextView tvSubTopicDescription;
        private final ProgressBar spinner;

        public SubTopicViewHolder(View itemView) {
            super(itemView);
            RelativeLayout rlSubTopicParent = itemView.findViewById(R.id.rl_sub_topic_parent);

            ivSubTopicImage = itemView.findViewById(R.id.iv_sub_topic_image);
            tvSubTopicName = itemView.findViewById(R.id.tv_sub_topic_name);
            tvSubTopicDescription = itemView.findViewById(R.id.tv_sub_topic_description);

            // Only the parent layout gets this holder as its listener, and onClick checks for that
            // layout's id.
            rlSubTopicParent.setOnClickListener(this);

            spinner = itemView.findViewById(R.id.spinner);
            spinner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.rl_sub_topic_parent) {
                // getAdapterPosition reads the row's position when the click happens, so the
                // Subtopic passed matches the row even after items have moved.
                itemClickListener.onSubTopicItemClick(mSubTopics.get(getAdapterPosition()));
            }
        }
    }
}
