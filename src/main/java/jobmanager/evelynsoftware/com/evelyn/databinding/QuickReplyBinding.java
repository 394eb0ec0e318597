/*
 * Connects the quick-reply form's submit button to the JobDetailActivity it is given. setActivity
 * sets bit 0x1 and schedules a rebind. executeBindings then wraps the activity in a reused
 * SubmitClickListener and installs it on submitButton, so a tap calls onSubmitReply on that
 * activity. The toggle group, its four toggles, the reply field and the heading text are only
 * located and exposed as fields; nothing is bound to them here.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

public class QuickReplyBinding extends android.databinding.ViewDataBinding  {

    private jobmanager.evelynsoftware.com.evelyn.ui.home.JobDetailActivity activity;
    private jobmanager.evelynsoftware.com.evelyn.model.Job viewModel;
    /**
     * Bit 0x1 marks a new activity and 0x4 a full rebind; -1 sets every bit, so the first pass
     * installs the listener.
     */
    private long mDirtyFlags = -1L;
    /**
     * This is created on the first bind with a non-null activity and reused after that; later
     * passes only swap its target.
     */
    private jobmanager.evelynsoftware.com.evelyn.databinding.QuickReplyBinding.SubmitClickListener mActivityOnSubmitReplyAndroidViewViewOnClickListener;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton submitButton;
    public final com.nex3z.togglebuttongroup.button.LabelToggle callMeToggle;
    public final com.nex3z.togglebuttongroup.button.LabelToggle deliveryToggle;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynEditText replyEditText;
    public final com.nex3z.togglebuttongroup.SingleSelectToggleGroup optionsGroup;
    private final android.widget.RelativeLayout mboundView0;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView quickReplyText;
    public final com.nex3z.togglebuttongroup.button.LabelToggle quoteToggle;
    public final com.nex3z.togglebuttongroup.button.LabelToggle updateToggle;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id fill indices 2 to 8; the root (0) and submitButton (1) are
        // found through tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.quick_reply, 2);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.group_options, 3);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.update, 4);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.quote, 5);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.callme, 6);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.delivery, 7);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.edt_reply, 8);
    }

    public QuickReplyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // There are nine slots, one for each binding index from 0 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.submitButton = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton) bindings[1];
        this.submitButton.setTag(null);
        this.callMeToggle = (com.nex3z.togglebuttongroup.button.LabelToggle) bindings[6];
        this.deliveryToggle = (com.nex3z.togglebuttongroup.button.LabelToggle) bindings[7];
        this.replyEditText = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynEditText) bindings[8];
        this.optionsGroup = (com.nex3z.togglebuttongroup.SingleSelectToggleGroup) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quickReplyText = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[2];
        this.quoteToggle = (com.nex3z.togglebuttongroup.button.LabelToggle) bindings[5];
        this.updateToggle = (com.nex3z.togglebuttongroup.button.LabelToggle) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static QuickReplyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without the quick_reply tag, including one with a null tag, gets the
        // RuntimeException, which names the tag.
        if ("layout/quick_reply_0".equals(view.getTag())) {
            return new QuickReplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This only stores the Job: unlike setActivity, it sets no dirty bit and schedules no rebind,
     * so no view changes as a result.
     */
    public void setViewModel(jobmanager.evelynsoftware.com.evelyn.model.Job viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Sets bit 0x1 under the lock, notifies variable id 5 and schedules a rebind; the button
     * listener changes only when that pass runs.
     */
    public void setActivity(jobmanager.evelynsoftware.com.evelyn.ui.home.JobDetailActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // variable id of activity
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 expects a JobDetailActivity and id 8 a Job, and a value of the wrong type throws
        // ClassCastException; any other id returns false.
        switch(variableId) {
            // variable id of activity
            case 5 :
                setActivity((jobmanager.evelynsoftware.com.evelyn.ui.home.JobDetailActivity) variable);
                return true;
            // variable id of viewModel
            case 8 :
                setViewModel((jobmanager.evelynsoftware.com.evelyn.model.Job) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed; only setActivity and invalidateAll cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setActivity call made during the
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jobmanager.evelynsoftware.com.evelyn.databinding.QuickReplyBinding.SubmitClickListener activityOnSubmitReplyAndroidViewViewOnClickListener = null;
        jobmanager.evelynsoftware.com.evelyn.ui.home.JobDetailActivity activity = this.activity;

        // The 0x5 mask covers a new activity (0x1) and a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (activity != null) {
                    // read activity::onSubmitReply
                    activityOnSubmitReplyAndroidViewViewOnClickListener = (((mActivityOnSubmitReplyAndroidViewViewOnClickListener == null) ? (mActivityOnSubmitReplyAndroidViewViewOnClickListener = new SubmitClickListener()) : mActivityOnSubmitReplyAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // A null activity leaves the local listener null, so the button's click listener is
        // cleared instead of still pointing at an earlier activity.
        if ((dirtyFlags & 0x5L) != 0) {

            this.submitButton.setOnClickListener(activityOnSubmitReplyAndroidViewViewOnClickListener);
        }
    }
    // Listeners
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private jobmanager.evelynsoftware.com.evelyn.ui.home.JobDetailActivity value;
        /**
         * The field is updated in every case, but the method returns this only for a non-null
         * activity and null otherwise, so the result can go straight to setOnClickListener.
         */
        public SubmitClickListener setValue(jobmanager.evelynsoftware.com.evelyn.ui.home.JobDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on; value is non-null whenever this listener was installed
            // through executeBindings.
            this.value.onSubmitReply(arg0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flags count, because the layout has no includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4; a full rebind covers what a 0x1 change would do.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
