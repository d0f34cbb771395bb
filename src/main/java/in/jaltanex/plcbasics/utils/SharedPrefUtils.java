/*
 * Reads and writes string values in one private preferences file, book_app, under the caller's
 * key. The SHPREF_ constants are key names for that file. A value written by
 * saveToSharedPreference comes back from getFromSharedPreference under the same key.
 */
package in.jaltanex.plcbasics.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {

    public static final String SHPREF_NAME = "book_app";

    public static final String SHPREF_HAS_USER_AWARDED_FREE_COINS = "has_user_awarded_free_coins";
    public static final String SHPREF_USER_COINS = "user_coins";
    public static final String SHPREF_USER_TEXT_SIZE = "user_txt_size";

    public static void saveToSharedPreference(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(SHPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();

        spe.putString(key, value);

        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after this returns the new value.
        spe.apply();
    }

    public static String getFromSharedPreference(Context context, String key, String _default_value) {
        SharedPreferences sp = context.getSharedPreferences(SHPREF_NAME, Context.MODE_PRIVATE);
        // Returns the given default when the key is absent. If the key holds a value that is not a
        // String, getString throws ClassCastException.
        return sp.getString(key, _default_value);
    }
}
