/*
 * Baike class entry holding only a name string.
 */
package dratenia.app.com.bean.square;

public class BaikeClassInfo {

    private String name;

    public String getName() {
        return name;
    }
}
