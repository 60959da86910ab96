/*
 * Ad entry with image, title, link and type code strings; no setter or constructor assigns them,
 * so they are filled from outside this class.
 */
package dratenia.app.com.bean;

public class Ads {

    private String img;
    private String title;
    private String url;
    private String typeCode;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
