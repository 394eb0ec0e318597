/*
 * Gives Dispatcher implementations an observer that forwards each non-null emission to a
 * ResultListener as an ApiResponse. Any error is mapped through ErrorMapper to an ApiError. cancel
 * disposes whatever is held in subscription, and both completion and error call it, so a finished
 * request clears that field.
 */
package jobmanager.evelynsoftware.com.evelyn.network;

import io.reactivex.observers.DisposableObserver;
import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;

/**
 * Dispatches ApiRequests, handling errors and successes
 */
public abstract class BaseCallPresenter implements Dispatcher {
    protected ApiService api;
    /**
     * Disposed and set to null by cancel.
     */
    protected DisposableObserver subscription;

    /**
     * Holds the code from the latest createObserver call; each observer also captures its own
     * copy.
     */
    private int requestCode;

    public BaseCallPresenter() {
        EvelynApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Passes requestCode as ErrorMapper's httpStatus argument and reports only when a listener
     * exists.
     */
    private void notifyError(Throwable e, int requestCode, ResultListener resultListener) {
        ApiError result = new ErrorMapper().toApiError(e, requestCode);
        if (resultListener != null) {
            resultListener.onError(result);
        }
    }

    protected <T> DisposableObserver<T> createObserver(ResultListener resultListener, final int requestCode) {
        this.requestCode = requestCode;
        return new DisposableObserver<T>() {
            @Override
            public void onNext(T value) {
                if (resultListener != null && value != null) {
                    // Casts every emission to ApiResponse, so T must be an ApiResponse type or
                    // this throws ClassCastException.
                    ApiResponse result = (ApiResponse) value;
                    resultListener.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Disposes the held subscription before reporting the error.
                cancel();
                notifyError(error, requestCode, resultListener);
            }

            @Override
            public void onComplete() {
                cancel();
            }
        };
    }

    /**
     * Does nothing if no subscription is held or it is already disposed; final so subclasses
     * cannot alter this cleanup.
     */
    public final void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }


}
