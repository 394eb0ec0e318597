/*
 * Binds the contact form screen. The topic and message fields are kept in two-way sync with a
 * ProfileForm, and five views forward their clicks to ContactActivity methods. setViewModel
 * observes the form in slot 0, so its property changes arrive through onFieldChange and
 * onViewModelChanged, which set dirty bits; setActivity sets a bit of its own. executeBindings
 * snapshots and clears those bits, reads the title and description only when their bits are set
 * and writes them into the edit texts. It rewires the click listeners only for a new activity or a
 * full refresh. Text the user types flows the other way through titleCallback and
 * descriptionCallback, which write into whichever form is current.
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.LabelToggle;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.model.request.ProfileForm;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynEditText;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynTextView;
import jobmanager.evelynsoftware.com.evelyn.ui.home.ContactActivity;

public class ActivityContactBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes =
            null;
    /**
     * Slots 7 to 22 are found by id. Slots 0 to 6 (the root, back button, topic and message edits,
     * and the reply, home and contact buttons) are the views whose tags the constructor resets.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Toolbar actionBarToolbar;

    public final AppBarLayout appBar;

    public final RelativeLayout bottomBar;

    public final EvelynButton replyButton;

    public final LabelToggle callMeToggle;

    public final LabelToggle deliveryToggle;

    public final View divider;

    public final EvelynEditText topicEdit;

    public final EvelynEditText messageEdit;

    public final SingleSelectToggleGroup groupOptions;

    public final ImageView backButton;

    public final LinearLayout linearLayout;
    /**
     * Shared by executeBindings, which reads the title and description from it, and by the two
     * callbacks, which write typed text into it.
     */
    private ProfileForm viewModel;
    /**
     * Each listener object is created when first needed and then reused, repointed at the current
     * activity on every listener pass.
     */
    private TopicClickListener topicListener;
    private final RelativeLayout rootView;
    private final EvelynButton homeButton;
    private final EvelynButton contactButton;

    public final EvelynTextView quickReplyText;

    public final LabelToggle quoteToggle;

    public final EvelynTextView messageLabel;

    public final EvelynTextView topicLabel;

    public final EvelynTextView titleText;
    private HomeClickListener homeListener;
    private ReplyClickListener replyListener;
    private ContactBackClickListener contactBackListener;

    private ContactActivity activity;

    public final Toolbar toolbar;

    public final LinearLayout toolbarMenuContainer;

    public final LabelToggle updateToggle;
    private ContactClickListener contactListener;
    /**
     * Runs when the topic text changes and copies the text into the current form's title. With no
     * form set, the typed text stays only in the view.
     */
    private InverseBindingListener titleCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String title = TextViewBindingAdapter.getTextString(topicEdit);
            // The form is read once into a local, so the null check and the write below see the
            // same object.
            ProfileForm form = viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (form) != (null);
            if (viewModelJavaLangObjectNull) {




                form.setTitle(title);
            }
        }
    };
    /**
     * Mirrors titleCallback for the message field: the text of messageEdit goes into the form's
     * description.
     */
    private InverseBindingListener descriptionCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String description = TextViewBindingAdapter.getTextString(messageEdit);
            ProfileForm form = viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (form) != (null);
            if (viewModelJavaLangObjectNull) {




                form.setDescription(description);
            }
        }
    };
    /**
     * Bits: 0x1 new form or whole-form change, 0x2 new activity, 0x4 title change, 0x8 description
     * change, 0x10 full refresh. The -1 start is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.textView14, 11);
        sViewsWithIds.put(R.id.text_lbl_message, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.quick_reply, 14);
        sViewsWithIds.put(R.id.group_options, 15);
        sViewsWithIds.put(R.id.update, 16);
        sViewsWithIds.put(R.id.quote, 17);
        sViewsWithIds.put(R.id.callme, 18);
        sViewsWithIds.put(R.id.delivery, 19);
        sViewsWithIds.put(R.id.bottomBar, 20);
        sViewsWithIds.put(R.id.actionbarT, 21);
        sViewsWithIds.put(R.id.toolbarmenucontainer, 22);
    }

    public ActivityContactBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed slot; setViewModel uses it as slot 0 for the form.
        super(bindingComponent, root, 1);
        // Fills 23 slots from the view tree; each is then cast to the type the layout declares for
        // it.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.actionBarToolbar = (Toolbar) bindings[21];
        this.appBar = (AppBarLayout) bindings[7];
        this.bottomBar = (RelativeLayout) bindings[20];
        this.replyButton = (EvelynButton) bindings[4];
        this.replyButton.setTag(null);
        this.callMeToggle = (LabelToggle) bindings[18];
        this.deliveryToggle = (LabelToggle) bindings[19];
        this.divider = (View) bindings[13];
        this.topicEdit = (EvelynEditText) bindings[2];
        this.topicEdit.setTag(null);
        this.messageEdit = (EvelynEditText) bindings[3];
        this.messageEdit.setTag(null);
        this.groupOptions = (SingleSelectToggleGroup) bindings[15];
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.linearLayout = (LinearLayout) bindings[9];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.homeButton = (EvelynButton) bindings[5];
        this.homeButton.setTag(null);
        this.contactButton = (EvelynButton) bindings[6];
        this.contactButton.setTag(null);
        this.quickReplyText = (EvelynTextView) bindings[14];
        this.quoteToggle = (LabelToggle) bindings[17];
        this.messageLabel = (EvelynTextView) bindings[12];
        this.topicLabel = (EvelynTextView) bindings[11];
        this.titleText = (EvelynTextView) bindings[10];
        this.toolbar = (Toolbar) bindings[8];
        this.toolbarMenuContainer = (LinearLayout) bindings[22];
        this.updateToggle = (LabelToggle) bindings[16];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Throws unless the view carries this layout's marker tag.
     */
    public static ActivityContactBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactBinding(bindingComponent, view);
    }
    // field id 0 marks the whole view model as changed; 17 feeds the title, 12 the description
    private boolean onViewModelChanged(ProfileForm viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property of the form leaves the views as they are.
        return false;
    }

    public void setViewModel(ProfileForm viewModel) {
        // Moves observation from the previous form to the new one in slot 0, so later property
        // changes reach onFieldChange only from the current form.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 7 is the id that setVariable maps to the form, and 4, below, the one for the activity.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setActivity(ContactActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not declared in this
        // layout.
        if (7 == variableId) {
            setViewModel((ProfileForm) variable);
        }
        else if (4 == variableId) {
            setActivity((ContactActivity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, holding the form, is the only slot handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ProfileForm) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change made during this pass is kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitleJavaLangString = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityOnSubmitReplyJavaLangObjectNullObjectNull = null;
        ProfileForm viewModel = this.viewModel;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityOnClickHomeJavaLangObjectNullObjectNull = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityOnClickTopicJavaLangObjectNullObjectNull = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityOnClickBackJavaLangObjectNullObjectNull = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityOnClickContactJavaLangObjectNullObjectNull = null;
        ContactActivity activity = this.activity;
        String viewModelDescriptionJavaLangString = null;
        // 0x1d joins the form bits 0x1, 0x4 and 0x8 with the full refresh 0x10. Title reads use
        // 0x15 (no 0x8) and description reads use 0x19 (no 0x4). Example: a title-only change
        // (field 17) gives 0x4; 0x4 & 0x15 = 0x4 but 0x4 & 0x19 = 0, so only getTitle runs and
        // only topicEdit is updated.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleJavaLangString = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescriptionJavaLangString = viewModel.getDescription();
                    }
            }
        }
        // 0x12 is a new activity (0x2) or a full refresh (0x10). With a null activity all five
        // listener locals stay null, so the setters below clear every click handler.
        if ((dirtyFlags & 0x12L) != 0) {



                if (activity != null) {
                    // read activity::onSubmitReply()
                    if (replyListener == null) {
                        replyListener = new ReplyClickListener();
                    }
                    // Points the reused listener at the current activity; it returns itself here
                    // because the activity was checked as non-null.
                    replyListener = replyListener.setActivity(activity);
                    androidViewViewOnClickListenerActivityOnSubmitReplyJavaLangObjectNullObjectNull = replyListener;
                    // read activity::onClickHome()
                    if (homeListener == null) {
                        homeListener = new HomeClickListener();
                    }
                    homeListener = homeListener.setActivity(activity);
                    androidViewViewOnClickListenerActivityOnClickHomeJavaLangObjectNullObjectNull = homeListener;
                    // read activity::onClickTopic()
                    if (topicListener == null) {
                        topicListener = new TopicClickListener();
                    }
                    topicListener = topicListener.setActivity(activity);
                    androidViewViewOnClickListenerActivityOnClickTopicJavaLangObjectNullObjectNull = topicListener;
                    // read activity::onClickBack()
                    if (contactBackListener == null) {
                        contactBackListener = new ContactBackClickListener();
                    }
                    contactBackListener = contactBackListener.setActivity(activity);
                    androidViewViewOnClickListenerActivityOnClickBackJavaLangObjectNullObjectNull = contactBackListener;
                    // read activity::onClickContact()
                    if (contactListener == null) {
                        contactListener = new ContactClickListener();
                    }
                    contactListener = contactListener.setActivity(activity);
                    androidViewViewOnClickListenerActivityOnClickContactJavaLangObjectNullObjectNull = contactListener;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.replyButton.setOnClickListener(androidViewViewOnClickListenerActivityOnSubmitReplyJavaLangObjectNullObjectNull);
            // topicEdit gets a click handler as well as its text, so tapping the topic field calls
            // onClickTopic.
            this.topicEdit.setOnClickListener(androidViewViewOnClickListenerActivityOnClickTopicJavaLangObjectNullObjectNull);
            this.backButton.setOnClickListener(androidViewViewOnClickListenerActivityOnClickBackJavaLangObjectNullObjectNull);
            this.homeButton.setOnClickListener(androidViewViewOnClickListenerActivityOnClickHomeJavaLangObjectNullObjectNull);
            this.contactButton.setOnClickListener(androidViewViewOnClickListenerActivityOnClickContactJavaLangObjectNullObjectNull);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With no form, a null title is passed on unchanged. setText skips a text equal to the
            // current one, so echoing a title just written back by titleCallback does not set
            // it again.
            TextViewBindingAdapter.setText(this.topicEdit, viewModelTitleJavaLangString);
        }
        // Only a full refresh (0x10) installs the text watchers. The constructor's invalidateAll
        // sets that bit, so the first pass attaches them, and later passes started by a setter
        // leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.topicEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleCallback);
            TextViewBindingAdapter.setTextWatcher(this.messageEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for 0x19: a new form, a description change or a full refresh; with no form set
            // the text passed is null.
            TextViewBindingAdapter.setText(this.messageEdit, viewModelDescriptionJavaLangString);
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
            // Assigns rather than ORs. 0x10 alone falls inside every mask that executeBindings
            // checks, so the next pass rebinds every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * Each of the five listener classes holds one activity and forwards a click, with the clicked
     * view, to one activity method. They differ only in the method they call.
     */
    public static class ContactClickListener implements android.view.View.OnClickListener{
        private ContactActivity activity;

        public ContactClickListener setActivity(ContactActivity activity) {
            this.activity = activity;
            // A null activity gives null so that no handler is installed; executeBindings only
            // passes a non-null one.
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClickContact(arg0);
        }
    }

    /**
     * Forwards clicks on the back image to onClickBack.
     */
    public static class ContactBackClickListener implements android.view.View.OnClickListener{
        private ContactActivity activity;

        public ContactBackClickListener setActivity(ContactActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClickBack(arg0);
        }
    }

    /**
     * Forwards clicks on the reply button to onSubmitReply.
     */
    public static class ReplyClickListener implements android.view.View.OnClickListener{
        private ContactActivity activity;

        public ReplyClickListener setActivity(ContactActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onSubmitReply(arg0);
        }
    }

    /**
     * Forwards clicks on the home button to onClickHome.
     */
    public static class HomeClickListener implements android.view.View.OnClickListener{
        private ContactActivity activity;

        public HomeClickListener setActivity(ContactActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClickHome(arg0);
        }
    }

    /**
     * Forwards clicks on the topic field to onClickTopic.
     */
    public static class TopicClickListener implements android.view.View.OnClickListener{
        private ContactActivity activity;

        public TopicClickListener setActivity(ContactActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClickTopic(arg0);
        }
    }
}
