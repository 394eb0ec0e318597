/*
 * Gson model that maps the JSON key note, an array, to the notes list; the list stays null if that
 * key is absent.
 */
package jobmanager.evelynsoftware.com.evelyn.model.response.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import jobmanager.evelynsoftware.com.evelyn.model2.Note;

public class NoteListData {

    @SerializedName("note")
    @Expose
    public List<Note> notes = null;

    public List<Note> getNotes() {
        return notes;
    }
}
