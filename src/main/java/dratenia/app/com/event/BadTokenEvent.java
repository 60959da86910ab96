package dratenia.app.com.event;

/**
 * @description token不可用
 */
public class BadTokenEvent {
}
