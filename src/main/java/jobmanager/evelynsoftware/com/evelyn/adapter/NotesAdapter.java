/*
 * Serves a Note list to the shared recycler adapter base in the same way as the job adapter, with
 * every row using the notes_item layout.
 */
package jobmanager.evelynsoftware.com.evelyn.adapter;

import java.util.List;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.model2.Note;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseRecyclerAdapter;

public class NotesAdapter extends BaseRecyclerAdapter {

    List<Note> notes;

    /**
     * The list is kept by reference and must be non-null, since getItemCount calls size on it.
     */
    public NotesAdapter(List<Note> notes) {
        this.notes = notes;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    protected Object getItem(int position) {
        return notes.get(position);
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return R.layout.notes_item;
    }
}
