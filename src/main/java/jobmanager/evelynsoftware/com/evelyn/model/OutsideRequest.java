/*
 * Holds an id and name pair for an outside request, decoded from JSON and parcelable so that a Job
 * can write its list of them into a Parcel. The no-arg constructor leaves both fields null. The
 * Parcel constructor reads serverId and then name, mirroring writeToParcel.
 */
package jobmanager.evelynsoftware.com.evelyn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutsideRequest implements Parcelable{
    @Expose
    @SerializedName("_id")
    public String serverId;
    @Expose
    @SerializedName("name")
    public String name;

    public OutsideRequest(){

    }

    /**
     * Reads serverId and then name; this order must match writeToParcel.
     */
    protected OutsideRequest(Parcel in) {
        serverId = in.readString();
        name = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getServerId() {
        return serverId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name, so the result is null when no name was set.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverId);
        dest.writeString(name);
    }

    public static final Creator<OutsideRequest> CREATOR = new Creator<OutsideRequest>() {
        @Override
        public OutsideRequest createFromParcel(Parcel in) {
            return new OutsideRequest(in);
        }

        @Override
        public OutsideRequest[] newArray(int size) {
            return new OutsideRequest[size];
        }
    };
}
