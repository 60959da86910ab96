package dratenia.app.com.event;

/*
 *返回
 */
public class BackEvent {
}
