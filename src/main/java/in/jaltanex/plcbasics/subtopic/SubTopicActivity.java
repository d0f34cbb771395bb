/*
 * Shows the subtopics of one Topic. getIntent(Context, Topic) packs the Topic into the launch
 * intent, and onCreate inflates the layout before initViews reads the Topic back. initViews then
 * loads the Topic's background image into the header, sets the toolbar title and fills a vertical
 * list through SubTopicAdapter. The activity is also the adapter's click listener, so a tapped
 * Subtopic opens TopicDetailsActivity.
 */
package in.jaltanex.plcbasics.subtopic;

import static in.jaltanex.plcbasics.utils.Constants.EXTRA_KEY_TOPIC;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import in.jaltanex.plcbasics.R;
import in.jaltanex.plcbasics.RootActivity;
import in.jaltanex.plcbasics.details.TopicDetailsActivity;
import in.jaltanex.plcbasics.response.Subtopic;
import in.jaltanex.plcbasics.response.Topic;

import java.util.List;

public class SubTopicActivity extends RootActivity implements SubTopicAdapter.SubTopicItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_topic);

        // initViews must run after setContentView, because each findViewById in it looks up a view
        // from activity_sub_topic.
        initViews();
    }

    private void initViews() {
        RecyclerView rvSubTopic = findViewById(R.id.rv__sub_topics);
        Toolbar tbTopicTitle = findViewById(R.id.tb_topic_title);
        ImageView ivTopicIcon = findViewById(R.id.iv_topic_icon);

        CollapsingToolbarLayout ctl = findViewById(R.id.ctl);

        Typeface extraBold = Typeface.createFromAsset(getAssets(), "fonts/poppinsextrabold.ttf");

        // The same typeface goes on both title states, so the title font does not change as the
        // header collapses or expands.
        ctl.setCollapsedTitleTypeface(extraBold);
        ctl.setExpandedTitleTypeface(extraBold);

        // Needs the extras written by getIntent(Context, Topic).
        Topic selected_topic = getIntent().getExtras().getParcelable(EXTRA_KEY_TOPIC);

        List<Subtopic> subTopicList = selected_topic.getSubtopic();

        // Picasso loads the image asynchronously, so the header view stays empty until the
        // download or cache hit completes.
        Picasso.get().load(selected_topic.getBgimage()).into(ivTopicIcon);

        tbTopicTitle.setTitle(selected_topic.getName());

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvSubTopic.setLayoutManager(llm);
        rvSubTopic.setItemAnimator(new DefaultItemAnimator());

        // Passing this as the Context also makes the activity the click listener, because the
        // adapter casts its context to SubTopicItemClickListener.
        SubTopicAdapter subTopicAdapter = new SubTopicAdapter(this, subTopicList);
        rvSubTopic.setAdapter(subTopicAdapter);
    }

    public static Intent getIntent(Context context, Topic selectedTopic){
        Intent intent = new Intent(context, SubTopicActivity.class);
        // The Topic is stored as a Parcelable under the same key that initViews reads with
        // getParcelable.
        intent.putExtra(EXTRA_KEY_TOPIC, selectedTopic);
        return intent;
    }

    @Override
    public void onSubTopicItemClick(Subtopic selectedSubTopic) {
        startActivity(TopicDetailsActivity.getIntent(this, selectedSubTopic));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
