/*
 * Drives the job filter row: two counts read from an observable Size, and three radio buttons
 * whose clicks go to the home activity. setViewModel registers the Size in observer slot 0, and
 * its change events pass through onFieldChange to onChangeViewModel, which sets dirty bits.
 * executeBindings turns the two ints into decimal strings for the count texts. setActivity feeds
 * three small listener objects, one per radio button; they are kept across passes and only
 * re-pointed. The two label views are looked up but never written.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.model2.Size;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView;
import jobmanager.evelynsoftware.com.evelyn.ui.home.HomeActivity;

/**
 * Binds job_filter to a Size and a HomeActivity. Width feeds the in-progress count and height the
 * shipped count. Dirty bits: 0x1 Size replaced or wholly changed, 0x2 activity, 0x4 field id 10,
 * 0x8 field id 11, 0x10 full rebind.
 */
public class JobFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 6 and 7, the two labels, are looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Target of the three radio clicks; when null, all three buttons lose their click handlers on
     * the next pass.
     */
    private HomeActivity activity;

    /**
     * Source of both counts, registered for change events in slot 0.
     */
    private Size viewModel;

    /**
     * The three listener fields start null and are filled on the first pass that has an activity.
     */
    private jobmanager.evelynsoftware.com.evelyn.databinding.JobFilterBinding.PriceClickListener priceListener;

    private jobmanager.evelynsoftware.com.evelyn.databinding.JobFilterBinding.LatestClickListener latestListener;

    private jobmanager.evelynsoftware.com.evelyn.databinding.JobFilterBinding.ProgressClickListener progressListener;

    // Bit set of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    public final RadioButton priceRadio;

    public final RadioButton latestRadio;

    private final LinearLayout rootLayout;

    private final RadioButton progressRadio;

    public final EvelynTextView inProgressCountText;

    public final EvelynTextView shippedCountText;

    public final EvelynTextView inProgressLabel;

    public final EvelynTextView shippedLabel;

    static {
        sViewsWithIds.put(R.id.textView8, 6);
        sViewsWithIds.put(R.id.textView9, 7);
    }

    /**
     * One observer slot for the Size and eight binding slots: slots 0 to 5 have their tags
     * cleared, and slots 6 and 7 come from sViewsWithIds. The closing invalidateAll replaces the
     * initial -1 with 0x10 and schedules the first full pass.
     */
    public JobFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.priceRadio = (RadioButton) bindings[3];
        this.priceRadio.setTag(null);
        this.latestRadio = (RadioButton) bindings[1];
        this.latestRadio.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressRadio = (RadioButton) bindings[2];
        this.progressRadio.setTag(null);
        this.inProgressCountText = (EvelynTextView) bindings[4];
        this.inProgressCountText.setTag(null);
        this.shippedCountText = (EvelynTextView) bindings[5];
        this.shippedCountText.setTag(null);
        this.inProgressLabel = (EvelynTextView) bindings[6];
        this.shippedLabel = (EvelynTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws a RuntimeException when the root's tag is not this layout's marker, a null tag
     * included.
     */
    public static JobFilterBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/job_filter_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new JobFilterBinding(bindingComponent, root);
    }
    /**
     * Field id 0 marks the whole Size with 0x1, so both counts refresh; ids 10 and 11 refresh only
     * the width or only the height. Any other id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(Size ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The activity is not registered; bit 0x2 rebuilds only the click listeners, and property id 5
     * is raised for observers of the binding.
     */
    public void setActivity(HomeActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Moves slot 0 to the new Size before storing it, so the old Size no longer reaches
     * onFieldChange; bit 0x1 then refreshes both counts.
     */
    public void setViewModel(Size ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((HomeActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((Size) variable);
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
                return onChangeViewModel((Size) object, fieldId);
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
        int viewModelHeight = 0;
        jobmanager.evelynsoftware.com.evelyn.ui.home.HomeActivity activity = this.activity;
        View.OnClickListener activityOnClickPriceAndroidViewViewOnClickListener = null;
        java.lang.String viewModelHeightToString = null;
        int viewModelWidth = 0;
        java.lang.String viewModelWidthToString = null;
        jobmanager.evelynsoftware.com.evelyn.model2.Size viewModel = this.viewModel;
        View.OnClickListener activityOnClickLatestAndroidViewViewOnClickListener = null;
        View.OnClickListener activityOnClickProgressAndroidViewViewOnClickListener = null;

        // 0x1d covers every bit except the activity's, so an activity-only change skips both count
        // reads.
        if ((dirtyFlags & 0x1dL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.height
                            viewModelHeight = viewModel.getHeight();
                        }


                        // With no Size the height stays 0, so the count shows "0" rather than
                        // blank. A height of 12 shows "12".
                        // read viewModel.height.toString()
                        viewModelHeightToString = java.lang.Integer.toString(viewModelHeight);
                }
                // Field id 10 sets 0x4, which meets only this mask: the width is read again and
                // the in-progress count updated, while the shipped count keeps its text. A width
                // of 3 is shown as "3".
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.width
                            viewModelWidth = viewModel.getWidth();
                        }


                        // read viewModel.width.toString()
                        viewModelWidthToString = java.lang.Integer.toString(viewModelWidth);
                }
        }
        // Runs on a new activity or a full rebind; with a null activity all three listener locals
        // stay null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (activity != null) {
                    // read (activity::onClickPrice)::android.view.View.OnClickListener
                    jobmanager.evelynsoftware.com.evelyn.databinding.JobFilterBinding.PriceClickListener priceClick = priceListener;
                    if (priceClick == null) {
                        priceClick = new jobmanager.evelynsoftware.com.evelyn.databinding.JobFilterBinding.PriceClickListener();
                        priceListener = priceClick;
                    }
                    // init returns the listener itself here, because the activity is non-null in
                    // this branch.
                    activityOnClickPriceAndroidViewViewOnClickListener = priceClick.init(activity);

                    // read (activity::onClickLatest)::android.view.View.OnClickListener
                    jobmanager.evelynsoftware.com.evelyn.databinding.JobFilterBinding.LatestClickListener latestClick = latestListener;
                    if (latestClick == null) {
                        latestClick = new jobmanager.evelynsoftware.com.evelyn.databinding.JobFilterBinding.LatestClickListener();
                        latestListener = latestClick;
                    }
                    activityOnClickLatestAndroidViewViewOnClickListener = latestClick.init(activity);

                    // read (activity::onClickProgress)::android.view.View.OnClickListener
                    jobmanager.evelynsoftware.com.evelyn.databinding.JobFilterBinding.ProgressClickListener progressClick = progressListener;
                    if (progressClick == null) {
                        progressClick = new jobmanager.evelynsoftware.com.evelyn.databinding.JobFilterBinding.ProgressClickListener();
                        progressListener = progressClick;
                    }
                    activityOnClickProgressAndroidViewViewOnClickListener = progressClick.init(activity);
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // Each radio button gets its own listener, so each click reaches a different
                // activity method; a null listener clears that button's handler.
                this.priceRadio.setOnClickListener(activityOnClickPriceAndroidViewViewOnClickListener);
                this.latestRadio.setOnClickListener(activityOnClickLatestAndroidViewViewOnClickListener);
                this.progressRadio.setOnClickListener(activityOnClickProgressAndroidViewViewOnClickListener);
        }
        // Runs for a new Size, field id 10 or a full rebind.
        if ((dirtyFlags & 0x15L) != 0) {

                TextViewBindingAdapter.setText(this.inProgressCountText, viewModelWidthToString);
        }
        // Runs for a new Size, field id 11 or a full rebind; field id 10 on its own leaves the
        // shipped count as it was.
        if ((dirtyFlags & 0x19L) != 0) {

                TextViewBindingAdapter.setText(this.shippedCountText, viewModelHeightToString);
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ProgressClickListener implements View.OnClickListener{
        private HomeActivity value;
        /**
         * A null activity yields null, so setOnClickListener gets null and the handler is removed;
         * otherwise returns this.
         */
        public ProgressClickListener init(HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                this.value.onClickProgress(arg0);
        }
    }
    /**
     * Same pattern for the latest button, calling onClickLatest.
     */
    public static class LatestClickListener implements View.OnClickListener{
        private HomeActivity value;
        public LatestClickListener init(HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                this.value.onClickLatest(arg0);
        }
    }
    /**
     * Same pattern for the price button, calling onClickPrice.
     */
    public static class PriceClickListener implements View.OnClickListener{
        private HomeActivity value;
        public PriceClickListener init(HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                this.value.onClickPrice(arg0);
        }
    }
}
