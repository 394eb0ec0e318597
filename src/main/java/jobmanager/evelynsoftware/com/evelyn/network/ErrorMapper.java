/*
 * Tests the throwable in order: HTTP errors keep the server status and message, TLS failures get
 * 701, a refused connection gets 2007, a timeout 2001, other I/O 2000 and JSON parsing 2002.
 * Anything else keeps code 0.
 */
package jobmanager.evelynsoftware.com.evelyn.network;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.HttpException;

/**
 * This utility takes care of converting retrofit errors into readable error
 * objects.
 */
public class ErrorMapper {

    private static final String TAG = ErrorMapper.class.getName();

    public ApiError toApiError(Throwable throwable, int httpStatus) {

        ApiError apiError = new ApiError();

        // Whatever the error type, the second argument is stored as httpStatus.
        apiError.setHttpStatus(httpStatus);

        if (throwable instanceof HttpException) {

            HttpException retrofitHttpException
                    = (HttpException) throwable;

            // assuming the code of the error is the http status code
            apiError.setCode(retrofitHttpException.code());
            apiError.setMessage(retrofitHttpException.getMessage());
        } else if (throwable instanceof SSLPeerUnverifiedException || throwable instanceof SSLHandshakeException) {
            apiError.setCode(701);
        } else {
            // ConnectException and SocketTimeoutException extend IOException, so they must be
            // tested first; e.g. a timeout yields 2001, not 2000.
            if (throwable instanceof ConnectException) {
                apiError.setCode(2007);
            } else if (throwable instanceof SocketTimeoutException) {
                apiError.setCode(2001);
            } else if (throwable instanceof IOException) {
                apiError.setCode(2000);
            }
            else if (throwable instanceof JsonSyntaxException) {
                // JsonSyntaxException is not an IOException, so a parse failure reaches this
                // branch.
                apiError.setCode(2002);
            }
        }

        // Only the HTTP branch sets a message; every other case returns a null message.
        return apiError;
    }

}
