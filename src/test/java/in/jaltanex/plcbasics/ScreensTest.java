/*
 * Robolectric tests that drive the screens end to end: the topic list with a local HTTP server and
 * without one, the subtopic list built from a Gson-parsed topic, and the details screen opened
 * from it. Background loads are awaited with waitFor. Screens a click would start are checked
 * through the recorded next Intent instead of being launched.
 */
package in.jaltanex.plcbasics;

import static in.jaltanex.plcbasics.utils.Constants.EXTRA_KEY_SUB_TOPIC;
import static in.jaltanex.plcbasics.utils.Constants.EXTRA_KEY_TOPIC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import in.jaltanex.plcbasics.details.TopicDetailsActivity;
import in.jaltanex.plcbasics.response.Subtopic;
import in.jaltanex.plcbasics.response.Topic;
import in.jaltanex.plcbasics.subtopic.SubTopicActivity;
import in.jaltanex.plcbasics.topic.TopicsActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final String ICON = "android.resource://in.jaltanex.plcbasics/drawable/success_shape";
    /**
     * Two topics in single-quoted JSON, which Gson's lenient parsing accepts: Ladder with two
     * subtopics and Timers with none. Both subtopics use ICON, a local resource URI, so loading
     * their icons needs no network.
     */
    private static final String TOPICS = "[{'name':'Ladder','bgimage':'bg.png','subtopic':["
            + "{'name':'Contacts','description':'Inputs','icon':'" + ICON + "'},"
            + "{'name':'Coils','description':'Outputs','icon':'" + ICON + "'}]},"
            + "{'name':'Timers','bgimage':'t.png','subtopic':[]}]";

    @Before
    public void setUp() {
        // Picasso.get() takes its context from PicassoProvider, and Robolectric does not start
        // that provider by itself, so it is set up before any screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Runs up to 100 rounds, each a 50 ms real sleep followed by 50 ms of main-looper time. The
     * sleep lets the loading thread work, and the looper time runs what it posted with
     * runOnUiThread, for about 5 seconds at most. On timeout it returns quietly, so the caller's
     * next assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherListsTheServersTopicsAndOpensOne() throws Exception {
        // A real server on localhost port 8080 that answers /topics.json with TOPICS. The finally
        // block stops it so later tests find the port free.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/topics.json", exchange -> {
            byte[] body = TOPICS.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Activity activity = Robolectric.setupActivity(TopicsActivity.class);
            RecyclerView rv = activity.findViewById(R.id.rv_topics);
            waitFor(() -> rv.getChildCount() == 2);
            assertEquals("Ladder", text(rv.getChildAt(0), R.id.tv_topic_name));
            assertEquals("t.png", text(rv.getChildAt(1), R.id.iv_topic_image));

            // The click on the second card's banner is recorded rather than started, and the
            // recorded Intent must carry the Timers topic.
            rv.getChildAt(1).findViewById(R.id.banner_container).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SubTopicActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Timers", next.<Topic>getParcelableExtra(EXTRA_KEY_TOPIC).getName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void launcherWithoutServerShowsNoCardsAndTheErrorToast() throws Exception {
        Activity activity = Robolectric.setupActivity(TopicsActivity.class);
        // This test starts no server, so the fetch fails and the error toast is awaited. Its text
        // is read from the toast's custom view.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(activity.getString(R.string.topics_load_error),
                text(ShadowToast.getLatestToast().getView(), R.id.toast_text));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_topics)).getChildCount());
    }

    @Test
    public void subTopicsScreenListsRowsAndOpensTheDetailsOfOne() throws Exception {
        // Element 0 is Ladder with its two subtopics. It is passed in through
        // SubTopicActivity.getIntent, the same way the app builds the Intent.
        Topic topic = new Gson().fromJson(TOPICS, Topic[].class)[0];
        Activity activity = Robolectric.buildActivity(SubTopicActivity.class,
                SubTopicActivity.getIntent(RuntimeEnvironment.getApplication(), topic)).setup().get();
        assertEquals("Ladder", ((CollapsingToolbarLayout) activity.findViewById(R.id.ctl)).getTitle());
        RecyclerView rv = activity.findViewById(R.id.rv__sub_topics);
        assertEquals(2, rv.getChildCount());
        View second = rv.getChildAt(1);
        assertEquals("Coils", text(second, R.id.tv_sub_topic_name));
        assertEquals("Outputs", text(second, R.id.tv_sub_topic_description));
        // The row's spinner is expected to reach GONE once its icon load ends, and waitFor gives
        // it about 5 seconds.
        waitFor(() -> second.findViewById(R.id.spinner).getVisibility() == View.GONE);
        assertEquals(View.GONE, second.findViewById(R.id.spinner).getVisibility());

        second.findViewById(R.id.rl_sub_topic_parent).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Coils", next.<Subtopic>getParcelableExtra(EXTRA_KEY_SUB_TOPIC).getName());

        // The recorded Intent itself starts the details screen, so TopicDetailsActivity reads the
        // Subtopic extra that the subtopic screen wrote.
        Activity details = Robolectric.buildActivity(TopicDetailsActivity.class, next).setup().get();
        assertEquals("Coils", text(details.getWindow().getDecorView(), R.id.tv_details_name));
        assertEquals("Outputs", text(details.getWindow().getDecorView(), R.id.tv_details_description));
    }

    @Test
    public void topicWithoutSubtopicsShowsNoRows() {
        // Element 1, Timers, has an empty subtopic array, so the list must show no rows.
        Topic topic = new Gson().fromJson(TOPICS, Topic[].class)[1];
        Activity activity = Robolectric.buildActivity(SubTopicActivity.class,
                SubTopicActivity.getIntent(RuntimeEnvironment.getApplication(), topic)).setup().get();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv__sub_topics)).getChildCount());
    }
}
