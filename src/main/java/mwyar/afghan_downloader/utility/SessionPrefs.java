/*
 * Wraps the private preferences file named "session". get makes a new wrapper on each call, but
 * all wrappers read and write the same file. A missing string reads as an empty string and a
 * missing boolean as false.
 */
package mwyar.afghan_downloader.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Instagram session kept after login: user id, session id and the logged-in flag. The first
 * two keys are also the names of Instagram's cookies that hold them.
 */
public class SessionPrefs {
    public static final String USER_ID_KEY = "ds_user_id";
    public static final String SESSION_ID_KEY = "sessionid";
    public static final String LOGGED_IN_KEY = "logged_in";

    private final SharedPreferences prefs;

    private SessionPrefs(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static SessionPrefs get(Context context) {
        return new SessionPrefs(context);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        // apply returns before the write reaches disk, but reads through any wrapper see the new
        // value at once.
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
