package in.jaltanex.plcbasics;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class RootActivity extends AppCompatActivity {
}
