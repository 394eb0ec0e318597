/*
 * Carries a mapped error code, a message and the value that ErrorMapper stores as httpStatus, for
 * delivery to a ResultListener.
 */
package jobmanager.evelynsoftware.com.evelyn.network;

import android.text.TextUtils;

public class ApiError {

    private int code;
    private String message;
    private int httpStatus;

    public ApiError() {

    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null or empty text becomes Messages.UNKNOWN_ERROR; if setMessage is never called, the
     * message stays null.
     */
    public void setMessage(String message) {
        this.message = TextUtils.isEmpty(message) ? Messages.UNKNOWN_ERROR : message;
    }

    public String getMessage() {
        return message;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

}
