/*
 * Binds a list of Topic objects to item_topic rows. Each row writes the topic's name, and the
 * value from getBgimage() as text, into two TextViews. A tap on the card container is forwarded to
 * a TopicItemClickListener. That listener is the constructor's Context cast to the interface, so
 * the Context must implement it. The Topic handed over is looked up by the row's position at click
 * time.
 */
package in.jaltanex.plcbasics.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.jaltanex.plcbasics.R;
import in.jaltanex.plcbasics.response.Topic;

import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.TopicsViewHolder> {

    private final List<Topic> mListTopics;
    private final Context mContext;
    private final TopicItemClickListener topicItemClickListener;

    public TopicsAdapter(Context context, List<Topic> listTopics) {
        this.mContext = context;
        this.mListTopics = listTopics;
        // Throws ClassCastException when the context does not implement TopicItemClickListener.
        this.topicItemClickListener = (TopicItemClickListener) context;
    }

    public interface TopicItemClickListener {
        void onTopicItemClick(Topic selectedTopic);
    }

    @Override
    public TopicsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false);
        return new TopicsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicsViewHolder holder, int position) {

        holder.tvTopicName.setText(mListTopics.get(position).getName());
        holder.ivTopicImage.setText(mListTopics.get(position).getBgimage());
    }

    @Override
    public int getItemCount() {
        return mListTopics.size();
    }

    class TopicsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView ivTopicImage;
        private final TextView tvTopicName;

        public TopicsViewHolder(View itemView) {
            super(itemView);

            tvTopicName = itemView.findViewById(R.id.tv_topic_name);

            CardView cardContainer = itemView.findViewById(R.id.banner_container);
            // The card is the only view wired to this holder as its listener, and onClick matches
            // on its id, banner_container.
            cardContainer.setOnClickListener(this);

            ivTopicImage = itemView.findViewById(R.id.iv_topic_image);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.banner_container) {
                topicItemClickListener.onTopicItemClick(mListTopics.get(getAdapterPosition()));
            }
        }
    }
}
