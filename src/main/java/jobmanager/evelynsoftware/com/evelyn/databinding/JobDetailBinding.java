/*
 * Shows a Job's order number in one text view of the job detail layout. The Job is only stored,
 * not registered for change events, so the text changes only when setViewModel or invalidateAll
 * requests a rebind and executeBindings copies getOrderNumber into jobText. The progress views and
 * the other text views are exposed as fields but never written here.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView;

public class JobDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 6 are looked up by id; only the root and jobText, in slots 0 and 1, have their
     * tags cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * May be null, which gives jobText null text on the next pass.
     */
    private Job viewModel;

    // Bit set of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public final ProgressBar progressBar;

    public final RelativeLayout progressLayout;

    public final TextView jobText;

    public final EvelynTextView labelText;

    public final TextView valueText;

    public final TextView statusText;

    static {
        sViewsWithIds.put(R.id.progressLayout, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.txt_status, 5);
        sViewsWithIds.put(R.id.textView5, 6);
    }

    /**
     * Zero observer slots, matching the lack of any updateRegistration call in this binding.
     */
    public JobDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressLayout = (RelativeLayout) bindings[2];
        this.jobText = (TextView) bindings[1];
        this.jobText.setTag(null);
        this.labelText = (EvelynTextView) bindings[4];
        this.valueText = (TextView) bindings[6];
        this.statusText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws a RuntimeException unless the root carries this layout's marker tag; a null tag also
     * fails.
     */
    public static JobDetailBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/job_detail_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new JobDetailBinding(bindingComponent, root);
    }

    /**
     * Sets bit 0x1 and raises property id 14. Because no registration is made, later changes
     * inside the same Job stay hidden until this is called again or invalidateAll runs.
     */
    public void setViewModel(Job ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelOrderNumber = null;
        jobmanager.evelynsoftware.com.evelyn.model.Job viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderNumber
                    viewModelOrderNumber = viewModel.getOrderNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.jobText, viewModelOrderNumber);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
