package dratenia.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * The selector keeps its copies of the picked pictures in the app cache, under "picture".
 */
public class PictureFileUtils {

    public static File getDiskCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture");
        // The result of mkdirs is ignored, because it is false when the directory already exists.
        dir.mkdirs();
        return dir;
    }

    public static void deleteCacheDirFile(Context context) {
        // listFiles gives null when the path is not a readable directory, and then there is
        // nothing to delete.
        File[] files = getDiskCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only direct children are deleted. File.delete fails on a non-empty subdirectory
                // and leaves it.
                file.delete();
            }
        }
    }
}
