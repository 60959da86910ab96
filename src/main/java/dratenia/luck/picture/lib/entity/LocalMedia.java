package dratenia.luck.picture.lib.entity;

/**
 * A picked file: its local path and its mime type.
 */
public class LocalMedia {
    private final String path;
    private final String pictureType;

    /**
     * Both fields are fixed at construction. path is a local file that PictureSelector.view can
     * hand to the FileProvider.
     */
    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }
}
