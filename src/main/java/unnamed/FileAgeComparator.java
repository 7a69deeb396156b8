/*
 * Orders File objects by last-modified time, oldest first, so a sort puts the oldest files at the
 * front.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class FileAgeComparator implements Comparator {
	public final int compare(Object obj, Object obj1) {
		File file = (File) obj;
		File file1 = (File) obj1;
		if (file.lastModified() < file1.lastModified()) {
			return -1;
		} else {
			return file.lastModified() > file1.lastModified() ? 1 : 0;
		}
	}

}
