/*
 * Event with no fields, so its type alone carries meaning.
 */
package dratenia.app.com.event;

public class RefreshUserInfo {
}
