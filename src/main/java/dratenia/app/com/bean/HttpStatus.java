/*
 * Holds the code and message that Gson maps from a response and sorts the code into classes: 0 is
 * normal, and four other listed codes count as token-invalid.
 */
package dratenia.app.com.bean;

import com.google.gson.annotations.SerializedName;

public class HttpStatus {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    /**
     * is code == 0?
     */
    public boolean isStatusNormal() {
        return code == STATUS_CODE.CODE_SUCCESS;
    }

    /**
     * True for CODE_BAD_TOKEN, CODE_TOKEN_INVALID, CODE_USER_BLACK or OPERATION_REQUIRES_LOGIN; a
     * code such as 500 is neither normal nor token-invalid.
     */
    public boolean isTokenInvalid() {
        return code == STATUS_CODE.CODE_BAD_TOKEN ||
                code == STATUS_CODE.CODE_TOKEN_INVALID ||
                code == STATUS_CODE.CODE_USER_BLACK ||
                code == STATUS_CODE.OPERATION_REQUIRES_LOGIN;
    }

    public interface STATUS_CODE {
        //请求正常
        int CODE_SUCCESS = 0;

        int CODE_BAD_TOKEN = 1005;
        int CODE_TOKEN_INVALID = 1006;
        int CODE_USER_BLACK = 1014;
        int OPERATION_REQUIRES_LOGIN = 1015;
    }
}
