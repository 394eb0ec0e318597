/*
 * Binds the accept/deny panel of a job screen. The constructor looks up the panel's views once.
 * setActivity stores the screen object, sets a dirty bit and requests a rebind. executeBindings
 * then takes and clears the pending bits under a lock and, when they call for it, points the deny
 * button's click handler at that screen's onSubmitDeny.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nex3z.togglebuttongroup.button.LabelToggle;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynEditText;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView;
import jobmanager.evelynsoftware.com.evelyn.ui.home.JobDetailActivity;

public class AcceptDenyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings. Slots 0 and 1, the root
     * layout and the deny button, are not listed here; the constructor resets their tags after
     * mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final EvelynButton denyButton;

    public final LabelToggle acceptToggle;

    public final LabelToggle denyToggle;

    public final EvelynEditText denyReplyEdit;

    public final LinearLayout layoutActions;

    public final RelativeLayout denyRow;

    public final EvelynTextView quickReplyText;
    private DenyClickListener denyListener;

    private JobDetailActivity activity;
    private Job viewModel;

    public final EvelynTextView acceptMessageText;
    /**
     * Bit 0x1 marks a new activity and 0x4 a full refresh. The starting value of -1 is replaced by
     * invalidateAll in the constructor before any pass runs.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.quick_reply, 2);
        sViewsWithIds.put(R.id.choice_accept, 3);
        sViewsWithIds.put(R.id.choice_deny, 4);
        sViewsWithIds.put(R.id.txt_accept_message, 5);
        sViewsWithIds.put(R.id.lyt_Deny, 6);
        sViewsWithIds.put(R.id.edt_deny_reply, 7);
    }

    public AcceptDenyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 8 slots, numbered 0 to 7, from the view tree. The casts below rely on each slot
        // holding the view type the layout declares; a mismatch fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.denyButton = (EvelynButton) bindings[1];
        this.denyButton.setTag(null);
        this.acceptToggle = (LabelToggle) bindings[3];
        this.denyToggle = (LabelToggle) bindings[4];
        this.denyReplyEdit = (EvelynEditText) bindings[7];
        this.layoutActions = (LinearLayout) bindings[0];
        this.layoutActions.setTag(null);
        this.denyRow = (RelativeLayout) bindings[6];
        this.quickReplyText = (EvelynTextView) bindings[2];
        this.acceptMessageText = (EvelynTextView) bindings[5];
        setRootTag(root);
        // Sets the full-refresh bit so that the first pass wires the deny button.
        invalidateAll();
    }
    /**
     * Rejects any view whose tag is not this layout's marker, so a binding is never built over a
     * different layout.
     */
    public static AcceptDenyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/accept_deny_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcceptDenyBinding(bindingComponent, view);
    }
    public void setViewModel(Job viewModel) {

        this.viewModel = viewModel;

    }
    public void setActivity(JobDetailActivity activity) {
        this.activity = activity;

        // The lock guards dirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 sets the activity and id 8 the job; any other id returns false so the caller can
        // tell the variable does not belong to this layout.
        if (5 == variableId) {
            setActivity((JobDetailActivity) variable);
        }
        else if (8 == variableId) {
            setViewModel((Job) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call reserves 0 observed slots, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the bits under the lock, so a setter that runs during the pass leaves
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobDetailActivity activity = this.activity;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityOnSubmitDenyJavaLangObjectNullObjectNull = null;
        // 0x5 covers 0x1 (new activity) and 0x4 (full refresh). Example: after setActivity the
        // flags are 0x1, and 0x1 & 0x5 = 0x1, so the listener is rebuilt. With a null activity the
        // local stays null and the button's click handler is cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (activity != null) {
                    // read activity::onSubmitDeny()
                    if (denyListener == null) {
                        // One listener object is kept and repointed at each new activity rather
                        // than created on every pass.
                        denyListener = new DenyClickListener();
                    }
                    denyListener = denyListener.setActivity(activity);
                    androidViewViewOnClickListenerActivityOnSubmitDenyJavaLangObjectNullObjectNull = denyListener;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.denyButton.setOnClickListener(androidViewViewOnClickListenerActivityOnSubmitDenyJavaLangObjectNullObjectNull);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public static class DenyClickListener implements android.view.View.OnClickListener{
        private JobDetailActivity activity;

        public DenyClickListener setActivity(JobDetailActivity activity) {
            this.activity = activity;
            // Gives null for a null activity so that no handler is installed; executeBindings only
            // calls it with a non-null activity.
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onSubmitDeny(arg0);
        }
    }
}
