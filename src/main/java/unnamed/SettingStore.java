package unnamed;

/**
 * String key/value settings; getSetting returns defaultValue when the key is missing.
 */
interface SettingStore {
    void setSetting2(String key, String value);

    String getSetting(String key, String defaultValue);
}
