/*
 * Card data built on the client: every field has a setter, but only title, content and url have
 * getters, so id, name and headUrl are written here and read by nothing in this class.
 */
package dratenia.app.com.bean.star;

public class StarMeInfo {

    private String id;
    private String title;
    private String name;
    private String headUrl;
    private String content;
    private String url;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
