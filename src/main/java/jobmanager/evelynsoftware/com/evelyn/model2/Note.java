/*
 * Gson model for one note, read from the JSON key note; null if absent.
 */
package jobmanager.evelynsoftware.com.evelyn.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Note {

    @SerializedName("note")
    @Expose
    public String note;

    public String getNote() {
        return note;
    }
}
