/*
 * Course category with name, image and type code; children holds nested categories of the same
 * type, so categories form a tree of any depth.
 */
package dratenia.app.com.bean;

import java.util.List;

public class CourseTypeBean {

    private String name;
    private String imgUrl;
    private String typeCode;
    private List<CourseTypeBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
