/*
 * Declares a key-value configuration store read through getAll, getString and getLong and changed
 * through an editor whose put, remove and clear calls chain and end in commit; MirroredPreferences
 * uses it as its external copy.
 */
package unnamed;

import java.util.Map;

public interface ConfigPreferences {

	public static interface ChangeListener {
		public void onChange(ConfigPreferences preferences, String key);
	}

	public static interface ConfigEditor {

		public ConfigEditor putString(String name, String value);
		
		public ConfigEditor putBoolean(String name, boolean value);

		public ConfigEditor remove(String name);

		public ConfigEditor clear();

        public boolean commit();

		public ConfigEditor putInt(String name, int value);

		public ConfigEditor putLong(String name, long value);

		public ConfigEditor putFloat(String name, float value);

	}
	public boolean commit();
	
	public Map<String,?> getAll();

	public ConfigEditor edit();
	
	public String getString(String name, String def);
	
	public long getLong(String name, long def);
}
