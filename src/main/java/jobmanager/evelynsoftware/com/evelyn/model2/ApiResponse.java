package jobmanager.evelynsoftware.com.evelyn.model2;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper that Gson fills.
 */
public class ApiResponse<T> {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("data")
    private T data;

    @SerializedName("error")
    public int getStatusCode() {
        return statusCode;
    }

    public T getData() {
        return data;
    }

    /**
     * Helper method to check if the response from API is a success or an error
     *
     * @return true if there is no error
     */
    public boolean isSuccess() {
        // Zero and positive status codes count as success; only negative codes are errors.
        return getStatusCode() >= 0;
    }
}
