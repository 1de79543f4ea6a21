/*
 * Builds the app's external working path and deletes a file or a whole directory tree, deepest
 * entries first.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class FileDeleter {

    /**
     * The app's working folder on external storage, ending with a separator.
     */
    public static String getBaseDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "PinkFilters" + File.separator;
    }

    /**
     * Children are deleted first because a directory must be empty before it can be deleted.
     * listFiles returns null for a plain file, which ends the recursion.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
