/*
 * Returns the app's private files directory, or null for a null context, and builds a path from
 * the package name when getFilesDir returns null.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static File getFilesDirectory(Context mContext) {
        if (mContext == null) {
            return null;
        }

        File fileDir;
        fileDir = mContext.getFilesDir();

        if (null == fileDir) {
            fileDir = new File("data/data/" + mContext.getPackageName() + "/files");
        }

        return fileDir;
    }

}
