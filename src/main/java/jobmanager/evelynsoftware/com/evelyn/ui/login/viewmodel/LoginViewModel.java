/*
 * Submits a login form and publishes the server's reply along with its LoginData payload. login
 * marks loading and dispatches the repository request. The callback clears loading before it
 * either sets result or forwards the ApiError to postError, so observers see loading end before
 * the result or error arrives.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.login.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.LoginData;
import jobmanager.evelynsoftware.com.evelyn.model2.LoginForm;
import jobmanager.evelynsoftware.com.evelyn.network.ApiError;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRepository;
import jobmanager.evelynsoftware.com.evelyn.network.TypedResultListener;
import jobmanager.evelynsoftware.com.evelyn.request.RequestDispatcher;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;

public class LoginViewModel extends BaseViewModel {

    /**
     * Set only for a non-null response whose isSuccess is true. A failed login that still returns
     * a response updates neither this value nor the error state.
     */
    private MutableLiveData<ApiResponse<LoginData>> result = new MutableLiveData<>();

    public void login(LoginForm form) {
        postLoading();
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.execute(ApiRepository.getInstance().login(form), new TypedResultListener<ApiResponse<LoginData>>() {
            @Override
            public void onSuccess(ApiResponse<LoginData> response) {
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

    public MutableLiveData<ApiResponse<LoginData>> getResult() {
        return result;
    }

}
