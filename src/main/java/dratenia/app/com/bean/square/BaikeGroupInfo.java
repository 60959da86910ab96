/*
 * Baike group entry holding only a name string.
 */
package dratenia.app.com.bean.square;

public class BaikeGroupInfo {

    private String name;

    public String getName() {
        return name;
    }
}
