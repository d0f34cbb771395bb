/*
 * Shows one Subtopic taken from the starting Intent. onCreate reads it from the extras under
 * EXTRA_KEY_SUB_TOPIC, puts its name and description into the text views, and has Picasso fetch
 * the icon string into the image view. The static getIntent builds the Intent that onCreate
 * expects.
 */
package in.jaltanex.plcbasics.details;

import static in.jaltanex.plcbasics.utils.Constants.EXTRA_KEY_SUB_TOPIC;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.jaltanex.plcbasics.R;
import in.jaltanex.plcbasics.RootActivity;
import in.jaltanex.plcbasics.response.Subtopic;

/**
 * Shows one subtopic: its name, icon and description.
 */
public class TopicDetailsActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);

        // This no-argument getIntent() is Activity's own; the static two-argument getIntent below
        // is a separate overload. The extras must hold a Subtopic under this key, as the Intent
        // from that method does.
        Subtopic selectedSubTopic = getIntent().getExtras().getParcelable(EXTRA_KEY_SUB_TOPIC);

        TextView tvName = findViewById(R.id.tv_details_name);
        TextView tvDescription = findViewById(R.id.tv_details_description);
        ImageView ivIcon = findViewById(R.id.iv_details_icon);

        tvName.setText(selectedSubTopic.getName());
        tvDescription.setText(selectedSubTopic.getDescription());
        Picasso.get().load(selectedSubTopic.getIcon()).into(ivIcon);
    }

    /**
     * Use this to start the screen, so the Subtopic goes in under the key that onCreate reads.
     */
    public static Intent getIntent(Context context, Subtopic selectedSubTopic) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra(EXTRA_KEY_SUB_TOPIC, selectedSubTopic);
        return intent;
    }
}
