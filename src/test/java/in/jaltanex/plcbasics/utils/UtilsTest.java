/*
 * Robolectric unit tests for the utils helpers: FancyToast's look for each type and its drawable
 * overload, font loading in TextViewPlus, saving and reading back with SharedPrefUtils, and the
 * line endings from Utility.convertStreamToString. Drawables are matched through the resource id
 * that Robolectric's shadow records when it creates them.
 */
package in.jaltanex.plcbasics.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import in.jaltanex.plcbasics.R;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static int resId(Drawable drawable) {
        // Returns the resource id the drawable was created from, so drawables are compared by
        // their source rather than by object identity.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void fancyToastTakesItsLookFromTheType() {
        View error = FancyToast.makeText(context, "Oops", Toast.LENGTH_LONG, FancyToast.ERROR, true).getView();
        assertEquals("Oops", ((TextView) error.findViewById(R.id.toast_text)).getText().toString());
        assertEquals(R.drawable.error_shape, resId(error.findViewById(R.id.toast_type).getBackground()));
        assertEquals(R.drawable.ic_clear_black_24dp,
                resId(((ImageView) error.findViewById(R.id.toast_icon)).getDrawable()));

        View plain = FancyToast.makeText(context, "Hi", Toast.LENGTH_SHORT, FancyToast.DEFAULT, true).getView();
        assertEquals(View.GONE, plain.findViewById(R.id.toast_icon).getVisibility());

        // 9 is none of the named types used above. For it the toast is expected to use
        // default_shape with the icon still visible, unlike DEFAULT, where the icon is GONE.
        View other = FancyToast.makeText(context, "Hi", Toast.LENGTH_SHORT, 9, true).getView();
        assertEquals(R.drawable.default_shape, resId(other.findViewById(R.id.toast_type).getBackground()));
        assertEquals(View.VISIBLE, other.findViewById(R.id.toast_icon).getVisibility());
    }

    @Test
    public void fancyToastWithDrawableIsCentredAndShowsIt() {
        // The overload that takes a drawable resource instead of a boolean is expected to centre
        // the toast and show that drawable as its icon.
        Toast toast = FancyToast.makeText(context, "Hi", Toast.LENGTH_SHORT, FancyToast.SUCCESS,
                R.drawable.ic_refresh_black_24dp);
        assertEquals(Gravity.CENTER, toast.getGravity());
        assertEquals(R.drawable.success_shape, resId(toast.getView().findViewById(R.id.toast_type).getBackground()));
        assertEquals(R.drawable.ic_refresh_black_24dp,
                resId(((ImageView) toast.getView().findViewById(R.id.toast_icon)).getDrawable()));
    }

    @Test
    public void textViewPlusLoadsTheNamedFontAndKeepsTheDefaultWithoutIt() {
        TextView plain = new TextView(context);
        TextViewPlus withFont = new TextViewPlus(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.customFont, "poppinsextrabold.ttf").build());
        TextViewPlus missing = new TextViewPlus(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.customFont, "missing.ttf").build());
        assertNotEquals(plain.getTypeface(), withFont.getTypeface());
        assertEquals(plain.getTypeface(), missing.getTypeface());
    }

    @Test
    public void sharedPrefUtilsReadsBackAValueOrTheDefault() {
        SharedPrefUtils.saveToSharedPreference(context, SharedPrefUtils.SHPREF_USER_COINS, "12");
        assertEquals("12", SharedPrefUtils.getFromSharedPreference(context, SharedPrefUtils.SHPREF_USER_COINS, "0"));
        // A key that was never written falls back to the given default, here "0".
        assertEquals("0", SharedPrefUtils.getFromSharedPreference(context, "never_saved", "0"));
    }

    @Test
    public void convertStreamToStringEndsEveryLineWithNewline() {
        // Worked example: "a\r\nb" is read as the lines "a" and "b", and each gets a "\n",
        // including the last, which had none. So the CRLF becomes LF and a trailing newline is
        // added.
        assertEquals("a\nb\n", Utility.convertStreamToString(new ByteArrayInputStream("a\r\nb".getBytes())));
    }
}
