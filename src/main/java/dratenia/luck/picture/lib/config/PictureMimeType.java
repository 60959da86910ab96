package dratenia.luck.picture.lib.config;

/**
 * Media kinds of the picture selector: 1 image, 2 video, 3 audio.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    /**
     * Maps a mime type such as "image/jpeg" to its kind.
     */
    public static int pictureToVideo(String pictureType) {
        // Decided by prefix only: "video/mp4" gives 2, "audio/mpeg" 3, and any other type 1.
        if (pictureType.startsWith("video")) {
            return 2;
        }
        return pictureType.startsWith("audio") ? 3 : 1;
    }
}
