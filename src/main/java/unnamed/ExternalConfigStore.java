/*
 * open makes a new FilePreferences that loads the file at that moment. Reads come from its
 * in-memory map, and only commit writes the whole map back to the file. Two objects opened on the
 * same name do not see each other's changes until one is reopened, and the last commit overwrites
 * the file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each named ConfigPreferences as one file in a folder (on external storage). The file holds
 * the serialized map of keys to String, Integer, Long, Float and Boolean values.
 */
public class ExternalConfigStore {

	private String folderPath;

	public ExternalConfigStore(String folderPath) {
		this.folderPath = folderPath;
	}

	/**
	 * Reads the file as it is now; a missing file opens empty. mode is not used for these files.
	 */
	public ConfigPreferences open(String name, int mode) {
		return new FilePreferences(new File(folderPath, name));
	}

	private static class FilePreferences implements ConfigPreferences {
		private final File file;
		private final HashMap<String, Object> values = new HashMap<String, Object>();

		@SuppressWarnings("unchecked")
		FilePreferences(File file) {
			this.file = file;
			// An unreadable or corrupt file is only logged. The store then starts empty, and the
			// next commit overwrites that file.
			if (file.exists()) {
				try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
					values.putAll((Map<String, Object>) in.readObject());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Writes the values to the file; false if it cannot be written.
		 */
		@Override
		public boolean commit() {
			// Rewrites the whole file from the current map. Nothing here creates the folder, so a
			// missing folder makes this return false.
			try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
				out.writeObject(values);
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		@Override
		public Map<String, ?> getAll() {
			// Returns a copy, so changes made to the returned map do not reach the store.
			return new HashMap<String, Object>(values);
		}

		@Override
		public ConfigEditor edit() {
			return new Editor();
		}

		@Override
		public String getString(String name, String def) {
			// A stored value of another type throws ClassCastException instead of returning def; a
			// key stored with a null value returns null.
			return values.containsKey(name) ? (String) values.get(name) : def;
		}

		@Override
		public long getLong(String name, long def) {
			// Follows the same rule as getString, but the stored value must be a Long.
			return values.containsKey(name) ? (Long) values.get(name) : def;
		}

		/**
		 * Edits a copy of the values taken when the editor is made; commit puts the copy in place
		 * and writes it.
		 */
		private class Editor implements ConfigEditor {
			/**
			 * Copied only once, when the editor is made, so store changes committed after that are
			 * lost when this editor commits.
			 */
			private final HashMap<String, Object> edits = new HashMap<String, Object>(values);

			private ConfigEditor put(String name, Object value) {
				edits.put(name, value);
				return this;
			}

			@Override
			public ConfigEditor putString(String name, String value) {
				return put(name, value);
			}

			@Override
			public ConfigEditor putBoolean(String name, boolean value) {
				return put(name, value);
			}

			@Override
			public ConfigEditor putInt(String name, int value) {
				return put(name, value);
			}

			@Override
			public ConfigEditor putLong(String name, long value) {
				return put(name, value);
			}

			@Override
			public ConfigEditor putFloat(String name, float value) {
				return put(name, value);
			}

			@Override
			public ConfigEditor remove(String name) {
				edits.remove(name);
				return this;
			}

			@Override
			public ConfigEditor clear() {
				edits.clear();
				return this;
			}

			@Override
			public boolean commit() {
				// Replaces the store's whole map with the copy before writing, so if the write
				// fails the in-memory values stay changed.
				values.clear();
				values.putAll(edits);
				return FilePreferences.this.commit();
			}
		}
	}
}
