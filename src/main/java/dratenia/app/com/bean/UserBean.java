/*
 * Login reply: GetCodeActivity stores webToken under Token, the telephone, faceFlag as text and
 * several UserInfo fields, then opens the main tab screen, so userInfo must be present for that.
 */
package dratenia.app.com.bean;

import dratenia.app.com.bean.user.UserInfo;

public class UserBean {

    private String webToken;
    private String telephone;
    private int faceFlag;
    private int resultCode;
    private UserInfo userInfo;

    public String getWebToken() {
        return webToken;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getFaceFlag() {
        return faceFlag;
    }

    public int getResultCode() {
        return resultCode;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
