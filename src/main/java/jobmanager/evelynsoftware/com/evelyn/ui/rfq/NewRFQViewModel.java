/*
 * Holds the three network calls behind the new-request screen and publishes each reply through its
 * own LiveData: option lists, file upload result and request creation result. Every call raises
 * the shared loading state, and its callback clears it before posting either the response or the
 * ApiError through postError. Unlike the login view models, any non-null response is posted
 * whatever its success flag, which leaves the screen to judge the status.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.rfq;

import android.arch.lifecycle.MutableLiveData;

import java.io.File;

import jobmanager.evelynsoftware.com.evelyn.model.request.JobPayload;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.ImageData;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.OptionsData;
import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;
import jobmanager.evelynsoftware.com.evelyn.network.ApiError;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRepository;
import jobmanager.evelynsoftware.com.evelyn.network.TypedResultListener;
import jobmanager.evelynsoftware.com.evelyn.request.RequestDispatcher;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;

public class NewRFQViewModel extends BaseViewModel {

    MutableLiveData<ApiResponse> rfqResult = new MutableLiveData<>();
    MutableLiveData<ApiResponse<OptionsData>> optionsResult = new MutableLiveData<>();
    /**
     * Holds the latest upload reply. The activity resets it to null after using it, so a
     * re-registered observer does not submit the same upload twice.
     */
    MutableLiveData<ApiResponse<ImageData>> uploadResult = new MutableLiveData<>();


    /**
     * The file name is sent with the file in the repository upload request, and postValue delivers
     * the reply to observers on the main thread.
     */
    public void uploadFile(File file, String fileName) {
        postLoading();
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.execute(ApiRepository.getInstance().uploadImage(file, fileName), new TypedResultListener<ApiResponse<ImageData>>() {
            @Override
            public void onSuccess(ApiResponse response) {
                postLoadingDone();
                if (response != null) {
                    getUploadResult().postValue(response);
                }
            }

            @Override
            public void onError(ApiError error) {
                postLoadingDone();
                postError(error);
            }
        });
    }

    /**
     * The payload is sent as it stands at the time of the call, so the activity fills in its ids
     * and images beforehand.
     */
    public void createRfq(JobPayload rfqRequest) {
        postLoading();
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.execute(ApiRepository.getInstance().addRfqRequest(rfqRequest), new TypedResultListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                postLoadingDone();
                if (response != null) {
                    rfqResult.postValue(response);
                }
            }

            @Override
            public void onError(ApiError error) {
                postLoadingDone();
                postError(error);
            }
        });
    }

    public MutableLiveData<ApiResponse<ImageData>> getUploadResult() {
        return uploadResult;
    }

    /**
     * Fetches the add-on, design and process lists through the repository's getAllRfqs request. It
     * is called from the activity's onCreate.
     */
    public void loadOptions() {
        postLoading();
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.execute(ApiRepository.getInstance().getAllRfqs(), new TypedResultListener<ApiResponse<OptionsData>>() {
            @Override
            public void onSuccess(ApiResponse<OptionsData> response) {
                postLoadingDone();
                if (response != null) {
                    getOptionsResult().postValue(response);
                }
            }

            @Override
            public void onError(ApiError error) {
                postLoadingDone();
                postError(error);
            }
        });
    }

    public MutableLiveData<ApiResponse> getRfqResult() {
        return rfqResult;
    }

    public MutableLiveData<ApiResponse<OptionsData>> getOptionsResult() {
        return optionsResult;
    }

}
