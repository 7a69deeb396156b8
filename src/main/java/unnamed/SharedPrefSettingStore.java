/*
 * Stores string settings in a private SharedPreferences file and writes them synchronously. Any
 * read or write exception is turned into a log entry, and a failed read returns the default value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

final class SharedPrefSettingStore implements SettingStore {
    private static String TAG = "SettingImpl";

    private SharedPreferences prefs;

    SharedPrefSettingStore(Context context, String prefsFileName) {
        this.prefs = context.getSharedPreferences(prefsFileName,
                Context.MODE_PRIVATE);
    }

    @Override
    public final void setSetting(String key, String value) {
        if (value != null) {
            // NUL characters are stripped before storing. A null value is passed through
            // unchanged, and SharedPreferences treats putting null as removing the key.
            value = value.replace("\0", "");
        }

        try {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString(key, value);
            // commit blocks until the write reaches disk, so calls made on the main thread pay
            // that cost.
            editor.commit();
        } catch (Exception e) {
            TrafficLog.logError(TAG, "setSetting(" + key + ", " + value + ")", e);
        }
    }

    @Override
    public final String getSetting(String key, String defaultValue) {
        try {
            return this.prefs.getString(key, defaultValue);
        } catch (Exception e) {
            TrafficLog.logError(TAG, "getString()", e);
        }
        return defaultValue;
    }
}
