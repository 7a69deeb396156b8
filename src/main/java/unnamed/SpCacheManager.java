package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import static unnamed.LogUtil.logErrorWithThrowable;

public class SpCacheManager {
    private static volatile SpCacheManager instance;
    private static String logTag = "SpCacheManager";
    private SharedPreferences prefs;

    public static SpCacheManager getInstance(Context ctx) {
        if(instance == null) {
            synchronized(SpCacheManager.class) {
                if(instance == null) {
                    instance = new SpCacheManager(ctx);
                }
            }
        }

        return instance;
    }

    private SpCacheManager(Context context) {
        prefs = context.getSharedPreferences("com.iflytek.flowSale.SHARED_PREFERENCE_NAME_FLOWSDK", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        try {
            Editor e = prefs.edit();
            e.putBoolean(key, value);
            e.commit();
        } catch (Exception e) {
            logErrorWithThrowable(logTag, "setSetting( " + key + "," + value + ")" + ",", e);
        }

    }

    public void putString(String key, String value) {
        if(value != null) {
            value = value.replace("\u0000", "");
        }

        try {
            Editor e = prefs.edit();
            e.putString(key, value);
            e.commit();
        } catch (Exception e) {
            logErrorWithThrowable(logTag, "setSetting(" + key + ", " + value + ")", e);
        }

    }

    public void putInt(String key, int value) {
        try {
            Editor e = prefs.edit();
            e.putInt(key, value);
            e.commit();
        } catch (Exception e) {
            logErrorWithThrowable(logTag, "setSetting(" + key + ", " + value + ")", e);
        }

    }

    public void putLong(String key, long value) {
        try {
            Editor e = prefs.edit();
            e.putLong(key, value);
            e.commit();
        } catch (Exception e) {
            logErrorWithThrowable(logTag, "setSetting(" + key + ", " + value + ")", e);
        }

    }

    public int getInt(String key, int defValue) {
        int result = defValue;
        try {
            result = prefs.getInt(key, defValue);
        } catch (Exception e) {
            logErrorWithThrowable(logTag, "getSetting()", e);
        }
        return result;
    }

    public String getString(String key, String defValue) {
        String result = defValue;
        try {
            result = prefs.getString(key, defValue);
        } catch (Exception e) {
            logErrorWithThrowable(logTag, "getString()", e);
        }
        return result;
    }

    public long getLong(String key, long defValue) {
        long result = defValue;
        try {
            result = prefs.getLong(key, defValue);
        } catch (Exception e) {
            logErrorWithThrowable(logTag, "getLongSetting()", e);
        }
        return result;
    }

    public boolean getBoolean(String key, boolean defValue) {
        boolean result = defValue;
        try {
            result = prefs.getBoolean(key, result);
        } catch (Exception e) {
            logErrorWithThrowable(logTag, "getBoolean()", e);
        }
        return result;
    }

}
