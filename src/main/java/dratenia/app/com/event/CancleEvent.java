package dratenia.app.com.event;

/*
 *播放器返回按钮点击
 */
public class CancleEvent {
}
