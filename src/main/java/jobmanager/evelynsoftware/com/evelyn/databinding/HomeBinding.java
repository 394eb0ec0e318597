/*
 * Holds every view of the home screen and pushes the current activity and Size into those views
 * and into two nested bindings. The setters record which input changed as a bit in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, updates only
 * what depends on them, and then runs the nested bindings in the same pass. hasPendingBindings and
 * invalidateAll both reach into the nested bindings, so the whole tree behaves as one unit.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.model2.Size;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView;
import jobmanager.evelynsoftware.com.evelyn.ui.home.HomeActivity;

/**
 * Binds activity_home to a Size and a HomeActivity. The menu button calls onClickMenu; the Size
 * and the activity are handed down to the included job_filter, and the activity to the included
 * bottom_bar. Dirty bits: 0x1 Size replaced, 0x2 activity, 0x4 full rebind.
 */
public class HomeBinding extends ViewDataBinding {

    /**
     * 10 slots. job_filter sits inside slot 2 (cardSummary) and takes slot 3; bottom_bar sits inside
     * the root and takes slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

    /**
     * Maps view ids to binding slots for the views that are found by id rather than by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0,
            new String[] {"bottom_bar"},
            new int[] {4},
            new int[] {R.layout.bottom_bar});
        sIncludes.setIncludes(2,
            new String[] {"job_filter"},
            new int[] {3},
            new int[] {R.layout.job_filter});
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.layout_content, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    private HomeActivity activity;

    private Size viewModel;

    /**
     * Created on the first pass that has an activity and reused after that, so the menu button
     * keeps the same listener object across rebinds.
     */
    private jobmanager.evelynsoftware.com.evelyn.databinding.HomeBinding.MenuClickListener menuListener;

    // Bit set of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public final ImageView menuButton;

    public final CardView cardSummary;

    public final JobFilterBinding jobFilter;

    public final BottomBarBinding bottomBar;

    public final AppBarLayout appBar;

    public final Toolbar toolbar;

    public final EvelynTextView titleText;

    public final LinearLayout layoutContent;

    public final RecyclerView recyclerView;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields: the included job_filter observes the Size itself.
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 2 come from binding tags, 3 and 4 are the includes, and 5 to 9 come
        // from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuButton = (ImageView) bindings[1];
        this.menuButton.setTag(null);
        this.cardSummary = (CardView) bindings[2];
        this.cardSummary.setTag(null);
        this.jobFilter = (JobFilterBinding) bindings[3];
        // Registers the include as owned by this binding, so a rebind the include requests is
        // routed through this one.
        setContainedBinding(this.jobFilter);
        this.bottomBar = (BottomBarBinding) bindings[4];
        setContainedBinding(this.bottomBar);
        this.appBar = (AppBarLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[6];
        this.titleText = (EvelynTextView) bindings[7];
        this.layoutContent = (LinearLayout) bindings[8];
        this.recyclerView = (RecyclerView) bindings[9];
        // Records this binding on the root view, which lets a later lookup on the same root find
        // it instead of building another.
        setRootTag(root);
        // Starts with everything dirty so the first pass fills all views; this replaces the
        // field's -1L start value with the full-rebind bit alone.
        invalidateAll();
    }

    public static HomeBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root's tag must be exactly the home layout's tag; a root from any other layout, or
        // with no tag, is rejected with a RuntimeException.
        if (!"layout/activity_home_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new HomeBinding(bindingComponent, root);
    }

    /**
     * Marks bit 0x2 and notifies observers of property 5, then schedules a rebind instead of
     * running it here.
     */
    public void setActivity(HomeActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(Size ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Any id other than 5 or 6, such as 14, returns false without an exception. A value of the
     * wrong type for 5 or 6 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 6 are the activity and the Size, as in job_filter.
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
        // Always false: the binding observes no fields of its own, so no field change schedules a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags in one locked step means a setter that runs concurrently
        // either lands in this pass or sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pass works from local copies, so a setter called during it can't change a value
        // halfway through.
        jobmanager.evelynsoftware.com.evelyn.ui.home.HomeActivity activity = this.activity;
        jobmanager.evelynsoftware.com.evelyn.model2.Size viewModel = this.viewModel;
        View.OnClickListener activityOnClickMenuAndroidViewViewOnClickListener = null;

        // 0x6 means new activity (0x2) or full rebind (0x4). With no activity the listener stays
        // null and the menu button's click handler is cleared.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activity != null) {
                    // read (activity::onClickMenu)::android.view.View.OnClickListener
                    jobmanager.evelynsoftware.com.evelyn.databinding.HomeBinding.MenuClickListener menuClick = menuListener;
                    // The listener is created once and retargeted on later passes.
                    if (menuClick == null) {
                        menuClick = new jobmanager.evelynsoftware.com.evelyn.databinding.HomeBinding.MenuClickListener();
                        menuListener = menuClick;
                    }
                    activityOnClickMenuAndroidViewViewOnClickListener = menuClick.init(activity);
                }
        }
        // 0x5 means new Size (0x1) or full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                this.jobFilter.setViewModel(viewModel);
        }
        // Example: after setViewModel alone the flags are 0x1. Because 0x1 & 0x6 is 0, the
        // listener and both activities are left as they were, while 0x1 & 0x5 passes the new Size
        // to job_filter.
        if ((dirtyFlags & 0x6L) != 0) {

                this.menuButton.setOnClickListener(activityOnClickMenuAndroidViewViewOnClickListener);
                this.jobFilter.setActivity(activity);
                this.bottomBar.setActivity(activity);
        }
        // Runs after the values above have been pushed into the includes, so both bind them in
        // this same pass.
        executeBindingsOn(jobFilter);
        executeBindingsOn(bottomBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Changes waiting in job_filter or bottom_bar count as pending for the home screen too.
        if (jobFilter.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in every mask; a full rebind also invalidates both includes.
            dirtyFlags = 0x4L;
        }
        jobFilter.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class MenuClickListener implements View.OnClickListener{
        /**
         * The activity the click is forwarded to; each init call replaces it.
         */
        private HomeActivity value;
        /**
         * Returns null for a null activity, so a listener never reaches a view with a null target.
         */
        public MenuClickListener init(HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                // Forwards to whichever activity the last init stored.
                this.value.onClickMenu(arg0);
        }
    }
}
