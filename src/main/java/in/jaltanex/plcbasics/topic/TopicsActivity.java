/*
 * Lists topics fetched as JSON from the URL in R.string.topics_url. onCreate attaches a
 * TopicsAdapter that shares mTopics, then a background thread downloads and parses the array and
 * posts the result to the main thread, where the list is filled and the adapter notified. Any
 * failure shows an error toast and leaves the list empty. Tapping a card opens SubTopicActivity
 * for that topic.
 */
package in.jaltanex.plcbasics.topic;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.jaltanex.plcbasics.R;
import in.jaltanex.plcbasics.RootActivity;
import in.jaltanex.plcbasics.response.Topic;
import in.jaltanex.plcbasics.subtopic.SubTopicActivity;
import in.jaltanex.plcbasics.utils.FancyToast;
import in.jaltanex.plcbasics.utils.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start screen: loads the topics from the content server and lists them, one card a topic.
 */
public class TopicsActivity extends RootActivity implements TopicsAdapter.TopicItemClickListener {

    /**
     * The adapter holds this same list, so rows appear only after the list is changed and
     * notifyDataSetChanged is called.
     */
    private final List<Topic> mTopics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);

        RecyclerView rvTopics = findViewById(R.id.rv_topics);
        rvTopics.setLayoutManager(new LinearLayoutManager(this));
        TopicsAdapter topicsAdapter = new TopicsAdapter(this, mTopics);
        rvTopics.setAdapter(topicsAdapter);

        String url = getString(R.string.topics_url);
        // The network is not allowed on the main thread; the list is changed only on it.
        new Thread(() -> {
            try {
                String json = Utility.convertStreamToString(Utility.createHttpConnection(url).getInputStream());
                // Arrays.asList gives a fixed-size view, which addAll later copies into mTopics.
                // An empty response makes Gson return null, and Arrays.asList then throws, so that
                // case ends in the error toast.
                List<Topic> topics = Arrays.asList(new Gson().fromJson(json, Topic[].class));
                runOnUiThread(() -> {
                    mTopics.addAll(topics);
                    topicsAdapter.notifyDataSetChanged();
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> FancyToast.makeText(this, getString(R.string.topics_load_error),
                        Toast.LENGTH_LONG, FancyToast.ERROR, true).show());
            }
        }).start();
    }

    @Override
    public void onTopicItemClick(Topic selectedTopic) {
        startActivity(SubTopicActivity.getIntent(this, selectedTopic));
    }
}
