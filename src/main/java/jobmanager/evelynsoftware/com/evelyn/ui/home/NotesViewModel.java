/*
 * Runs the note requests for NotesFragment and publishes their results through LiveData. Each call
 * posts a loading state and dispatches the repository request, then posts loading done on either
 * outcome. Successes go to notes or addNoteResult, and errors go to postError from the base class.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.home;

import android.arch.lifecycle.MutableLiveData;

import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;
import jobmanager.evelynsoftware.com.evelyn.model.request.NoteRequest;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.NoteListData;
import jobmanager.evelynsoftware.com.evelyn.network.ApiError;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRepository;
import jobmanager.evelynsoftware.com.evelyn.network.TypedResultListener;
import jobmanager.evelynsoftware.com.evelyn.request.RequestDispatcher;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;

public class NotesViewModel extends BaseViewModel {

    /**
     * Values are set with postValue, which unlike setValue may be called from any thread.
     */
    MutableLiveData<ApiResponse<NoteListData>> notes = new MutableLiveData<>();
    MutableLiveData<ApiResponse> addNoteResult = new MutableLiveData<>();

    public void loadNotes(String jobId){
        postLoading();
        new RequestDispatcher().execute(ApiRepository.getInstance()
                .getNotes(jobId), new TypedResultListener<ApiResponse<NoteListData>>() {
            @Override
            public void onSuccess(ApiResponse<NoteListData> result) {
                postLoadingDone();
                // A null success posts nothing, so observers keep the last list they received.
                if (result != null) {
                    notes.postValue(result);
                }
            }

            @Override
            public void onError(ApiError error) {
                postLoadingDone();
                postError(error);
            }
        });
    }

    public void addNote(NoteRequest noteRequest){
        postLoading();
        new RequestDispatcher().execute(ApiRepository.getInstance()
                .addNote(noteRequest), new TypedResultListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse result) {
                postLoadingDone();
                // Only non-null add results reach observers; the fragment checks their status
                // code.
                if (result != null) {
                    addNoteResult.postValue(result);
                }
            }

            @Override
            public void onError(ApiError error) {
                postLoadingDone();
                postError(error);
            }
        });
    }

    public MutableLiveData<ApiResponse> getAddNoteResult() {
        return addNoteResult;
    }

    public MutableLiveData<ApiResponse<NoteListData>> getNotes() {
        return notes;
    }
}
