/*
 * Carries the user's id between the server's JSON and Android parcels; Gson fills id from the "id"
 * key. writeToParcel and the Parcel constructor must write and read fields in the same order, and
 * CREATOR rebuilds the object from a parcel. A field added on one side must therefore be added on
 * the other.
 */
package jobmanager.evelynsoftware.com.evelyn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as the server sends it; the app reads only its id. Parcelled inside a Job.
 */
public class User implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    public User() {
    }

    protected User(Parcel in) {
        id = in.readString();
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
