/*
 * Sends a change-password form to the server and reports the outcome to observers. changePassword
 * raises the shared loading state from BaseViewModel and dispatches the repository request. Its
 * callback clears loading, then either publishes a successful response through result or passes
 * the failure to postError.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.login.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;
import jobmanager.evelynsoftware.com.evelyn.model2.ChangePasswordForm;
import jobmanager.evelynsoftware.com.evelyn.network.ApiError;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRepository;
import jobmanager.evelynsoftware.com.evelyn.network.TypedResultListener;
import jobmanager.evelynsoftware.com.evelyn.request.RequestDispatcher;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;

public class ChangePasswordViewModel extends BaseViewModel {

    /**
     * Receives only responses whose isSuccess is true. A non-null response that reports failure
     * leaves this value unchanged and posts no error either.
     */
    private MutableLiveData<ApiResponse> result = new MutableLiveData<>();

    public void changePassword(ChangePasswordForm form) {
        postLoading();
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.execute(ApiRepository.getInstance().changePassword(form), new TypedResultListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                postLoadingDone();
                if (response != null && response.isSuccess()) {
                    result.setValue(response);
                }
            }

            @Override
            public void onError(ApiError error) {
                postLoadingDone();
                postError(error);
            }
        });
    }

    public MutableLiveData<ApiResponse> getResult() {
        return result;
    }

}
