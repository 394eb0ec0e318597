/*
 * Fills the job_item_design layout from a Job: job number, order number, price, quantity, outside
 * requests, status text and badge, a progress bar with its drawable and percent label, and the
 * visibility of two sub-layouts. setViewModel or invalidateAll sets bits in mDirtyFlags and
 * schedules a rebind. executeBindings then calls each needed Job getter once, derives display
 * strings and visibilities, and writes them to the views in one pass. JobItemBinding drives it as
 * an include by calling setViewModel and then running its bindings.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

public class JobItemDesignBinding extends android.databinding.ViewDataBinding  {

    private jobmanager.evelynsoftware.com.evelyn.model.Job viewModel;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; -1 sets every bit, so the first pass
     * binds all views.
     */
    private long mDirtyFlags = -1L;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView orderTotalLabel;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView outsideRequestLabel;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView pointOfContactLabel;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView quantityLabel;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView stageLabel;
    public final android.widget.TextView statusLabel;
    public final android.widget.LinearLayout pendingLayout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout optionsLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.RelativeLayout progressLayout;
    public final android.widget.TextView jobNumberLabel;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView percentLabel;
    public final android.widget.TextView orderNumberText;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView totalPrice;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView outsideRequestText;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView pointOfContact;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView quantityText;
    public final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView statusText;
    public final android.widget.TextView statusBadge;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id take binding indices 12 to 19; indices 0 to 11 are the root
        // and the views written in executeBindings, and only those have their tags cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.txt_point_of_contact, 12);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.lbl_point_of_contact, 13);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.lbl_stage, 14);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.lbl_outside_request, 15);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.lbl_order_total, 16);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.lbl_quantity, 17);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.lbl_status, 18);
        sViewsWithIds.put(jobmanager.evelynsoftware.com.evelyn.R.id.progressLayout, 19);
    }

    public JobItemDesignBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // There are 20 slots, one for each binding index from 0 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.orderTotalLabel = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[16];
        this.outsideRequestLabel = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[15];
        this.pointOfContactLabel = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[13];
        this.quantityLabel = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[17];
        this.stageLabel = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[14];
        this.statusLabel = (android.widget.TextView) bindings[18];
        this.pendingLayout = (android.widget.LinearLayout) bindings[8];
        this.pendingLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionsLayout = (android.widget.LinearLayout) bindings[3];
        this.optionsLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.progressLayout = (android.widget.RelativeLayout) bindings[19];
        this.jobNumberLabel = (android.widget.TextView) bindings[1];
        this.jobNumberLabel.setTag(null);
        this.percentLabel = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[11];
        this.percentLabel.setTag(null);
        this.orderNumberText = (android.widget.TextView) bindings[2];
        this.orderNumberText.setTag(null);
        this.totalPrice = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[6];
        this.totalPrice.setTag(null);
        this.outsideRequestText = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[5];
        this.outsideRequestText.setTag(null);
        this.pointOfContact = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[12];
        this.quantityText = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[7];
        this.quantityText.setTag(null);
        this.statusText = (jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView) bindings[4];
        this.statusText.setTag(null);
        this.statusBadge = (android.widget.TextView) bindings[9];
        this.statusBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static JobItemDesignBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals, so any view not inflated from job_item_design gets
        // the RuntimeException, which names its tag.
        if ("layout/job_item_design_0".equals(view.getTag())) {
            return new JobItemDesignBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Views are not touched here: the method sets bit 0x1 under the lock, notifies variable id 14
     * and schedules a rebind.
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
        // Only id 14 is handled, and a non-Job value throws ClassCastException; other ids return
        // false.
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
        // Nothing is observed, so changes to the bound Job's fields appear only after setViewModel
        // or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setViewModel call made during
            // the pass set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelProgressBar = null;
        java.lang.String viewModelOutsideRequestNames = null;
        int viewModelExpandedViewGONEViewVISIBLE = 0;
        java.lang.String viewModelProgressJavaLangString = null;
        java.lang.String viewModelQuantity = null;
        java.lang.String viewModelOrderNumber = null;
        java.lang.String viewModelStatusText = null;
        int viewModelIsSelectedViewVISIBLEViewGONE = 0;
        int viewModelProgress = 0;
        java.lang.String viewModelFormattedPriceJavaLangString = null;
        jobmanager.evelynsoftware.com.evelyn.model.Job viewModel = this.viewModel;
        java.lang.String viewModelJobNumberJavaLangString = null;

        // Every value is recomputed when either bit is set. With a null Job the getters are
        // skipped and the defaults stay: false for both flags, null strings, progress 0 and
        // drawable id 0.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean viewModelExpanded = false;
            boolean viewModelIsSelected = false;
            java.lang.String viewModelFormattedPrice = null;
            java.lang.String viewModelJobNumber = null;
            java.lang.Integer viewModelStatus = null;
            int viewModelProgressDrawableId = 0;

                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelExpanded = viewModel.isExpanded();
                    // read viewModel.outsideRequestNames
                    viewModelOutsideRequestNames = viewModel.getOutsideRequestNames();
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.formattedPrice
                    viewModelFormattedPrice = viewModel.getFormattedPrice();
                    // read viewModel.jobNumber
                    viewModelJobNumber = viewModel.getJobNumber();
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.getQuantity();
                    // read viewModel.orderNumber
                    viewModelOrderNumber = viewModel.getOrderNumber();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                    // read viewModel.progressDrawable
                    viewModelProgressDrawableId = viewModel.getProgressDrawable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.expanded ? View.GONE : View.VISIBLE
            viewModelExpandedViewGONEViewVISIBLE = ((viewModelExpanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.isSelected ? View.VISIBLE : View.GONE
            viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read "$" + viewModel.formattedPrice
            viewModelFormattedPriceJavaLangString = ("$") + (viewModelFormattedPrice);
            // read "Job  #" + viewModel.jobNumber
            viewModelJobNumberJavaLangString = ("Job  #") + (viewModelJobNumber);
            // Status is an Integer; safeUnbox turns null into 0 instead of throwing, and that int
            // selects the label from StatusUtils.
            int viewModelStatusInt = safeUnbox(viewModelStatus);
            // read viewModel.progress + "%"
            viewModelProgressJavaLangString = (viewModelProgress) + ("%");
            // read getRoot().getContext().getDrawable(viewModel.progressDrawable)
            viewModelProgressBar = getRoot().getContext().getDrawable(viewModelProgressDrawableId);
            viewModelStatusText = jobmanager.evelynsoftware.com.evelyn.util.StatusUtils.getStatusLabel(viewModelStatusInt);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two visibilities work in opposite senses: expanded true hides pendingLayout
            // (GONE), while isSelected true shows optionsLayout (VISIBLE). With both false,
            // pendingLayout is shown and optionsLayout is gone.
            this.pendingLayout.setVisibility(viewModelExpandedViewGONEViewVISIBLE);
            this.optionsLayout.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
            this.progressBar.setProgress(viewModelProgress);
            this.progressBar.setProgressDrawable(viewModelProgressBar);
            // The strings are built by concatenation: jobNumber "1042" gives "Job  #1042" with two
            // spaces, progress 45 gives "45%", and formattedPrice "12.50" gives "$12.50".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobNumberLabel, viewModelJobNumberJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentLabel, viewModelProgressJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, viewModelOrderNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, viewModelFormattedPriceJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.outsideRequestText, viewModelOutsideRequestNames);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, viewModelQuantity);
            // statusText and statusBadge receive the same label string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusBadge, viewModelStatusText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Unlike JobItemBinding, only this binding's own flags are checked, because this
            // layout has no includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, since the full-rebind bit covers every value a
                // 0x1 change would recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
