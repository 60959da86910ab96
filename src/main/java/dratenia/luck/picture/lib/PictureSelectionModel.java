package dratenia.luck.picture.lib;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import dratenia.luck.picture.lib.entity.LocalMedia;

/**
 * Settings of one pick. The system picker has its own look, camera, preview and sizes, and the
 * caller compresses the pictures itself, so those settings are taken and not used.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private int maxSelectNum;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        // A cap on the total, with the pictures already chosen counted in it.
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Several pictures are picked (the caller's mode 2).
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    /**
     * The pictures already chosen: the result adds to them.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        // Only the reference is kept here; forResult copies the list.
        this.selectionMedia = selectionMedia;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    /**
     * Opens the system picker; the pictures come back to onActivityResult(requestCode, RESULT_OK,
     * data), to be read with PictureSelector.obtainMultipleResult(data).
     */
    public void forResult(int requestCode) {
        // Kept in statics because obtainMultipleResult gets only the Intent. Each forResult
        // overwrites them, so a result is read against the latest call.
        PictureSelector.appContext = selector.activity.getApplicationContext();
        PictureSelector.selection = new ArrayList<>(selectionMedia);
        PictureSelector.maxNum = maxSelectNum;
        // Several pictures can be picked only when more than one slot is left. With a max of 9 and
        // 8 already chosen, the picker takes one.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PictureSelector.maxNum - selectionMedia.size() > 1);
        selector.activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the picture at position in a viewer app.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // position must be within medias. The path must lie under the FileProvider's paths, as the
        // cache copies do.
        selector.view(medias.get(position).getPath(), "image/*");
    }
}
