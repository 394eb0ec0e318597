/*
 * Shows the notes of one job in a list and lets the user add a note from a text field. onCreate
 * reads the job number from the arguments. onCreateView starts a load through NotesViewModel,
 * binds a NoteRequest for that job to the layout and sends it when the Done key is pressed.
 * subscribeObservers rebuilds the adapter whenever a notes response arrives. A 200 add result
 * clears the field, reloads the list and makes later list updates scroll to the last note.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.home;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import java.util.List;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.adapter.NotesAdapter;
import jobmanager.evelynsoftware.com.evelyn.databinding.NotesBinding;
import jobmanager.evelynsoftware.com.evelyn.model2.Note;
import jobmanager.evelynsoftware.com.evelyn.model.request.NoteRequest;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;
import jobmanager.evelynsoftware.com.evelyn.ui.base.ViewModelFragment;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynEditText;

public class NotesFragment extends ViewModelFragment {

    private String jobNo;
    private RecyclerView notesList;
    private List<Note> notes;
    private EvelynEditText noteInput;
    private LinearLayoutManager layoutManager;
    /**
     * Set once a note has been added and never reset here, so every later list update jumps to the
     * last row.
     */
    private boolean scrollToBottom = false;
    /**
     * Bound to the layout as its view model; its job id comes from jobNo, and this same object is
     * sent on every add.
     */
    NoteRequest noteModel;

    /**
     * The job number is stored under "jobno" and read back in onCreate(Bundle). The view code passes it
     * to loadNotes and to the NoteRequest, so a missing argument sends a null job id.
     */
    public static NotesFragment newInstance(String jobNo) {
        Bundle args = new Bundle();
        args.putString("jobno", jobNo);
        NotesFragment fragment = new NotesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NotesBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_notes, container, false);
        View view = dataBinding.getRoot();
        notesList = dataBinding.recyclerView;
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        notesList.setLayoutManager(layoutManager);
        // jobNo was read in onCreate, which runs before onCreateView, so the load uses the
        // argument value.
        getViewModel().loadNotes(jobNo);
        noteModel = new NoteRequest();
        noteModel.setJobId(jobNo);
        dataBinding.setViewModel(noteModel);
        dataBinding.setPresenter(this);
        noteInput = dataBinding.editText;
        noteInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        noteInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Only the Done action is consumed; other actions return false so the default handling
        // still applies.
        noteInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String note = noteInput.getText().toString().trim();
                // The trimmed text only decides whether to send, so whitespace-only input sends
                // nothing; what goes out is the bound NoteRequest, not this string.
                if (!TextUtils.isEmpty(note)) {
                    getViewModel().addNote(noteModel);
                }
                handled = true;
            }
            return handled;
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().get("jobno") != null) {
            jobNo = getArguments().getString("jobno");
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public BaseViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    public void subscribeObservers() {
        getViewModel().getNotes().observe(this, t -> {
            // If any level of the response is missing, the current adapter stays in place.
            if (t != null && t.getData() != null && t.getData().getNotes() != null) {
                notes = t.getData().getNotes();
                // Each response builds a new adapter that replaces the whole list instead of
                // updating single rows.
                NotesAdapter adapter = new NotesAdapter(notes);
                notesList.setAdapter(adapter);
                if (scrollToBottom) {
                    // Size minus one is the last index: with 5 notes it scrolls to position 4.
                    layoutManager.scrollToPosition(t.getData().getNotes().size() - 1);
                }
            }
        });
        getViewModel().getAddNoteResult().observe(this, t -> {
            if (t != null && t.getStatusCode() == 200) {
                // The reload depends on the field existing, but scrollToBottom is set either way.
                if (noteInput != null) {
                    noteInput.setText("");
                    getViewModel().loadNotes(jobNo);
                }
                scrollToBottom = true;
            }
        });
    }

    public NotesViewModel getViewModel() {
        // ViewModelProviders returns the same NotesViewModel for this fragment on every call, so
        // the loads and the observers share one instance.
        return ViewModelProviders.of(this).get(NotesViewModel.class);
    }

    public void onCloseClick(View view) {
        // Removing this fragment through the activity's fragment manager closes the notes screen.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides progress when the view is torn down, so an indicator started for a pending request
        // does not outlast the screen.
        hideProgress();
    }

   @Override
    public void onResume() {
        super.onResume();
        trackScreen("Notes");
    }
}
