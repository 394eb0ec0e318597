/*
 * Connects the bottom bar layout to a HomeActivity so that its home and contact buttons forward
 * clicks to that activity. setActivity sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears those flags under the lock and, when either bit is present,
 * attaches the two reused listeners, or null listeners when no activity is set. The root toolbar
 * and both buttons are found by their tags in slots 0 to 2, while the menu container comes from
 * the id map in slot 3.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton;
import jobmanager.evelynsoftware.com.evelyn.ui.home.HomeActivity;

public class BottomBarBinding extends ViewDataBinding{
	
	private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
	
	static {
		// Only the menu container is found by id. Slots 0 to 2 are tagged views, so the array
		// passed to mapBindings has four slots.
		viewIdMap.put(R.id.toolbarmenucontainer, 3);
	}
	
	// Views
    public final Toolbar toolbar;
    private final EvelynButton homeButton;
    private final EvelynButton contactButton;
    public final LinearLayout menuContainer;
    
  //variables
    private HomeActivity activity;
    private BottomBarHomeClickListener homeListener;
    private BottomBarContactClickListener contactListener;
  
   
    public BottomBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        // Slot 0 is the root toolbar; like the two buttons, its tag is cleared after lookup.
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.homeButton = (EvelynButton) bindings[1];
        this.homeButton.setTag(null);
        this.contactButton = (EvelynButton) bindings[2];
        this.contactButton.setTag(null);
        this.menuContainer = (LinearLayout) bindings[3];
        
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to -1 by the initializer before the constructor body runs, then replaced with 0x2 by
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * Throws unless the view carries the bottom bar's layout tag; a null tag also fails the check.
     */
    public static BottomBarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/bottom_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomBarBinding(bindingComponent, view);
    }


    /**
     * Reached through setVariable under variable id 5. A null activity still sets the flag, and
     * the next pass then clears both buttons' listeners.
     */
    public void setActivity(HomeActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    /**
     * Handles only id 5, and the cast throws for a value that is not a HomeActivity; other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (5 == variableId) {
            setActivity((HomeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so changes made during the pass schedule
     * another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BottomBarHomeClickListener homeClick = null;
        BottomBarContactClickListener contactClick=null;
        
        HomeActivity activity = this.activity;

        // 0x3 matches either an activity change or a full invalidation. For example, flags of 0x1
        // after setActivity give 0x1 & 0x3 = 0x1, so both listeners are repointed.
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {

                if (this.homeListener== null) {
                    this.homeListener = new BottomBarHomeClickListener();
                }
                homeClick = this.homeListener.withActivity(activity);

                if (this.contactListener== null) {
                    this.contactListener = new BottomBarContactClickListener();
                }
                contactClick = this.contactListener.withActivity(activity);
                

            }
        }


        // Null listeners here remove the buttons' handlers when no activity is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.homeButton.setOnClickListener(homeClick);
            
            this.contactButton.setOnClickListener(contactClick);
        }


    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing it in; that value still triggers the 0x3
     * blocks.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
	
// Listener Stub Implementations
    public static class BottomBarHomeClickListener implements View.OnClickListener{
        private HomeActivity activity;

        /**
         * Returns null for a null activity so setOnClickListener removes the handler; otherwise it
         * repoints this instance and returns it.
         */
        public BottomBarHomeClickListener withActivity(HomeActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
        	
            this.activity.onClickHome(view);
        }
    }
    public static class BottomBarContactClickListener implements View.OnClickListener{
        private HomeActivity activity;

        public BottomBarContactClickListener withActivity(HomeActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
        	
            this.activity.onClickContact(view);
        }
    }
}
