/*
 * Subclasses report request state through the protected post methods. These may be called from any
 * thread because they use postValue; observers see the values later on the main thread, and if
 * several are posted before then, only the last is delivered.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import jobmanager.evelynsoftware.com.evelyn.network.ApiError;

/**
 * Loading state and request errors, which ViewModelActivity and ViewModelFragment observe to show
 * a progress dialog and an error message.
 */
public abstract class BaseViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final MutableLiveData<ApiError> error = new MutableLiveData<>();

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<ApiError> getError() {
        return error;
    }

    protected void postLoading() {
        loading.postValue(true);
    }

    protected void postLoadingDone() {
        loading.postValue(false);
    }

    protected void postError(ApiError apiError) {
        error.postValue(apiError);
    }
}
