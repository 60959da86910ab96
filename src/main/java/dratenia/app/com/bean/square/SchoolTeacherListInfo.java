/*
 * Has no fields or methods, so an instance carries no data.
 */
package dratenia.app.com.bean.square;

public class SchoolTeacherListInfo {

}
