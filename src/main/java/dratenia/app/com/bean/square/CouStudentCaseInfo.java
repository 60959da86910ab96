/*
 * Student case entry: a title and an image string.
 */
package dratenia.app.com.bean.square;

public class CouStudentCaseInfo {

    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
