/*
 * Keeps one non-negative long counter per key, each in its own file under a data root chosen by
 * init. putData adds the given amount to the stored value and rewrites the file, and getData
 * returns the stored value; both go through a small in-memory cache. init must run first, since
 * every read and write uses the static paths it sets. All file work is locked on the class, and
 * the oldest files are pruned once the folder grows large.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;

public class TrafficFileStore {

	private static final String TAG = "TrafficFileManager";
	/**
	 * Holds at most five key-to-record entries; when full, the entry the HashMap iterator yields
	 * first is removed, which need not be the oldest.
	 */
	private HashMap cache;
	/**
	 * Overwritten by every read and write, so it only names the file of the latest call.
	 */
	private File currentFile;
	private static String sDataRoot;
	/**
	 * Static and set only by init, so all instances share one data root; a key's file is this path
	 * with the key appended.
	 */
	private static String totalDbPath;
	
	public TrafficFileStore() {
		this.cache = new HashMap(5);
	}

	public static void init(Context ctx) {
		// External storage is used only when the flag is on and the card is mounted, otherwise the
		// app's private files folder; for example with the flag off, key "wifi" maps to
		// <files>/statisticsdata/total.dbwifi.
		if (CurrentStatisticsConfig.useExternalStorage) {
			String externalStorageState = Environment.getExternalStorageState();
			if (!Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
				sDataRoot = ctx.getApplicationContext().getFilesDir().getAbsolutePath()
						+ "/statisticsdata/";
			} else {
				sDataRoot = Environment.getExternalStorageDirectory().getPath()
						+ "/Android/data/com.iflytek.trafficStatistics/files/";
			}
		} else {
			sDataRoot = ctx.getApplicationContext().getFilesDir()
					.getAbsolutePath() + "/statisticsdata/";
		}
		TrafficLog.logInfo(TAG, "sDataRoot: " + sDataRoot);
		File dataDir = new File(sDataRoot);
		// A failed mkdirs is only logged here; writeData tries to create the folder again before
		// each write.
		if (!dataDir.exists()) {
			if (dataDir.mkdirs()) {
				TrafficLog.logInfo(TAG, "Initialize the DB Path");
			} else {
				TrafficLog.logInfo(TAG, "Cannot Create DB Path");
			}
		}
		totalDbPath = sDataRoot + "total.db";
	}

	private static void closeStreams(InputStream in, InputStream out) {
		try {
        	if(in != null) {
                	in.close();
        	}
        	if(out != null) {
            		out.close();
        	}
        } catch(Exception e) {
            TrafficLog.logError(TAG, "closeStream", e);
        }
	}
	
	private static void closeStreams(OutputStream in, OutputStream out) {
        try {
        	if(in != null) {
                	in.close();
        	}
        	if(out != null) {
            		out.close();
        	}
        } catch(Exception e) {
            TrafficLog.logError(TAG, "closeStream", e);
        }
	}

	private void deleteOldFiles(File[] files) {
		// Sorted oldest first; with 30 or more entries the first 30 are deleted when they are
		// regular files, and a skipped directory is not replaced by a newer file.
		if ((files == null) || (files.length <= 0)) {
		    return;
		}
		Arrays.sort(files, new FileAgeComparator());
		if (files.length < 30) {
		    return;
	    }
	    for (int i = 0; i < 30; i++) {
		    File file = files[i];
		    if (!file.isFile()) {
			    continue;
		    }
		    if (!file.exists()) {
			    continue;
		    }
		    try {
			    file.delete();
			    TrafficLog.logDebug(TAG, file.getName() + "已经删除");
		    } catch (Exception localException) {
			    TrafficLog.logError(TAG, "", localException);
		    }
	    }
	}

	/**
	 * Read-modify-write: the stored value plus val is written back, so for example stored 100 and
	 * val 20 leaves 120 in both the file and the cache.
	 */
	private boolean writeData(String key, TrafficRecord val) {
		if (TextUtils.isEmpty(key) || null == val || val.getValue() < 0) {
			return false;
		}

		TrafficLog.logDebug(TAG, "updateData" + key);
    
		// readData also loads the stored value into the cache.
		TrafficRecord localUseRecord = readData(key);
    
		if (localUseRecord != null) {
			if (localUseRecord != null && val != null && localUseRecord.getValue() >= 0 && localUseRecord.getValue() >= 0) {
				val = new TrafficRecord(localUseRecord.getValue()+val.getValue());
			} else {
				val = null;
			}
		}

		// Locked on the class rather than the instance because the paths and files are shared by
		// every instance.
		synchronized (TrafficFileStore.class) {
			File dataDir = new File(sDataRoot);
			boolean mkdirRet = true;
			if (!dataDir.exists()) {
				mkdirRet = dataDir.mkdirs();
				if (!mkdirRet) {
					TrafficLog.logDebug(TAG, "flushData Cannot Create DB Path");
					return false;
				}
				TrafficLog.logDebug(TAG, "flushData Initialize the DB Path");
			}
			this.currentFile = new File(totalDbPath + key);
			TrafficLog.logDebug(TAG, "更新文件路径" + currentFile.getAbsolutePath());
			if (currentFile != null) {
				DataOutputStream localDataOutputStream = null;
				FileOutputStream localFileOutputStream = null;
				boolean writeRet = true;
				try {
					// Opening truncates the file, so it ends up holding only the 8-byte big-endian
					// long written next.
					localFileOutputStream = new FileOutputStream(currentFile);
					localDataOutputStream = new DataOutputStream(
							localFileOutputStream);
					// 负值不写入文件
					if (null == val || val.getValue() >= 0) {
						localDataOutputStream.writeLong(val.getValue());
					}
					// The cache is updated only after writeLong returns, so a failed write leaves
					// the cached value unchanged.
					if (cache.size() >= 5)
						cache.remove(cache.keySet().iterator().next());
					cache.put(key, val);
					TrafficLog.logDebug(TAG, "写文件成功"
							+ currentFile.getName());
					File rootDir = new File(sDataRoot);
					File[] arrayOfFile = null;
					if (rootDir.exists()) {
						arrayOfFile = rootDir.listFiles();
						if (arrayOfFile != null) {
							TrafficLog.logDebug(TAG, "该目录下对象个数："
									+ arrayOfFile.length);
						}
					}
					// listFiles counts every entry under the root; at 180 or more the 30 oldest
					// are removed, so for example 180 entries drop to 150.
					if ((arrayOfFile != null)
							&& (arrayOfFile.length >= 180)) {
						deleteOldFiles(arrayOfFile);
					}

				} catch (IOException ioE) {
					TrafficLog.logError(TAG, "写文件失败", ioE);
					writeRet = false;
				} catch (IllegalStateException isE) {
					TrafficLog.logError(TAG, "fetchData", isE);
					writeRet = false;
				} finally {
					closeStreams(localFileOutputStream,
							localDataOutputStream);
				}
				return writeRet;
			}
			TrafficLog.logDebug(TAG, "Cannot Open the DataFile:" + currentFile.getAbsolutePath());
			return false;
		}
	}

	private TrafficRecord readData(String key) {

		if (TextUtils.isEmpty(key)) {
			return null;
		}
    
		synchronized (TrafficFileStore.class) {
			TrafficRecord record = null;
			// A cached null is treated as a miss, so a key whose file holds a negative value is
			// read from disk again each time.
			if (this.cache.get(key) != null) {
				record = (TrafficRecord) this.cache.get(key);
			} else {
				TrafficLog.logInfo(TAG, key + "缓存不存在");
				this.currentFile = new File(totalDbPath + key);
				if (!this.currentFile.exists()) {
					TrafficLog.logInfo(TAG, key + "文件不存在");
					return record;
				}
				if (this.currentFile.isFile() && this.currentFile.exists()
						&& this.currentFile.canRead()) {
					FileInputStream localFileInputStream = null;
					DataInputStream localDataInputStream = null;
					try {
						localFileInputStream = new FileInputStream(this.currentFile);
						localDataInputStream = new DataInputStream(localFileInputStream);
						// A file shorter than eight bytes throws EOFException, an IOException, so
						// the result is null; a negative stored value also gives null.
						long l = localDataInputStream.readLong();
						if (l < 0) {
							record = null;
						} else {
							record = new TrafficRecord(l);
						}
						if (cache.size() >= 5)
							cache.remove(cache.keySet().iterator().next());
						cache.put(key, record);
						TrafficLog.logDebug(TAG, "读文件成功");
					} catch (IOException oE) {
						TrafficLog.logError(TAG, "fetchData", oE);
						record = null;
					} catch (IllegalStateException isE) {
						TrafficLog.logError(TAG, "fetchData", isE);
						record = null;
					} finally {
						closeStreams(localFileInputStream,localDataInputStream);
					}
				} else {
					TrafficLog.logDebug(TAG, "Cannot Open the DataFile:" + totalDbPath + key);
					return record;
				}
			}
			return record;
		}
    }

    public final TrafficRecord getData(String key) {
		// Empty keys give null without touching the disk or the cache.
		return TextUtils.isEmpty(key) ? null : readData(key);
	}
	
	public final boolean putData(String key, TrafficRecord record) {
		// Empty keys, null records and negative values are rejected before any file is touched;
		// otherwise the result is writeData's.
		if (TextUtils.isEmpty(key) || null == record || record.getValue() < 0)
			return false;

		return writeData(key, record);
	}
}
