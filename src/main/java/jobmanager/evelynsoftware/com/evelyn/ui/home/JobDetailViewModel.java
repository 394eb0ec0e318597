/*
 * Sends a job status change to the server and publishes the response for the detail screen to
 * observe. It posts a loading state while the request is in flight and an error when it fails.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.home;

import android.arch.lifecycle.MutableLiveData;

import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;
import jobmanager.evelynsoftware.com.evelyn.model.request.StatusResult;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.JobListData;
import jobmanager.evelynsoftware.com.evelyn.network.ApiError;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRepository;
import jobmanager.evelynsoftware.com.evelyn.network.TypedResultListener;
import jobmanager.evelynsoftware.com.evelyn.request.RequestDispatcher;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;

public class JobDetailViewModel extends BaseViewModel {
    /**
     * Holds only the latest response, since each new one replaces it. An observer that attaches
     * later receives the current value.
     */
    private MutableLiveData<ApiResponse> statusResponse = new MutableLiveData<>();

    /**
     * Any non-null result is published to statusResponse whatever its code, so observers must check
     * getCode. Both callbacks clear the loading state posted here.
     */
    public void changeJobStatus(StatusResult statusResult) {
        postLoading();
        new RequestDispatcher().execute(ApiRepository.getInstance().changeJobStatus(statusResult), new TypedResultListener<ApiResponse<JobListData>>() {
            @Override
            public void onSuccess(ApiResponse<JobListData> result) {
                JobDetailViewModel.this.postLoadingDone();
                if (result != null) {
                    // setValue must run on the main thread, as LiveData requires.
                    JobDetailViewModel.this.getStatusResponse().setValue(result);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                JobDetailViewModel.this.postLoadingDone();
                // A failure reaches observers through postError, not statusResponse, so the detail
                // screen leaves its toggles as they are.
                JobDetailViewModel.this.postError(apiError);
            }
        });
    }

    public MutableLiveData<ApiResponse> getStatusResponse() {
        return this.statusResponse;
    }
}
