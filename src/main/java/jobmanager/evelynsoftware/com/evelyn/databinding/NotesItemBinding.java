/*
 * Shows the text of a Note in one EvelynTextView inside a LinearLayout root. setViewModel or
 * invalidateAll sets bits in mDirtyFlags and schedules a rebind. executeBindings then calls
 * getNote once and writes the result to noteText; with a null Note, null is passed as the text.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

public class NotesItemBinding extends android.databinding.ViewDataBinding  {

    private jobmanager.evelynsoftware.com.evelyn.model2.Note viewModel;
    /**
     * Bit 0x1 marks a new Note and 0x2 a full rebind; -1 makes the first pass bind the text.
     */
    private long mDirtyFlags = -1L;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView noteText;
    private final android.widget.LinearLayout mboundView0;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no views found by id: both views are located through layout tags.
        sViewsWithIds = null;
    }

    public NotesItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the root at index 0 and noteText at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteText = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[1];
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NotesItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not notes_item's, including a null tag, gets the RuntimeException,
        // which names the tag.
        if ("layout/notes_item_0".equals(view.getTag())) {
            return new NotesItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The text is not written here: the method sets bit 0x1 under the lock, notifies variable id
     * 14 and schedules a rebind.
     */
    public void setViewModel(jobmanager.evelynsoftware.com.evelyn.model2.Note viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // variable id of viewModel
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 is accepted, and a value that is not a Note throws ClassCastException; other
        // ids return false.
        switch(variableId) {
            // variable id of viewModel
            case 14 :
                setViewModel((jobmanager.evelynsoftware.com.evelyn.model2.Note) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The Note is not observed, so edits to it show only after setViewModel or invalidateAll
        // is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets a change made during the pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNote = null;
        jobmanager.evelynsoftware.com.evelyn.model2.Note viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                }
        }
        // Either bit rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelNote);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2; a full rebind covers what a 0x1 change would do.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
