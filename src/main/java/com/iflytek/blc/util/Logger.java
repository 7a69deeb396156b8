/*
 * Logging wrapper over android.util.Log that stays silent until setDebugable(true) is called.
 * Every method then prefixes the tag with "BLC_". log2File also appends the line to a file on
 * external storage. While debugging is off, each call returns 0 or does nothing, so callers need
 * no guard of their own.
 */
package com.iflytek.blc.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日志类
 */
public class Logger {
	/**
	 * A process-wide switch read by every method and written only through setDebugable.
	 */
	protected static boolean isDebugable = false;
	/**
	 * Evaluated once, when the class loads; it is the external storage root followed by "/blc/".
	 */
	public static final String DIR_EXT_VIAFLY = Environment.getExternalStorageDirectory().getPath() + "/blc/";

	public static int d(String tag, String msg) {
		return isDebugable ? Log.d("BLC_" + tag, msg) : 0;
	}

	public static int d(String tag, String msg, Throwable t) {
		return isDebugable ? Log.d("BLC_" + tag, msg, t) : 0;
	}

	public static int e(String tag, String msg) {
		return isDebugable ? Log.e("BLC_" + tag, msg) : 0;
	}

	public static int e(String tag, String msg, Throwable t) {
		return isDebugable ? Log.e("BLC_" + tag, msg, t) : 0;
	}

	public static int i(String tag, String msg) {
		return isDebugable ? Log.i("BLC_" + tag, msg) : 0;
	}

	public static int i(String tag, String msg, Throwable t) {
		return isDebugable ? Log.i("BLC_" + tag, msg, t) : 0;
	}

	public static boolean isDebugable() {
		return isDebugable;
	}

	/**
	 * 日志记录到文件系统
	 * @param tag 标签
	 * @param msg 日志内容
	 */
	public static void log2File(String tag, String msg) {
		// Exits before any file work when debugging is off; otherwise it also echoes the message
		// to logcat at debug level.
		if (!isDebugable) {
			return;
		} else {
			Logger.d(tag, msg);
		}

		File dir = new File(DIR_EXT_VIAFLY);
		// The file is opened in append mode, so every call adds one line and earlier content is
		// kept.
		File file = new File(DIR_EXT_VIAFLY + "blc_android.log");
		FileOutputStream fos = null;
		try {
			// 创建文件夹
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// 打开文件输出流
			fos = new FileOutputStream(file, true);

			// 获取当前时间
			Calendar c = Calendar.getInstance();
			// A new formatter is created on each call instead of sharing one across calls.
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String time = sf.format(c.getTime());

			// 存储数据
			fos.write(time.getBytes());
			// Each line has the form "yyyy-MM-dd HH:mm:ss:[BLC_tag]msg" followed by a newline,
			// with the text encoded in the platform default charset.
			fos.write(':');
			fos.write(("[BLC_" + tag + "]" + msg).getBytes());
			fos.write('\n');

		} catch (FileNotFoundException e) {
			// Write failures are only printed, so logging never throws to the caller.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally whenever it was opened, even after a write error.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 是否输出debug信息
	 * 
	 * @param isDebugable
	 *            true: 输出; false:不输出
	 */
	public static void setDebugable(boolean isDebugable) {
		Logger.isDebugable = isDebugable;
	}

	public static int v(String tag, String msg) {
		return isDebugable ? Log.v("BLC_" + tag, msg) : 0;
	}

	public static int v(String tag, String msg, Throwable t) {
		return isDebugable ? Log.v("BLC_" + tag, msg, t) : 0;
	}

	public static int w(String tag, String msg) {
		return isDebugable ? Log.w("BLC_" + tag, msg) : 0;
	}

	public static int w(String tag, String msg, Throwable t) {
		return isDebugable ? Log.w("BLC_" + tag, msg, t) : 0;
	}

	public static int w(String tag, Throwable t) {
		return isDebugable ? Log.w("BLC_" + tag, t) : 0;
	}
}
