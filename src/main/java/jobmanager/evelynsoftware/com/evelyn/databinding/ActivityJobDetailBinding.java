/*
 * Binds the job detail screen, which embeds child bindings for the job item, quick reply and
 * accept/deny layouts. setViewModel and setActivity set dirty bits. executeBindings then hands the
 * job and the activity down to the children and uses the job's progress and completion status to
 * choose which panel is visible. It also wires the notes and back clicks, then runs each child's
 * pending bindings in the same pass. hasPendingBindings and invalidateAll likewise cover this
 * binding and all three children.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView;
import jobmanager.evelynsoftware.com.evelyn.ui.home.JobDetailActivity;

public class ActivityJobDetailBinding extends ViewDataBinding {

    /**
     * Thirteen slots. The includes are declared on slot 2, the inner relative layout, and fill
     * slots 4, 5 and 6 with the child bindings for job_item, quick_reply and accept_deny, in that
     * order.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(2, 
            new String[] {"job_item", "quick_reply", "accept_deny"},
            new int[] {4, 5, 6},
            new int[] {R.layout.job_item, R.layout.quick_reply, R.layout.accept_deny});
        // Ids map slots 7 to 12. The root at slot 0 and slots 1 to 3 (back button, inner layout,
        // notes button) have their tags reset in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_view, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.textView4, 11);
        sViewsWithIds.put(R.id.lbl_job_details, 12);
    }

    public final AcceptDenyBinding acceptDenyLayout;

    public final AppBarLayout appBar;

    public final EvelynButton notesButton;

    public final ImageView backButton;

    public final JobItemBinding jobItemLayout;

    public final EvelynTextView jobDetailsLabel;

    public final LinearLayout detailLinearLayout;

    public final FrameLayout contentFrame;

    public final LinearLayout mainView;

    private final RelativeLayout rootLayout;
    private NotesClickListener notesListener;

    private DetailBackClickListener backListener;

    private JobDetailActivity activity;
    private Job viewModel;

    public final Toolbar toolbar;

    public final EvelynTextView titleText;

    public final QuickReplyBinding quickReplyLayout;
    /**
     * Bits: 0x1 accept/deny child changed, 0x2 quick reply child changed, 0x4 new activity, 0x8
     * new job, 0x10 full refresh. Bits 0x20 to 0x400 are set only on the local copy during
     * executeBindings. The all-ones start is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityJobDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed slots: 0 for the accept/deny child and 1 for the quick reply
        // child, matching onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.acceptDenyLayout = (AcceptDenyBinding) bindings[6];
        // Records this binding as the child's container, so a rebind the child requests goes
        // through this binding.
        setContainedBinding(this.acceptDenyLayout);
        this.appBar = (AppBarLayout) bindings[8];
        this.notesButton = (EvelynButton) bindings[3];
        this.notesButton.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.jobItemLayout = (JobItemBinding) bindings[4];
        setContainedBinding(this.jobItemLayout);
        this.jobDetailsLabel = (EvelynTextView) bindings[12];
        this.detailLinearLayout = (LinearLayout) bindings[10];
        this.contentFrame = (FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.mainView = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.quickReplyLayout = (QuickReplyBinding) bindings[5];
        setContainedBinding(this.quickReplyLayout);
        this.titleText = (EvelynTextView) bindings[11];
        this.toolbar = (Toolbar) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    public static ActivityJobDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_jobdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJobDetailBinding(bindingComponent, view);
    }
    /**
     * Field 0 of the child sets 0x1; other field ids are ignored.
     */
    private boolean onAcceptDenyChanged(AcceptDenyBinding localAcceptDeny, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuickReplyChanged(QuickReplyBinding localQuickReply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8 and requests a rebind; executeBindings then hands the new job to all three
     * children.
     */
    public void setViewModel(Job viewModel) {

        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // 8 and 5 are the ids that setVariable maps to the job and the activity.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setActivity(JobDetailActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
        // Slot 0 holds the accept/deny child and slot 1 the quick reply child; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onAcceptDenyChanged((AcceptDenyBinding) object, fieldId);
            case 1 :
                return onQuickReplyChanged((QuickReplyBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change made while the pass runs is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelProgress = 0;
        boolean progressNot100 = false;
        boolean progressIs100 = false;
        int quickReplyVisibility = 0;
        boolean acceptDenyShown = false;
        int acceptDenyVisibility = 0;
        JobDetailActivity activity = this.activity;
        Job viewModel = this.viewModel;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityOnClickNotesJavaLangObjectNullObjectNull = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityOnClickBackJavaLangObjectNullObjectNull = null;
        // 0x14 is a new activity (0x4) or a full refresh (0x10). A null activity leaves both
        // listeners null, so the notes and back handlers are cleared.
        if ((dirtyFlags & 0x14L) != 0) {



                if (activity != null) {
                    // read activity::onClickNotes()
                    if (notesListener == null) {
                        notesListener = new NotesClickListener();
                    }
                    notesListener = notesListener.setActivity(activity);
                    androidViewViewOnClickListenerActivityOnClickNotesJavaLangObjectNullObjectNull = notesListener;
                    // read activity::onClickBack()
                    if (backListener == null) {
                        backListener = new DetailBackClickListener();
                    }
                    backListener = backListener.setActivity(activity);
                    androidViewViewOnClickListenerActivityOnClickBackJavaLangObjectNullObjectNull = backListener;
                }
        }
        // 0x18 is a new job (0x8) or a full refresh. With no job the progress stays 0 and is
        // treated as unfinished.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }

                // The branch bits go only into the local copy. Of these, 0x400, set when progress
                // is exactly 100, decides below whether completionStatus is read.
                progressNot100 = viewModelProgress != 100;
                progressIs100 = viewModelProgress == 100;
                if((dirtyFlags & 0x18L) != 0) {
                    if(progressNot100) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(progressIs100) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // quick reply is shown while the progress is not 100
                quickReplyVisibility = progressNot100 ? View.VISIBLE : View.GONE;
        }
        // completionStatus is read only when progress is 100; for any other progress
        // acceptDenyShown keeps its false default.
        if ((dirtyFlags & 0x400L) != 0) {

                int viewModelCompletionStatus = 0;
                if (viewModel != null) {
                    // read viewModel.completionStatus
                    viewModelCompletionStatus = viewModel.getCompletionStatus();
                }

                acceptDenyShown = viewModelCompletionStatus == 1;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: progress 100 with status 1 makes accept/deny VISIBLE and quick reply GONE.
            // Progress 40 makes quick reply VISIBLE and accept/deny GONE without reading the
            // status. Progress 100 with status 2 hides both.
            if (!progressIs100) {
                acceptDenyShown = false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if(acceptDenyShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // accept/deny is shown only when the progress is 100 and the completion status is 1
            acceptDenyVisibility = acceptDenyShown ? View.VISIBLE : View.GONE;

            this.acceptDenyLayout.getRoot().setVisibility(acceptDenyVisibility);
            // Every child gets the job on each job pass, including null when none is set.
            this.acceptDenyLayout.setViewModel(viewModel);
            this.jobItemLayout.setViewModel(viewModel);
            this.quickReplyLayout.getRoot().setVisibility(quickReplyVisibility);
            this.quickReplyLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The accept/deny child sets its activity bit here, so the executeBindingsOn call
            // below rewires its deny button in this same pass.
            this.acceptDenyLayout.setActivity(activity);
            this.notesButton.setOnClickListener(androidViewViewOnClickListenerActivityOnClickNotesJavaLangObjectNullObjectNull);
            this.backButton.setOnClickListener(androidViewViewOnClickListenerActivityOnClickBackJavaLangObjectNullObjectNull);
            this.quickReplyLayout.setActivity(activity);
        }
        // Runs each child's own pending bindings now, so the values handed down above reach the
        // child views in the same pass.
        executeBindingsOn(this.jobItemLayout);
        executeBindingsOn(this.quickReplyLayout);
        executeBindingsOn(this.acceptDenyLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any child still has bits set; the children are asked in
            // the order they are executed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.jobItemLayout.hasPendingBindings()) {
            return true;
        }
        if (this.quickReplyLayout.hasPendingBindings()) {
            return true;
        }
        if (this.acceptDenyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside both 0x14 and 0x18, so the next pass redoes the listeners, the
            // visibility and the child data; each child is fully invalidated too.
            dirtyFlags = 0x10L;
        }
        this.jobItemLayout.invalidateAll();
        this.quickReplyLayout.invalidateAll();
        this.acceptDenyLayout.invalidateAll();
        requestRebind();
    }
    /**
     * Forwards back clicks to the activity's onClickBack; setActivity gives null for a null
     * activity, so no handler is installed.
     */
    public static class DetailBackClickListener implements android.view.View.OnClickListener{
        private JobDetailActivity activity;

        public DetailBackClickListener setActivity(JobDetailActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClickBack(arg0);
        }
    }

    /**
     * Forwards notes button clicks to onClickNotes and, like the back listener, is reused across
     * passes.
     */
    public static class NotesClickListener implements android.view.View.OnClickListener{
        private JobDetailActivity activity;

        public NotesClickListener setActivity(JobDetailActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClickNotes(arg0);
        }
    }
}
