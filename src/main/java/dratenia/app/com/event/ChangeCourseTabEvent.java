package dratenia.app.com.event;

/*
 *单独回答和优先回答切换
 */
public class ChangeCourseTabEvent {
}
