/*
 * Stores and loads one Java-serialized object per file on external storage, and does so only while
 * the storage state is mounted. The full path is the plain concatenation of directory and file
 * name, so the directory must end with a separator. readObj tells a missing file or unavailable
 * storage (null) apart from unreadable content (a fresh Object).
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static unnamed.LogUtil.logError;
import static unnamed.LogUtil.logErrorWithThrowable;
import static unnamed.LogUtil.logInfo;

public class ExternalObjectCache {

    private static String logTag = "ExtCacheManager";

    /**
     * 从SD卡上读取序列化对象
     * @param filePath 文件的目录路径
     * @param fileName 文件名
     * @return Object 如果找到文件，并以对象形式读取到了文件内容，就返回对象；
     *                读取出错返回空的对象；文件没找到或SD卡不可用时返回null
     */
    public static Object readObj(String filePath,String fileName) {

        Object  readObj = null;

        if(TextUtils.isEmpty(filePath)||TextUtils.isEmpty(fileName)){
            return readObj;
        }

        // "/sdcard/cache/" + "a.obj" gives /sdcard/cache/a.obj, but without the trailing slash the
        // result is /sdcard/cachea.obj.
        String fullPath = filePath+fileName;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(new FileInputStream(fullPath));
                readObj = ois.readObject();
            }catch (FileNotFoundException ex){
                logError(logTag, "file not found");
            }catch (Exception e){
                //读出错，就返回一个空对象
                logErrorWithThrowable(logTag, "Read Object Exception", e);
                // A plain Object marks corrupt or incompatible content; callers can tell it from a
                // real result with an instanceof check on the type they expect.
                readObj = new Object();
            }finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (Exception e) {
                        logError(logTag, "Read Object Stream Close Exception");
                    }
                }
            }
        }else {
            logInfo(logTag, "readObj, External Store UnAvailable");
        }

        return readObj;
    }

    /**
     * 写入序列化对象到SD卡上
     * @param filePath 文件的目录路径
     * @param fileName    文件名
     * @param Obj   要写的对象
     */
    public static void saveObj(String filePath, String fileName, Object Obj) {
        if(TextUtils.isEmpty(fileName)||TextUtils.isEmpty(filePath)
                ||Obj==null){
            return;
        }

        File destDir = new File(filePath);
        if (!destDir.exists()) {
            // The directory is created before the storage state is checked, and a path that
            // already exists as a regular file makes the save return silently.
            destDir.mkdirs();
        }
        if(!destDir.isDirectory()){
            return;
        }
        logInfo(logTag, "saveObj fileName = " + fileName);
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            ObjectOutputStream oos = null;
            try {
                String fullPath = filePath + fileName;
                File file = new File(fullPath);
                if (file.exists()) {
                    // The previous object is removed before writing, so it is lost even if the
                    // write below fails.
                    file.delete();
                }
                file.createNewFile();
                oos = new ObjectOutputStream(new FileOutputStream(file));
                // Any serialization failure, such as an object that is not Serializable, is only
                // logged; the caller gets no signal.
                oos.writeObject(Obj);
                oos.flush();
            }catch (Exception e){
                //写出错就不记录了，加日志就好
                logErrorWithThrowable(logTag, "Save Object Exception", e);
            }finally {
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (Exception e) {
                        logErrorWithThrowable(logTag, "Save Object Stream Close Exception", e);
                    }
                }
            }
        }else {
            logInfo(logTag, "saveObj, External Store UnAvailable");
        }
    }
}
