/*
 * Holds an image list, three ID lists and a remarks string for a job request. Gson turns it into
 * JSON under the exposed key names, and Android passes it between components as a Parcelable.
 * writeToParcel writes the four lists and then remarks, and the Parcel constructor reads them back
 * in that same order. The lists start null, and writeStringList and createStringArrayList carry a
 * null list through as null.
 */
package jobmanager.evelynsoftware.com.evelyn.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobPayload implements Parcelable {

    @SerializedName("image")
    @Expose
    public List<String> images = null;

    @SerializedName("addOnId")
    @Expose
    public List<String> addOnIds = null;

    @SerializedName("processId")
    @Expose
    public List<String> processIds = null;

    @SerializedName("designId")
    @Expose
    public List<String> designIds = null;

    @SerializedName("remarks")
    @Expose
    public String remarks;

    public JobPayload() {
    }

    /**
     * Parcel values carry no names, so this order must match writeToParcel exactly; swapping two
     * reads would put one ID list into another.
     */
    protected JobPayload(Parcel in) {
        images = in.createStringArrayList();
        addOnIds = in.createStringArrayList();
        processIds = in.createStringArrayList();
        designIds = in.createStringArrayList();
        remarks = in.readString();
    }

    /**
     * The framework uses this to rebuild instances from a Parcel; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<JobPayload> CREATOR = new Creator<JobPayload>() {
        @Override
        public JobPayload createFromParcel(Parcel in) {
            return new JobPayload(in);
        }

        @Override
        public JobPayload[] newArray(int size) {
            return new JobPayload[size];
        }
    };

    public List<String> getAddOnIds() {
        return addOnIds;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getProcessIds() {
        return processIds;
    }

    public void setAddOnIds(List<String> addOnIds) {
        this.addOnIds = addOnIds;
    }

    public List<String> getDesignIds() {
        return designIds;
    }

    public void setProcessIds(List<String> processIds) {
        this.processIds = processIds;
    }

    public void setDesignIds(List<String> designIds) {
        this.designIds = designIds;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(images);
        dest.writeStringList(addOnIds);
        dest.writeStringList(processIds);
        dest.writeStringList(designIds);
        dest.writeString(remarks);

    }
}
