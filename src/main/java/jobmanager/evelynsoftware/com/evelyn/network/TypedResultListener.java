package jobmanager.evelynsoftware.com.evelyn.network;

/**
 * Common callback for all api requests
 */
public interface TypedResultListener<T> {

    /**
     * The listener type taken by Dispatcher.handle. It receives T rather than ApiResponse.
     */
    void onSuccess(T result);

    void onError(ApiError error);

}
