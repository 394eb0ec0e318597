/*
 * Loads the user's jobs, keeps the server's response and exposes a separately sortable list of
 * jobs to the home screen. loadJobs stores the response in jobsResource and its jobs in jobList.
 * applySort then rebuilds jobList from jobsResource, so sorting never changes the stored order,
 * and "latest" restores it. logout sends the logout request and clears the stored token whether it
 * succeeds or fails.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.home;

import android.arch.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;
import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.JobListData;
import jobmanager.evelynsoftware.com.evelyn.network.ApiError;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRepository;
import jobmanager.evelynsoftware.com.evelyn.network.TypedResultListener;
import jobmanager.evelynsoftware.com.evelyn.request.RequestDispatcher;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;
import jobmanager.evelynsoftware.com.evelyn.util.Logger;

public class HomeViewModel extends BaseViewModel {
    /**
     * Last non-null job response, which every sort reads from.
     */
    private MutableLiveData<ApiResponse<JobListData>> jobsResource = new MutableLiveData<>();
    /**
     * The list the home screen observes, either in server order or sorted.
     */
    private MutableLiveData<List<Job>> jobList = new MutableLiveData<>();
    private MutableLiveData<ApiResponse> logoutResult = new MutableLiveData<>();

    private void sortByPriceDesc() {
        // Does nothing unless a stored response holds at least one job.
        if (getJobsResource() != null && this.jobsResource.getValue() != null && this.jobsResource.getValue().getData() != null && this.jobsResource.getValue().getData().getJobs() != null && this.jobsResource.getValue().getData().getJobs().size() > 0) {
            // Sorting a copy keeps the list held in jobsResource in server order.
            List<Job> jobs = new ArrayList<>(this.jobsResource.getValue().getData().getJobs());
            // Sorts in descending price order. Each price is parsed as an int, so it must be a
            // decimal integer string. For example, prices "500" and "1200" put the 1200 job first.
            Collections.sort(jobs, (o1, o2) -> Integer.parseInt(o2.getPrice()) - Integer.parseInt(o1.getPrice()));
            this.jobList.postValue(jobs);
        }
    }

    private void sortByProgress() {
        if (getJobsResource() != null && this.jobsResource.getValue() != null && this.jobsResource.getValue().getData() != null && this.jobsResource.getValue().getData().getJobs() != null && this.jobsResource.getValue().getData().getJobs().size() > 0) {
            List<Job> jobs = new ArrayList<>(this.jobsResource.getValue().getData().getJobs());
            // Sorts in descending status order using the status type's own compareTo.
            // Collections.sort is stable, so jobs with the same status keep server order.
            Collections.sort(jobs, (o1, o2) -> o2.getStatus().compareTo(o1.getStatus()));
            this.jobList.postValue(jobs);
        }
    }

    public void applySort(String filterType) {
        Logger.logError("data", filterType);
        switch (filterType) {
            case "latest":
                if (this.jobsResource.getValue() != null && this.jobsResource.getValue().getData() != null) {
                    // Posts the stored list itself, not a copy, which restores server order.
                    // Without a stored response, nothing happens.
                    this.jobList.postValue(this.jobsResource.getValue().getData().getJobs());
                    return;
                }
                return;
            case "progress":
                sortByProgress();
                return;
            case "price":
                sortByPriceDesc();
                return;
            // Any other sort name is ignored.
            default:
                return;
        }
    }

    public MutableLiveData<List<Job>> getJobs() {
        return this.jobList;
    }

    public void loadJobs() {
        // Each callback below clears this loading state.
        postLoading();
        new RequestDispatcher().execute(ApiRepository.getInstance().getMyJobs(), new TypedResultListener<ApiResponse<JobListData>>() {
            @Override
            public void onSuccess(ApiResponse<JobListData> result) {
                HomeViewModel.this.postLoadingDone();
                if (result != null) {
                    // setValue must run on the main thread, unlike postValue, which the sorts use.
                    HomeViewModel.this.jobsResource.setValue(result);
                    // A response without data still replaces jobsResource but leaves jobList
                    // unchanged, so later sorts find nothing to sort.
                    if (result.getData() != null) {
                        HomeViewModel.this.jobList.setValue(result.getData().getJobs());
                    }
                }
            }

            @Override
            public void onError(ApiError apiError) {
                HomeViewModel.this.postLoadingDone();
                HomeViewModel.this.postError(apiError);
            }
        });
    }

    public MutableLiveData<ApiResponse<JobListData>> getJobsResource() {
        return this.jobsResource;
    }

    /**
     * This sends the logout request and, unlike loadJobs, posts no loading state. AuthInterceptor
     * reads the stored token when the request goes out, so the token is cleared only on the answer.
     */
    public void logout() {
        new RequestDispatcher().execute(ApiRepository.getInstance().logout(), new TypedResultListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse result) {
                EvelynApplication.getInstance().getAppComponent().getRepository().setAuthToken("");
                if (result != null) {
                    // logoutResult receives only a non-null response. The token is cleared either
                    // way.
                    HomeViewModel.this.logoutResult.setValue(result);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                // The token is cleared on failure too, so a failed request still ends the local
                // session.
                EvelynApplication.getInstance().getAppComponent().getRepository().setAuthToken("");
                HomeViewModel.this.postError(apiError);
            }
        });
    }
}
