package dratenia.app.com.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dratenia.app.com.AppContext;

public class BitmapUtil {

    private static final int MAX_SIZE = 1280;

    /**
     * Scales the picture down to at most MAX_SIZE px a side and writes it as a JPEG into the cache
     * dir; returns that file's path, or the given path if it cannot be written.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the factor until the long side fits: a 4000x3000 picture gets 4 and decodes near
        // 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // On any write failure the caller gets the source path back, uncompressed.
        try {
            // Each call creates a new, uniquely named file in the cache dir.
            File file = File.createTempFile("compress", ".jpg", AppContext.getAppContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // NO_WRAP gives a single line with no line breaks.
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
    }
}
