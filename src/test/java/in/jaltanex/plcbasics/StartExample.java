/*
 * Launches TopicsActivity under Robolectric with native graphics and waits up to about 10 seconds
 * for the first topic card, in 200 rounds of a 50 ms sleep plus 50 ms of main-looper time. It then
 * draws the whole window into a bitmap, saves it as target/topics.png, and prints each card's
 * topic name and the file's path. If no card appears in time, the screenshot is still taken and
 * shows an empty list.
 */
package in.jaltanex.plcbasics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import in.jaltanex.plcbasics.topic.TopicsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as the launcher would (README's start command; the test
 * command doesn't run it), and draws the topics screen to target/topics.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity activity = Robolectric.setupActivity(TopicsActivity.class);
        RecyclerView rvTopics = activity.findViewById(R.id.rv_topics);
        for (int i = 0; i < 200 && rvTopics.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so this needs the decor view to have
        // been laid out by setupActivity.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create the
        // target directory.
        File png = new File("target/topics.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int i = 0; i < rvTopics.getChildCount(); i++) {
            System.out.println("Topic: " + ((TextView) rvTopics.getChildAt(i).findViewById(R.id.tv_topic_name)).getText());
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
