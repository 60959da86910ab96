/*
 * Holds a playURL and its definition value as plain Strings; neither setter checks format or null.
 */
package dratenia.app.com.bean.square;

public class VideoInfo {

    private String definition; //视频清晰度
    /**
     * The URL is stored as given and is not parsed or validated.
     */
    private String playURL;

    public String getDefinition() {
        return this.definition;
    }
    public void setDefinition(String definition) {
        this.definition = definition;
    }
    public String getPlayURL() {
        return this.playURL;
    }
    public void setPlayURL(String playURL) {
        this.playURL = playURL;
    }
}
