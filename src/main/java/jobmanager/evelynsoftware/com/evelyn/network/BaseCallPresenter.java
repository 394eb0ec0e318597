package jobmanager.evelynsoftware.com.evelyn.network;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;

/**
 * Dispatches ApiRequests, handling errors and successes
 */
public abstract class BaseCallPresenter implements Dispatcher {
    protected ApiService api;
    protected b.b.g.a_2 subscription;

    /**
     * Overwritten by every createObserver call. The observers use their own captured code instead.
     */
    private int requestCode;

    public BaseCallPresenter() {
        EvelynApplication.getInstance().getAppComponent().inject(this);
    }

    private void notifyError(Throwable e, int requestCode, ResultListener resultListener) {
        ApiError result = new ErrorMapper().toApiError(e, requestCode);
        if (resultListener != null) {
            resultListener.onError(result);
        }
    }

    /**
     * value is cast to ApiResponse, so T must be an ApiResponse type or onSuccess throws. Null
     * values are dropped.
     */
    protected <T> b.b.g.a_2<T> createObserver(ResultListener resultListener, final int requestCode) {
        this.requestCode = requestCode;
        return new b.b.g.a_2<T>() {
            @Override
            public void a_(T value) {
                if (resultListener != null && value != null) {
                    ApiResponse result = (ApiResponse) value;
                    resultListener.onSuccess(result);
                }
            }

            // Cancels first, then reports. The request code is passed to ErrorMapper as its
            // httpStatus argument.
            @Override
            public void a(Throwable error) {
                cancel();
                notifyError(error, requestCode, resultListener);
            }

            @Override
            public void h_() {
                cancel();
            }
        };
    }

    /**
     * After a cancel that clears the field, later calls do nothing until a new subscription is
     * set.
     */
    public final void cancel() {
        if (subscription != null && !subscription.c()) {
            subscription.a();
            subscription = null;
        }
    }


}
