/*
 * Connects the new-RFQ screen's view tree to a NewRFQActivity and routes clicks on its fields,
 * buttons and file card to methods on that activity. The constructor takes each view from the tree
 * by its binding index, and seven small listener objects each forward one kind of click to the
 * activity. setActivity sets bit 0x1 in dirtyFlags and invalidateAll sets bit 0x2; both request a
 * rebind. executeBindings then takes and clears those bits under the object lock. If either bit
 * was set, it attaches the listeners to three fields, three buttons and the file card, or removes
 * them all when no activity is set.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynEditText;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView;
import jobmanager.evelynsoftware.com.evelyn.ui.rfq.NewRFQActivity;

public class ActivityNewRfqBinding extends ViewDataBinding{
	
	/**
	 * Null, so mapBindings looks up no included layouts for this tree.
	 */
	private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views that carry no binding tag to their slot in the bindings array. Slots 8
     * to 21 are filled by id lookup, while slots 0 to 7 come from tagged views, which is why only
     * those eight get setTag(null) in the constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
	
	static {
		viewIdMap.put(R.id.appBar, 8);
		viewIdMap.put(R.id.toolbar, 9);
		viewIdMap.put(R.id.textView4, 10);
		viewIdMap.put(R.id.file_result, 11);
		viewIdMap.put(R.id.file_picker, 12);
		viewIdMap.put(R.id.txt_plus, 13);
		viewIdMap.put(R.id.txt_upload, 14);
		viewIdMap.put(R.id.mTextFile, 15);
		viewIdMap.put(R.id.textView14, 16);
		viewIdMap.put(R.id.textView15, 17);
		viewIdMap.put(R.id.textView16, 18);
		viewIdMap.put(R.id.bottomBar, 19);
		viewIdMap.put(R.id.actionbarT, 20);
		viewIdMap.put(R.id.toolbarmenucontainer, 21);
	}
	
	// Views
  public final Toolbar actionBarToolbar;
  public final AppBarLayout appBar;
  public final RelativeLayout bottomBar;
  public final EvelynButton submitButton;
  public final EvelynEditText addOnField;
  public final EvelynEditText designField;
  public final EvelynEditText processField;
  public final RelativeLayout filePicker;
  public final ImageView fileResult;
  public final RelativeLayout containerLayout;
  public final EvelynTextView fileNameText;
  private final android.support.v7.widget.CardView fileCard;
  private final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton homeButton;
  private final jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton contactButton;
  public final EvelynTextView step1Label;
  public final EvelynTextView step2Label;
  public final EvelynTextView step3Label;
  public final EvelynTextView headerLabel;
  public final android.support.v7.widget.Toolbar toolbar;
  public final LinearLayout menuContainer;
  public final EvelynTextView plusLabel;
  public final EvelynTextView uploadLabel;
  
  //variables
  private NewRFQActivity activity;
  /**
   * Each listener is created on the first bind that has an activity and then kept for the life of
   * the binding, so later rebinds reuse the same instance.
   */
  private NewRfqDesignClickListener designListener;
  private NewRfqHomeClickListener homeListener;
  private NewRfqAddOnClickListener addOnListener;
  private NewRfqSubmitClickListener submitListener;
  private NewRfqFileClickListener fileListener;
  private NewRfqContactClickListener contactListener;
  private NewRfqProcessClickListener processListener;
  
  
   
    /**
     * Reads the views out of a 22-slot array filled by mapBindings. Each index must match the slot
     * given in viewIdMap or the layout's tags; otherwise a cast fails or the wrong view is bound.
     */
    public ActivityNewRfqBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap);
        this.actionBarToolbar = (Toolbar) bindings[20];
        this.appBar = (AppBarLayout) bindings[8];
        this.bottomBar = (RelativeLayout) bindings[19];
        this.submitButton = (EvelynButton) bindings[5];
        // Clears the binding tag once the view is resolved, as is done for each slot from 0 to 7
        // that was found by its tag rather than its id.
        this.submitButton.setTag(null);

        this.addOnField = (EvelynEditText) bindings[2];
        this.addOnField.setTag(null);

        this.designField = (EvelynEditText) bindings[4];
        this.designField.setTag(null);

        this.processField = (EvelynEditText) bindings[3];
        this.processField.setTag(null);
        this.filePicker = (RelativeLayout) bindings[12];
        this.fileResult = (ImageView) bindings[11];
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.fileNameText = (EvelynTextView) bindings[15];
        // Private because only executeBindings uses it, to attach the file click listener.
        this.fileCard = (android.support.v7.widget.CardView) bindings[1];
        this.fileCard.setTag(null);
        this.homeButton = (EvelynButton) bindings[6];
        this.homeButton.setTag(null);
        this.contactButton = (EvelynButton) bindings[7];
        this.contactButton.setTag(null);
        this.step1Label = (EvelynTextView) bindings[16];
        this.step2Label = (EvelynTextView) bindings[17];

        this.step3Label = (EvelynTextView) bindings[18];

        this.headerLabel = (EvelynTextView) bindings[10];


        this.toolbar = (android.support.v7.widget.Toolbar) bindings[9];


        this.menuContainer = (LinearLayout) bindings[21];
        this.plusLabel = (EvelynTextView) bindings[13];

        this.uploadLabel = (EvelynTextView) bindings[14];

        // Stores this binding on the root view. invalidateAll then marks the whole binding dirty,
        // so the first pass attaches or clears every listener.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The initializer sets every bit (-1) before the constructor body runs, since Java runs
     * instance initializers first; invalidateAll in the constructor then replaces that with just
     * 0x2.
     */
    private long dirtyFlags = -1L;

    /**
     * Throws unless the view's tag is this layout's marker string; a null tag also throws, because
     * equals(null) is false.
     */
    public static ActivityNewRfqBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_new_rfq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewRfqBinding(bindingComponent, view);
    }


    /**
     * Any value, null included, sets bit 0x1 and requests a rebind. With null, executeBindings
     * hands a null listener to every clickable view.
     */
    public void setActivity(NewRFQActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under variable id 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Returns true only for variable id 4 and casts the value to NewRFQActivity, so a value of
     * another type under that id throws ClassCastException. Every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (4 == variableId) {
            setActivity((NewRFQActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Always false: the superclass was told of zero observed fields, so no field change here marks
     * anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears dirtyFlags under the lock before binding, so a setActivity that arrives
     * during the pass sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NewRfqDesignClickListener designClick = null;
        NewRfqHomeClickListener homeClick=null;
        NewRfqAddOnClickListener addOnClick=null;
        NewRfqSubmitClickListener submitClick=null;
        NewRfqFileClickListener fileClick=null;
        NewRfqContactClickListener contactClick=null;
        NewRfqProcessClickListener processClick=null;
        
        // Reads the field once, so the whole pass uses a single activity value.
        NewRFQActivity activity = this.activity;

        // Mask 0x3 covers both an activity change (0x1) and a full invalidation (0x2). For
        // example, right after the constructor dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so
        // this runs even before any activity is set.
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {

                // withActivity points the reused listener at the current activity and returns it,
                // so each local ends up holding either the listener or null.
                if (this.designListener== null) {
                    this.designListener = new NewRfqDesignClickListener();
                }
                designClick = this.designListener.withActivity(activity);

                if (this.homeListener== null) {
                    this.homeListener = new NewRfqHomeClickListener();
                }
                homeClick = this.homeListener.withActivity(activity);

                if (this.addOnListener== null) {
                    this.addOnListener = new NewRfqAddOnClickListener();
                }
                addOnClick = this.addOnListener.withActivity(activity);

                if (this.submitListener== null) {
                    this.submitListener = new NewRfqSubmitClickListener();
                }
                submitClick = this.submitListener.withActivity(activity);

                if (this.fileListener== null) {
                    this.fileListener = new NewRfqFileClickListener();
                }
                fileClick = this.fileListener.withActivity(activity);

                if (this.contactListener== null) {
                    this.contactListener = new NewRfqContactClickListener();
                }
                contactClick = this.contactListener.withActivity(activity);

                if (this.processListener== null) {
                    this.processListener = new NewRfqProcessClickListener();
                }
                processClick = this.processListener.withActivity(activity);

            }
        }


        // Uses the same mask as the block above, so when the activity is null all seven views
        // receive null and lose any listener set earlier.
        if ((dirtyFlags & 0x3L) != 0) {

            this.designField.setOnClickListener(designClick);
            
            this.homeButton.setOnClickListener(homeClick);
            
            this.addOnField.setOnClickListener(addOnClick);
            
            this.submitButton.setOnClickListener(submitClick);
            
            this.fileCard.setOnClickListener(fileClick);
            
            this.contactButton.setOnClickListener(contactClick);
            
            this.processField.setOnClickListener(processClick);
        }


    }

    /**
     * True while any dirty bit is set: from construction until the first executeBindings, and
     * again after each setActivity or invalidateAll.
     */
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
     * Replaces the flags with 0x2 rather than OR-ing it in, which drops a pending 0x1. Nothing is
     * lost, because 0x2 alone passes the 0x3 mask in executeBindings and the current activity is
     * read there anyway.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
	
// Listener Stub Implementations
    public static class NewRfqDesignClickListener implements View.OnClickListener{
        private NewRFQActivity activity;

        /**
         * Stores the activity and returns this, or null when the activity is null, so the result
         * can go straight to setOnClickListener.
         */
        public NewRfqDesignClickListener withActivity(NewRFQActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
        	
            // Forwards the click to whichever activity the last withActivity call stored.
            this.activity.onClickDesign(view);
        }
    }
    /**
     * Same pattern as the design listener; clicks go to onClickHome.
     */
    public static class NewRfqHomeClickListener implements View.OnClickListener{
        private NewRFQActivity activity;

        public NewRfqHomeClickListener withActivity(NewRFQActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
        	
            this.activity.onClickHome(view);
        }
    }
    public static class NewRfqAddOnClickListener implements View.OnClickListener{
        private NewRFQActivity activity;

        public NewRfqAddOnClickListener withActivity(NewRFQActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
        	
            this.activity.onClickAddOn(view);
        }
    }
    
    /**
     * Same pattern; the submit button's clicks go to onSubmit.
     */
    public static class NewRfqSubmitClickListener implements View.OnClickListener{
        private NewRFQActivity activity;

        public NewRfqSubmitClickListener withActivity(NewRFQActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
        	
            this.activity.onSubmit(view);
        }
    }
    
    /**
     * Same pattern; clicks on the file card go to onClickFile.
     */
    public static class NewRfqFileClickListener implements View.OnClickListener{
        private NewRFQActivity activity;

        public NewRfqFileClickListener withActivity(NewRFQActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
        	
            this.activity.onClickFile(view);
        }
    }
    
    public static class NewRfqProcessClickListener implements View.OnClickListener{
        private NewRFQActivity activity;

        public NewRfqProcessClickListener withActivity(NewRFQActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
        	
            this.activity.onClickProcess(view);
        }
    }
    
    public static class NewRfqContactClickListener implements View.OnClickListener{
        private NewRFQActivity activity;

        public NewRfqContactClickListener withActivity(NewRFQActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
        	
            this.activity.onClickContact(view);
        }
    }
}
