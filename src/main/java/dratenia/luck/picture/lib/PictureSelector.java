package dratenia.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import dratenia.luck.picture.lib.entity.LocalMedia;
import dratenia.luck.picture.lib.tools.PictureFileUtils;

/**
 * Picks pictures with the system's own picker and copies each one into the cache, so that every
 * LocalMedia has a file path.
 */
public class PictureSelector {
    // Kept by forResult for obtainMultipleResult: the pictures are added to this selection, up to
    // maxNum.
    static Context appContext;
    static List<LocalMedia> selection = new ArrayList<>();
    static int maxNum;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Only images are picked (PictureMimeType.ofImage()).
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this);
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    /**
     * Opens a file of the selector's cache in a viewer app, through the app's FileProvider.
     */
    void view(String path, String type) {
        // The authority must match the provider declared for this package. getUriForFile throws
        // IllegalArgumentException for a path outside its paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        // The read grant lets the viewer open the content: URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * The selection given to forResult plus the pictures of the result (getClipData() when several,
     * getData() when one), each copied into the cache. A picture that can't be read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // A copy of the earlier selection, so old pictures come first and new ones follow.
        List<LocalMedia> result = new ArrayList<>(selection);
        List<Uri> uris = new ArrayList<>();
        // Several pictures arrive in ClipData; a single one may arrive only through getData().
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // Stops at maxNum in total. With a max of 9 and 7 already chosen, only the first 2 new
            // pictures are kept.
            if (result.size() >= maxNum) {
                break;
            }
            String type = appContext.getContentResolver().getType(uri);
            // A provider that reports no type is treated as JPEG.
            if (type == null) {
                type = "image/jpeg";
            }
            // The extension is the subtype, so "image/png" gives ".png". nanoTime gives each copy
            // its own name.
            File file = new File(PictureFileUtils.getDiskCacheDir(appContext), System.nanoTime() + "." + type.substring(type.indexOf('/') + 1));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                result.add(new LocalMedia(file.getPath(), type));
            } catch (IOException e) {
                // The partial copy is deleted and this picture is left out; the other pictures are
                // still copied.
                file.delete();
            }
        }
        return result;
    }
}
