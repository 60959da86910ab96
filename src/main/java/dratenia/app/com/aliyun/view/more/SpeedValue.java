package dratenia.app.com.aliyun.view.more;

/**
 * Playback speed choices, in ascending order from normal to double speed.
 */
public enum SpeedValue {
    One, // 1X,正常速度
    OneQuartern, // 1.25X
    OneHalf, // 1.5X
    Twice // 2X
}
