/*
 * Event object whose only state is the url given to its constructor.
 */
package dratenia.app.com.event;

/*
 *播放视频地址
 */
public class PlayVideoEvent {

    private String url;

    public PlayVideoEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
