/*
 * Keeps one configuration in both the app's private SharedPreferences and an ExternalConfigStore
 * folder on external storage. The constructor opens both, compares their stored timestamps and
 * copies the whole content of one side over the other. putString and remove stage each change on
 * both editors. commit writes the local side, reloads it, then commits or creates the external
 * side according to the current storage state. getString reads local first and falls back to
 * external, and staged changes are only written when commit runs after the puts and removes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * 此类负责将配置数据镜像到本地存储与SD卡，防止配置丢失。
 */
public class MirroredPreferences {

	private String configName = "";			// 配置名称
	private String folderName = "";			// 文件夹名称
	private boolean isSafety = false;
	private boolean sdCardAvailable = false;// 判断SD卡是否是可用的（只读的SD卡也属于可用的范畴）
	private boolean sdCardWritable = false;	// 判断SD卡是否是可写的
	
	private SharedPreferences localPrefs = null;
	private ConfigPreferences externalPrefs = null;
	/**
	 * Both editors are made once by prepareEditors and then kept, so staged changes build up until
	 * commit.
	 */
	private SharedPreferences.Editor localEditor = null;
	private ConfigPreferences.ConfigEditor externalEditor = null;
	private Context context = null;
	private ExternalConfigStore externalStore = null;
	
	/**
	 * When true, syncing compares the "t2" keys instead of "t", and commit stops writing "t".
	 */
	private boolean lessMode = false;
	
	/**
	 * 构造器 
	 * @param appCtx 应用程序上下文
	 * @param folderName	外存sd卡文件夹名称
	 * @param configName	配置名称
	 * @param lessMode		是否按t2时间戳同步
	 */
	public MirroredPreferences(Context appCtx, String folderName, String configName, boolean isSafety, boolean lessMode) {
		this.isSafety = isSafety;
		this.lessMode = lessMode;
		this.configName = configName;
		this.folderName = folderName;
		long localT = 0;			// 内部存储的上次使用时间
		long externalT = 0;			// 外部存储的最后修改时间
		
		this.context = appCtx;		// 应用环境
		
		// Without a context there is no local store, localT stays 0 and the external store is
		// never opened.
		if(appCtx != null) {
			localPrefs = appCtx.getSharedPreferences(configName, Context.MODE_PRIVATE);	
			localT = localPrefs.getLong("t", 0);
		}
		
		// 判断外置存储的状态
		String s = null;		// sd卡的状态
		try {
			s = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed state query leaves s null, which counts the same as an unmounted card.
		if(StringUtils.isEmpty(s)) {
			sdCardWritable = false;
			sdCardAvailable = false;
		} else if (s.equals(Environment.MEDIA_MOUNTED)) {
			sdCardWritable = true;
			sdCardAvailable = true;
		} else if (s.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
			sdCardWritable = false;
			sdCardAvailable = true;
		} else {
			sdCardWritable = false;
			sdCardAvailable = false;
		}
		
		// sd卡可用，且appCtx本身可用，folderName变量可用
		if ((sdCardAvailable || sdCardWritable) && appCtx != null && !StringUtils.isEmpty(folderName)) {
			externalStore = createExternalStore(folderName);
			if (externalStore != null) {
				try {
					externalPrefs = externalStore.open(configName,Context.MODE_PRIVATE);	
					externalT = externalPrefs.getLong("t", 0);
					
					// 按时间戳决定同步方向
					if(!lessMode) { 
						// The side with the newer "t" overwrites the other; for example local 9000
						// and external 4000 copies local outward, and equal values, including both
						// 0, also copy local outward.
						if (localT > externalT) {
							copyLocalToExternal(localPrefs, externalPrefs);
							// The handle is fetched again after the copy has committed into the
							// store.
							externalPrefs = externalStore.open(configName,
									Context.MODE_PRIVATE);
						} else if (localT < externalT) {
							copyExternalToLocal(externalPrefs, localPrefs);
							localPrefs = appCtx.getSharedPreferences(configName, Context.MODE_PRIVATE);
							
						} else if (localT == externalT) {
							copyLocalToExternal(localPrefs, externalPrefs);
							externalPrefs = externalStore.open(configName,
									Context.MODE_PRIVATE);
						}
					} else {
						// In lessMode the "t2" values decide: with both positive, the side with
						// the smaller value is the source, and a side whose t2 is 0 is filled from
						// the other.
						localT = localPrefs.getLong("t2", 0);
						externalT = externalPrefs.getLong("t2", 0);
						if (localT < externalT && localT > 0) {
							copyLocalToExternal(localPrefs, externalPrefs);
							externalPrefs = externalStore.open(configName,
									Context.MODE_PRIVATE);
						} else if (localT > externalT && externalT > 0) {
							copyExternalToLocal(externalPrefs, localPrefs);
							localPrefs = appCtx.getSharedPreferences(configName, Context.MODE_PRIVATE);
							
						}  else if (localT == 0 && externalT > 0) {
							copyExternalToLocal(externalPrefs, localPrefs);
							localPrefs = appCtx.getSharedPreferences(configName, Context.MODE_PRIVATE);
						} else if (externalT == 0 && localT > 0) {
							copyLocalToExternal(localPrefs, externalPrefs);
							externalPrefs = externalStore.open(configName,
									Context.MODE_PRIVATE);
						} else if (localT == externalT) {
							copyLocalToExternal(localPrefs, externalPrefs);
							externalPrefs = externalStore.open(configName,
									Context.MODE_PRIVATE);
						}
					}
		
				} catch (Exception e) {

				}
			}
		}

		// 本地与外置存储的时间戳不一致或均为0时，写入t2时间戳
		if (localT != externalT || (localT == 0 && externalT == 0)) {
			// localT and externalT still hold the values read before any copy, "t" normally and
			// "t2" in lessMode; outside lessMode a new t2 goes to both sides whenever the t values
			// differed or were both 0.
			long t2 = System.currentTimeMillis();
			
			// In lessMode this block only stamps t2 when neither side had one, so it never
			// replaces an existing t2.
			if(lessMode && (localT != 0 || externalT != 0)) {
				return;
			}
			
			if (localPrefs != null) {
				SharedPreferences.Editor editor = localPrefs.edit();
				editor.putLong("t2", t2);
				editor.commit();
			}

			try {
				if (externalPrefs != null) {
					ConfigPreferences.ConfigEditor ed = externalPrefs.edit();
					ed.putLong("t2", t2);
					ed.commit();
				}
			} catch (Exception e) {

			}
		}
		
	}
	
	/**
	 * 创建外置存储
	 */
	private ExternalConfigStore createExternalStore(String folderName) {
		File dir = null;
		dir = getExternalFolder(folderName);
		if (dir != null) {
			// Also stored in the externalStore field, from which commit later reopens the
			// configuration.
			externalStore = new ExternalConfigStore(dir.getAbsolutePath());
			return externalStore;
		}
		return null;
	}
	
	// 获得外存文件夹
	private File getExternalFolder(String folderName) {
		File dir = Environment
				.getExternalStorageDirectory();
		File newFolder = null;
		// Builds the external root plus folderName and calls mkdirs when it is missing; the File
		// is returned whether or not mkdirs succeeded.
		if (dir != null) {
			newFolder = new File(String.format("%s%s%s", dir.getAbsolutePath(),
					File.separator, folderName));
			if (newFolder != null && newFolder.exists() == false)
				newFolder.mkdirs();
			
		}
		return newFolder;
	}

	/**
	 * 本地配置文件转换为外存文件
	 */
	private void copyLocalToExternal(SharedPreferences localPrefs,
			ConfigPreferences externalPrefs) {
		if (localPrefs == null || externalPrefs == null)
			return;

		ConfigPreferences.ConfigEditor externalEditor = externalPrefs.edit();

		if (externalEditor == null)
			return;

		// The target is cleared first, so keys absent from the source vanish; only String,
		// Integer, Long, Float and Boolean values are copied and other types are dropped. The "t"
		// and "t2" keys travel with the data, so both sides end with equal stamps.
		externalEditor.clear();

		for (Iterator<?> j = localPrefs.getAll().entrySet().iterator(); j.hasNext();) {
			Map.Entry<String,?> entry = (Map.Entry<String,?>) j.next();
			String key = entry.getKey();
			Object value = entry.getValue();
			if (value instanceof String) {
				externalEditor.putString(key, (String) value);
			} else if (value instanceof Integer) {
				externalEditor.putInt(key, (Integer) value);
			} else if (value instanceof Long) {
				externalEditor.putLong(key, (Long) value);
			} else if (value instanceof Float) {
				externalEditor.putFloat(key, (Float) value);
			} else if (value instanceof Boolean) {
				externalEditor.putBoolean(key, (Boolean) value);
			}
		}
		externalEditor.commit();
	}

	/**
	 * 外存配置文件转换为本地配置文件
	 */
	private void copyExternalToLocal(ConfigPreferences externalPrefs,
			SharedPreferences localPrefs) {
		if (externalPrefs == null || localPrefs == null)
			return;

		SharedPreferences.Editor localEditor = localPrefs.edit();
		if (localEditor == null)
			return;

		// Same clear-then-copy rule as copyLocalToExternal, in the other direction.
		localEditor.clear();

		for (Iterator<?> j = externalPrefs.getAll().entrySet().iterator(); j.hasNext();) {
			Map.Entry<String,?> entry = (Map.Entry<String,?>) j.next();
			String key = entry.getKey();
			Object value = entry.getValue();
			if (value instanceof String) {
				localEditor.putString(key, (String) value);
			} else if (value instanceof Integer) {
				localEditor.putInt(key, (Integer) value);
			} else if (value instanceof Long) {
				localEditor.putLong(key, (Long) value);
			} else if (value instanceof Float) {
				localEditor.putFloat(key, (Float) value);
			} else if (value instanceof Boolean) {
				localEditor.putBoolean(key, (Boolean) value);
			}
		}
		localEditor.commit();
	}


	/**
	 * 向外存提交外存配置更新
	 */
	private boolean commitExternal() {
		// Commits the external store itself, and when that returns false the full commit of this
		// class runs; without an external store the result is false.
		if (externalPrefs != null) {
			boolean result = externalPrefs.commit();
			if (!result)
				commit();
			return result;
		}
		return false;
	}

	private void prepareEditors() {

		if (localEditor == null) {
			if (null != localPrefs) {
				localEditor = localPrefs.edit();
			}
		}

		// sdCardWritable is fixed at construction, so with a read-only card no external editor is
		// made and only the local side stages changes.
		if (sdCardWritable == true) {
			if (externalEditor == null) {
				if (null != externalPrefs) {
					externalEditor = externalPrefs.edit();
				}
			}
		}

		commitExternal();
	}

	public void putString(String key, String value) {

		// The key "t" is kept for commit's timestamp and empty keys are ignored; the value stays
		// staged until commit.
		if (!StringUtils.isEmpty(key) && !key.equals("t")) {

			prepareEditors();

			if (localEditor != null)
				localEditor.putString(key, value);

			if (externalEditor != null)
				externalEditor.putString(key, value);
		}
	}

	public void remove(String key) {
		if (!StringUtils.isEmpty(key) && !key.equals("t")) {

			prepareEditors();

			if (localEditor != null)
				localEditor.remove(key);

			if (externalEditor != null)
				externalEditor.remove(key);

		}
	}

	public boolean commit() {
		boolean res = true;		// 最后结果
		long t = System.currentTimeMillis();

		// Unless in lessMode, the local side gets "t" set to now, which the next constructor
		// compares to choose the copy direction.
		if (localEditor != null) {
			if (!lessMode && localPrefs != null)
				localEditor.putLong("t", t);
			if (!localEditor.commit()) {
				res = false;
			}
		}
		
		// 重新加载本地配置
		if(localPrefs != null && context != null) {
			// Re-fetches the local preferences so later reads see the committed state.
			localPrefs = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
		}

		// 获取外置存储的状态
		String s = null;
		try {
			s = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// With no storage state the external side is skipped and the result reflects only the
		// local commit.
		if (!StringUtils.isEmpty(s)) {

			if (s.equals(Environment.MEDIA_MOUNTED)) {
				// A card mounted after construction gets its store created here and filled from
				// the local side; the new editor then serves later changes.
				if (externalPrefs == null) {
					ExternalConfigStore store = createExternalStore(folderName);
					if (store != null) {
						externalPrefs = store.open(configName,
								Context.MODE_PRIVATE);
						// the local store holds what was just committed, in either mode
						copyLocalToExternal(localPrefs, externalPrefs);
						externalEditor = externalPrefs.edit();
					}
				} else if (externalEditor != null) {
					boolean r = externalEditor.commit();
					if (!r)
						res = false;
				}
			}
			// After writing, the external handle is reopened from externalStore; with a read-only
			// card this only happens when a handle already exists.
			if (s.equals(Environment.MEDIA_MOUNTED)
					|| (s.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && externalPrefs != null)) {
				try {
					if (externalStore != null)
						externalPrefs = externalStore.open(configName,
								Context.MODE_PRIVATE);
				} catch (Exception e) {

				}
			}
		}
		// True only when every commit that was checked returned true; the commit inside the copy
		// in the create branch is not counted.
		return res;
	}

	public String getString(String key) {
		String value;
		
		commitExternal();

		// An empty local value counts as missing and falls through to the external store; with
		// neither store the result is an empty string.
		if (localPrefs != null) {
			value = localPrefs.getString(key, "");
			if (!StringUtils.isEmpty(value))
				return value;
		}

		if (externalPrefs != null) {
			value = externalPrefs.getString(key, "");
			return value;
		}

		return "";
	}
}
