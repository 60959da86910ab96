/*
 * Certificate entry holding only an image string.
 */
package dratenia.app.com.bean.square;

public class CouCertificate {

    private String image;

    public String getImage() {
        return image;
    }
}
