/*
 * Reads and writes the app-private "settings" preferences file; get picks the typed getter from
 * the class of its default value.
 */
package priveren.netpowerapp.com.playcat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public class SettingsStore {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * The value stored under key, typed like defaultValue, or defaultValue when none is stored.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = preferences(context);
        // The default picks the getter: get(context, "level", 3) calls getInt and returns an
        // Integer. Any other type reads a String, and a null default gives null when nothing is
        // stored.
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void saveInt(Context context, String key, int value) {
        // apply writes to disk in the background; a get made right after it already sees the new
        // value.
        preferences(context).edit().putInt(key, value).apply();
    }
}
