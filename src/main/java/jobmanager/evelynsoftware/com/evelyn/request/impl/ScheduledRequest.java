/*
 * Runs an ApiRequest's call on the io scheduler and delivers its outcome on the main thread. The
 * caller's TypedResultListener is wrapped in a ResultListener and passed with the request's code
 * to the inherited createObserver. The observer it returns is kept in the inherited subscription
 * field and subscribed to the call.
 */
package jobmanager.evelynsoftware.com.evelyn.request.impl;

import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;
import jobmanager.evelynsoftware.com.evelyn.network.ApiError;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRequest;
import jobmanager.evelynsoftware.com.evelyn.network.BaseCallPresenter;
import jobmanager.evelynsoftware.com.evelyn.network.ResultListener;
import jobmanager.evelynsoftware.com.evelyn.network.Schedulers;
import jobmanager.evelynsoftware.com.evelyn.network.TypedResultListener;

public class ScheduledRequest extends BaseCallPresenter {

	@Override
	public void handle(ApiRequest request, final TypedResultListener listener) {
		subscription = super.createObserver(new ResultListener() {
			@Override
			public void onSuccess(ApiResponse response) {
				// With a null listener, results and errors are dropped without any callback.
				if (listener != null) {
					// A null response is replaced by an empty ApiResponse, so a non-null listener
					// never receives null from onSuccess.
					if (response == null) {
						listener.onSuccess(new ApiResponse());
					} else {
						listener.onSuccess(response);
					}
				}
			}

			@Override
			public void onError(ApiError error) {
				if (listener != null) {
					listener.onError(error);
				}
			}
		}, request.getCode());
		// subscribeOn moves the call's work to the io scheduler, and observeOn delivers the
		// callbacks above on the main thread.
		request.getCall().subscribeOn(Schedulers.io()).observeOn(Schedulers.mainThread()).subscribeWith(subscription);
	}
}
