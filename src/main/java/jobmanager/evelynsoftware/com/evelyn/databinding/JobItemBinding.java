/*
 * Binds a Job to a card row: a root LinearLayout holding a CardView that includes the
 * job_item_design layout through a nested JobItemDesignBinding. Setting the view model or
 * invalidating sets bits in mDirtyFlags and schedules a rebind. executeBindings then applies the
 * Job's width to the root, passes the same Job to the nested binding and runs that binding in the
 * same pass. A tap on the card goes through mCallback1 to _internalCallbackOnClick, which calls
 * onClick on whichever Job is bound at that moment.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

public class JobItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private jobmanager.evelynsoftware.com.evelyn.model.Job viewModel;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 means a new view model and 0x2 means a full rebind; starting at -1 sets every bit,
     * so the first pass applies everything.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout layoutRoot;
    private final android.support.v7.widget.CardView cardView;
    private final jobmanager.evelynsoftware.com.evelyn.databinding.JobItemDesignBinding jobItemDesign;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The CardView at binding index 1 hosts the one included layout, job_item_design, whose
        // binding goes into slot 2 of the three slots.
        sIncludes.setIncludes(1,
            new String[] {"job_item_design"},
            new int[] {2},
            new int[] {jobmanager.evelynsoftware.com.evelyn.R.layout.job_item_design});
        sViewsWithIds = null;
    }

    public JobItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate each captured view are cleared once the view is stored in its field.
        this.layoutRoot.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.jobItemDesign = (jobmanager.evelynsoftware.com.evelyn.databinding.JobItemDesignBinding) bindings[2];
        setContainedBinding(this.jobItemDesign);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This must come after jobItemDesign is assigned, because invalidateAll also invalidates
        // the nested binding.
        invalidateAll();
    }

    public static JobItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag makes equals false, so any view that was not inflated from
        // job_item gets the RuntimeException, which names its tag.
        if ("layout/job_item_0".equals(view.getTag())) {
            return new JobItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once so that the null check and the call use the same Job; sourceId is
        // ignored because mCallback1 is the only click callback built here.
        jobmanager.evelynsoftware.com.evelyn.model.Job viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }

    /**
     * Views are not updated immediately: the method sets bit 0x1 under the same lock
     * executeBindings takes, notifies variable id 14 and schedules a rebind.
     */
    public void setViewModel(jobmanager.evelynsoftware.com.evelyn.model.Job viewModel) {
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
        // Only id 14 is handled, and a non-Job value for it throws ClassCastException; any other
        // id returns false.
        switch(variableId) {
            // variable id of viewModel
            case 14 :
                setViewModel((jobmanager.evelynsoftware.com.evelyn.model.Job) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super gets 0), so later changes inside the Job show
        // only after setViewModel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setViewModel call made during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelWidth = 0f;
        boolean viewModelWidthJavaLangFloatFloatfalsefalse = false;
        float viewModelWidthJavaLangFloatFloatfalsefalse11 = 0f;
        jobmanager.evelynsoftware.com.evelyn.model.Job viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.width
                    viewModelWidth = viewModel.getWidth();
                }


            // read viewModel.width > 0f
            viewModelWidthJavaLangFloatFloatfalsefalse = (viewModelWidth) > (0f);
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelWidthJavaLangFloatFloatfalsefalse) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read viewModel.width > 0f ? viewModel.width : 0f
            viewModelWidthJavaLangFloatFloatfalsefalse11 = ((viewModelWidthJavaLangFloatFloatfalsefalse) ? (viewModelWidth) : (0f));
        }
        // The width arrives clamped: -5f or NaN fails the > 0f test and becomes 0f, while 120f
        // passes through unchanged; a null Job also gives 0f.
        if ((dirtyFlags & 0x3L) != 0) {
            jobmanager.evelynsoftware.com.evelyn.model.Job.applyWidth(this.layoutRoot, viewModelWidthJavaLangFloatFloatfalsefalse11);
            this.jobItemDesign.setViewModel(viewModel);
        }
        // The listener is attached only on a full rebind (0x2) because mCallback1 never changes; a
        // new view model alone leaves it as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(mCallback1);
        }
        // Runs the nested binding's pending work now, so the card content matches the Job passed
        // in just above.
        executeBindingsOn(jobItemDesign);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (jobItemDesign.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, since the full-rebind bit covers everything a
                // 0x1 change would.
                mDirtyFlags = 0x2L;
        }
        this.jobItemDesign.invalidateAll();
        requestRebind();
    }
}
