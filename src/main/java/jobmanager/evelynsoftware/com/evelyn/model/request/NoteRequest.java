/*
 * Bindable body for a note on a job. Gson names the fields note and jobId, and each setter
 * notifies bound views with a fixed property id.
 */
package jobmanager.evelynsoftware.com.evelyn.model.request;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class NoteRequest extends BaseObservable {

    @SerializedName("note")
    String note;

    @SerializedName("jobId")
    String jobId;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(13);
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
        notifyPropertyChanged(9);
    }
}
