/*
 * A lazily created singleton that forwards every setting read and write to a
 * SharedPreferences-backed store. The store uses one fixed preferences file name, so all callers
 * share the same settings.
 */
package unnamed;

import android.content.Context;

public class SettingStoreHolder implements SettingStore {
    private SettingStore store;

    private static SettingStoreHolder instance;

    /**
     * The first caller's context builds the store; contexts passed on later calls are ignored.
     */
    public static SettingStoreHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingStoreHolder.class) {
                if (instance == null) {
                    instance = new SettingStoreHolder(context);
                }
            }
        }

        return instance;
    }

    private SettingStoreHolder(Context context) {
        store = new SharedPrefSettingStore(context, "STATISITCS_FLOW_SETTING");
    }

    @Override
    public final void setSetting(String key, String value) {
        if (store != null) {
            store.setSetting(key, value);
        }
    }

    @Override
    public final String getSetting(String key, String defVal) {
        if (store != null) {
            return store.getSetting(key, defVal);
        }
        // Returns null rather than defVal when no store exists.
        return null;
    }
}
