/*
 * Binds the notes screen to a NoteRequest and a NotesFragment: the note text is shown in the edit
 * field, and edits go back into the request through an inverse listener. The request is registered
 * in observer slot 0, so its change events reach onChangeViewModel and set dirty bits that
 * executeBindings reads and clears. The fragment is only stored, and it supplies the target for
 * close button clicks. The toolbar, cards, dividers, list and title are looked up and exposed as
 * fields but never written here.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.model.request.NoteRequest;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynEditText;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView;
import jobmanager.evelynsoftware.com.evelyn.ui.home.NotesFragment;

public class NotesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 11 are looked up by id; only the root, close button and edit field, in slots 0 to
     * 2, have their tags cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * When null, the edit field gets null text and the inverse listener discards typing.
     */
    private NoteRequest viewModel;

    /**
     * Target of close clicks; stored but not registered for change events.
     */
    private NotesFragment presenter;

    /**
     * Created on the first pass with a presenter and re-pointed at the current presenter on later
     * passes.
     */
    private jobmanager.evelynsoftware.com.evelyn.databinding.NotesBinding.NotesClickListener clickListener;

    /**
     * Reads the edit field's current text and stores it through setNote; it is attached as a text
     * watcher only on a full rebind.
     */
    private InverseBindingListener editTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String note = TextViewBindingAdapter.getTextString(editText);
            NoteRequest request = viewModel;
            if (request != null) {
                request.setNote(note);
            }
        }
    };

    // Bit set of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    public final CardView cardViewInner;

    public final CardView cardViewOuter;

    public final View divider;

    public final View divider2;

    public final EvelynEditText editText;

    public final RelativeLayout editLayout;

    public final LinearLayout recyclerLayout;

    private final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final EvelynTextView titleText;

    public final EvelynTextView closeButton;

    public final Toolbar toolbar;

    static {
        sViewsWithIds.put(R.id.card_view_outer, 3);
        sViewsWithIds.put(R.id.card_view_inner, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.textView4, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.lytRecycler, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.lytEdt, 10);
        sViewsWithIds.put(R.id.divider2, 11);
    }

    /**
     * One observer slot for the request and twelve binding slots; the closing invalidateAll
     * replaces the initial -1 with 0x8 and schedules the first pass.
     */
    public NotesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cardViewInner = (CardView) bindings[4];
        this.cardViewOuter = (CardView) bindings[3];
        this.divider = (View) bindings[7];
        this.divider2 = (View) bindings[11];
        this.editText = (EvelynEditText) bindings[2];
        this.editText.setTag(null);
        this.editLayout = (RelativeLayout) bindings[10];
        this.recyclerLayout = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.titleText = (EvelynTextView) bindings[6];
        this.closeButton = (EvelynTextView) bindings[1];
        this.closeButton.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws a RuntimeException unless the root carries this layout's marker tag; a null tag also
     * fails.
     */
    public static NotesBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_notes_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new NotesBinding(bindingComponent, root);
    }
    /**
     * Id 0 marks the whole request and id 13 only the note. Both lead to the note being read
     * again, since the note mask 0xd includes 0x1 and 0x4. Other ids return false.
     */
    private boolean onChangeViewModel(NoteRequest ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves slot 0 to the new request before storing it, so events from the old request stop; bit
     * 0x1 then refreshes the note text.
     */
    public void setViewModel(NoteRequest ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Bit 0x2 re-runs only the close-click step.
     */
    public void setPresenter(NotesFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((NoteRequest) variable);
        }
        else if (4 == variableId) {
            setPresenter((NotesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NoteRequest) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNote = null;
        jobmanager.evelynsoftware.com.evelyn.model.request.NoteRequest viewModel = this.viewModel;
        jobmanager.evelynsoftware.com.evelyn.ui.home.NotesFragment presenter = this.presenter;
        View.OnClickListener presenterOnCloseClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // With no presenter the listener stays null, which clears the close button's
                // handler below.
                if (presenter != null) {
                    // read (presenter::onCloseClick)::android.view.View.OnClickListener
                    jobmanager.evelynsoftware.com.evelyn.databinding.NotesBinding.NotesClickListener clickListener = this.clickListener;
                    if (clickListener == null) {
                        clickListener = new jobmanager.evelynsoftware.com.evelyn.databinding.NotesBinding.NotesClickListener();
                        this.clickListener = clickListener;
                    }
                    presenterOnCloseClickAndroidViewViewOnClickListener = clickListener.init(presenter);
                }
        }
        // Runs for a new request, field id 13 or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {

                TextViewBindingAdapter.setText(this.editText, viewModelNote);
        }
        // Only invalidateAll sets 0x8, so the watcher is attached on the first pass and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Clicks on the close button go to the presenter's onCloseClick.
                this.closeButton.setOnClickListener(presenterOnCloseClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class NotesClickListener implements View.OnClickListener{
        private NotesFragment value;
        /**
         * Returns null for a null fragment so the caller clears the handler; otherwise returns
         * this.
         */
        public NotesClickListener init(NotesFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                this.value.onCloseClick(arg0);
        }
    }
}
