package dratenia.app.com.util.exception;

/**
 * A reply whose code is not 0; the message is the server's own text.
 */
public class ApiException extends RuntimeException {

    /**
     * The code is not kept; only the message reaches NetUtil.analyzeNetworkError.
     */
    public ApiException(int code, String message) {
        super(message);
    }
}
