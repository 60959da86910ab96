/*
 * Teacher card data: name, professional name, descriptive content and avatar image, all strings
 * read through getters only.
 */
package dratenia.app.com.bean.square;

public class CouOtherTeacherInfo {

    private String name;
    private String professionalName;
    private String content;
    private String avatarImage;

    public String getName() {
        return name;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public String getContent() {
        return content;
    }

    public String getAvatarImage() {
        return avatarImage;
    }
}
