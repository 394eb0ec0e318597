package jobmanager.evelynsoftware.com.evelyn.network;

import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;

/**
 * Common callback for all api requests
 */
public interface ResultListener {

    /**
     * Gets the value from BaseCallPresenter's observer cast to ApiResponse. Null values never
     * arrive here.
     */
    void onSuccess(ApiResponse result);

    void onError(ApiError error);

}
