/*
 * Contract for saving and reading string settings by key, with caller-supplied defaults.
 */
package unnamed;

interface SettingStore {
    void setSetting(String key, String value);

    String getSetting(String key, String defaultValue);
}
