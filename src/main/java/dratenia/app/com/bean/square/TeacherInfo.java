/*
 * Teacher summary with id, name, professional name, avatar image and an integer focus count; with
 * no setters, values come only from whatever fills the fields.
 */
package dratenia.app.com.bean.square;

public class TeacherInfo {

    private String id;
    private String name;
    private String professionalName;
    private int focusNum;
    private String avatarImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public String getAvatarImage() {
        return avatarImage;
    }
}
