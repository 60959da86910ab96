/*
 * Resource attached to a topic, holding only its url.
 */
package dratenia.app.com.bean.star;

public class PlanetResource {

    private String url;

    public String getUrl() {
        return url;
    }
}
