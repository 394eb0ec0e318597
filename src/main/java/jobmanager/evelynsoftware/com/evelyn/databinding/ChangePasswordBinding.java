/*
 * Binds the change-password layout to a ChangePasswordForm and a ChangePasswordFragment in both
 * directions. Setting the form registers it in observer slot 0, so its property-change events
 * reach onFieldChange and become dirty bits. The setters and invalidateAll also set bits and
 * request a rebind, and executeBindings reads the bits once and refreshes only the views they
 * cover. Text typed into the three password fields flows back into the form through the inverse
 * listeners. Clicks on the submit button go to the fragment's onSubmitClick. The dirtyFlags field
 * is the shared state, and after construction it is read and changed under synchronized(this).
 */
package jobmanager.evelynsoftware.com.evelyn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.model2.ChangePasswordForm;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynEditText;
import jobmanager.evelynsoftware.com.evelyn.ui.login.ChangePasswordFragment;

public class ChangePasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array for the views looked up by id; here the root
     * layout goes to slot 5 and the image to slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Form whose passwords and error messages are shown; may be null, in which case the next pass
     * gives the fields null text and null errors, and typed text is dropped.
     */
    private ChangePasswordForm viewModel;

    /**
     * Receiver of submit clicks; when null, the submit button has no click listener after the next
     * pass.
     */
    private ChangePasswordFragment presenter;

    /**
     * Created on the first pass that has a presenter and kept; later passes only re-point it at
     * the current presenter through init.
     */
    private jobmanager.evelynsoftware.com.evelyn.databinding.ChangePasswordBinding.PasswordClickListener passwordListener;

    /**
     * Runs when the confirm field's text changes, once its text watcher is installed on a full
     * rebind; copies the text into the form's confirm password, or drops it when no form is set.
     */
    private InverseBindingListener confirmPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmPassword = TextViewBindingAdapter.getTextString(confirmPasswordField);
            ChangePasswordForm form = viewModel;
            if (form != null) {
                form.setConfirmPassword(confirmPassword);
            }
        }
    };

    /**
     * Same pattern for the new password field, writing through setNewPassword.
     */
    private InverseBindingListener newPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPassword = TextViewBindingAdapter.getTextString(newPasswordField);
            ChangePasswordForm form = viewModel;
            if (form != null) {
                form.setNewPassword(newPassword);
            }
        }
    };

    /**
     * The old password field writes to setCurrentPassword, so the form's current password and the
     * view's old field hold the same value.
     */
    private InverseBindingListener oldPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String oldPassword = TextViewBindingAdapter.getTextString(oldPasswordField);
            ChangePasswordForm form = viewModel;
            if (form != null) {
                form.setCurrentPassword(oldPassword);
            }
        }
    };

    // Bit set of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    public final EvelynButton submitButton;

    public final ImageView imageView;

    public final RelativeLayout rootLayout;

    /**
     * Root view of the layout, taken from slot 0 of the mapped bindings.
     */
    private final ScrollView scrollView;

    public final EvelynEditText confirmPasswordField;

    public final EvelynEditText newPasswordField;

    public final EvelynEditText oldPasswordField;

    static {
        sViewsWithIds.put(R.id.lyt_root, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
    }

    /**
     * The 1 passed to the superclass is the number of observer slots, matching the single slot 0
     * used for the form. Seven slots are mapped: slots 5 and 6 are looked up by id through
     * sViewsWithIds, and the views in slots 0 to 4 have their tags cleared once mapped. The
     * closing invalidateAll replaces the initial -1 flags with the full-rebind bit and schedules
     * the first pass.
     */
    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.submitButton = (EvelynButton) bindings[4];
        this.submitButton.setTag(null);
        this.imageView = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[5];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.confirmPasswordField = (EvelynEditText) bindings[3];
        this.confirmPasswordField.setTag(null);
        this.newPasswordField = (EvelynEditText) bindings[2];
        this.newPasswordField.setTag(null);
        this.oldPasswordField = (EvelynEditText) bindings[1];
        this.oldPasswordField.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged with this layout's marker string; any other tag, null included,
     * throws a RuntimeException that names the tag it found.
     */
    public static ChangePasswordBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_change_password_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ChangePasswordBinding(bindingComponent, root);
    }
    /**
     * Field id 0 means the whole form changed; ids 2, 3 and 1 are the current, new and confirm
     * password errors. Any other id returns false, so no rebind is scheduled. That includes the
     * three password properties, whose text is refreshed only through id 0 or a new form.
     */
    private boolean onChangeViewModel(ChangePasswordForm ViewModel, int fieldId) {
        // Each branch only records a bit and returns true; the views are changed later, in
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration runs first so slot 0 stops listening to the previous form before the new
     * one is stored; bit 0x1 then forces the text and errors to be read again. Passing null
     * unregisters the slot and blanks the fields on the next pass.
     */
    public void setViewModel(ChangePasswordForm ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Raises this variable's own property id so observers of the binding learn of the change,
        // then schedules a rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * The presenter is not registered for change events; its bit 0x2 re-runs only the click
     * listener step.
     */
    public void setPresenter(ChangePasswordFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((ChangePasswordForm) variable);
        }
        else if (5 == variableId) {
            setPresenter((ChangePasswordFragment) variable);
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
                return onChangeViewModel((ChangePasswordForm) object, fieldId);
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
        java.lang.String viewModelCurrentPassword = null;
        java.lang.String viewModelConfirmPassword = null;
        View.OnClickListener presenterOnSubmitClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelCurrentPasswordErrorJavaLangString = null;
        java.lang.String viewModelNewPasswordErrorJavaLangString = null;
        jobmanager.evelynsoftware.com.evelyn.model2.ChangePasswordForm viewModel = this.viewModel;
        java.lang.String viewModelConfirmPasswordErrorJavaLangString = null;
        jobmanager.evelynsoftware.com.evelyn.ui.login.ChangePasswordFragment presenter = this.presenter;

        // 0x3d is every bit except the presenter's, so a presenter-only change skips all form
        // reads. Example: field id 3 sets 0x8; both 0x8 & 0x3d and 0x8 & 0x29 are non-zero, so
        // only the new password error is read and set, while 0x8 & 0x21 is zero and the typed text
        // is left alone.
        if ((dirtyFlags & 0x3dL) != 0) {



                // Text is read again only for a new or wholly changed form or a full rebind, so an
                // update that touches only an error never overwrites what the user is typing.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentPassword
                            viewModelCurrentPassword = viewModel.getCurrentPassword();







                            // read viewModel.newPassword
                            viewModelNewPassword = viewModel.getNewPassword();



                            // read viewModel.confirmPassword
                            viewModelConfirmPassword = viewModel.getConfirmPassword();
                        }
                }
                // The current password error is re-read on a new form, field id 2 or a full
                // rebind, and shown as the error on the old password field.
                if ((dirtyFlags & 0x25L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentPasswordError
                            viewModelCurrentPasswordErrorJavaLangString = viewModel.getCurrentPasswordError();
                        }
                }
                // The new password error is re-read on a new form, field id 3 or a full rebind,
                // and becomes the error on the new password field.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newPasswordError
                            viewModelNewPasswordErrorJavaLangString = viewModel.getNewPasswordError();
                        }
                }
                // The confirm password error is re-read on a new form, field id 1 or a full
                // rebind, and becomes the error on the confirm password field.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.confirmPasswordError
                            viewModelConfirmPasswordErrorJavaLangString = viewModel.getConfirmPasswordError();
                        }
                }
        }
        // Runs on a new presenter or a full rebind; with a null presenter the listener local stays
        // null.
        if ((dirtyFlags & 0x22L) != 0) {

                if (presenter != null) {
                    // read (presenter::onSubmitClick)::android.view.View.OnClickListener
                    ChangePasswordBinding.PasswordClickListener passwordClick = passwordListener;
                    // Makes the listener on first need and keeps it in passwordListener; later
                    // passes reuse it.
                    if (passwordClick == null) {
                        passwordClick = new ChangePasswordBinding.PasswordClickListener();
                        passwordListener = passwordClick;
                    }
                    // init returns the listener itself here, because the presenter is non-null
                    // inside this branch.
                    presenterOnSubmitClickAndroidViewViewOnClickListener = passwordClick.init(presenter);
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // A null listener removes any earlier click handler from the button.
                this.submitButton.setOnClickListener(presenterOnSubmitClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // With no form, all three fields get null text.
                TextViewBindingAdapter.setText(this.confirmPasswordField, viewModelConfirmPassword);
                TextViewBindingAdapter.setText(this.newPasswordField, viewModelNewPassword);
                TextViewBindingAdapter.setText(this.oldPasswordField, viewModelCurrentPassword);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // A null error, whether from the form or from a missing form, clears the field's
                // error indicator; the same holds for the two setError calls below.
                this.confirmPasswordField.setError(viewModelConfirmPasswordErrorJavaLangString);
        }
        // Only invalidateAll sets 0x20, so the three watchers are installed on the first pass and
        // again after each invalidateAll, never on ordinary changes.
        if ((dirtyFlags & 0x20L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordCallback);
                TextViewBindingAdapter.setTextWatcher(this.newPasswordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordCallback);
                TextViewBindingAdapter.setTextWatcher(this.oldPasswordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, oldPasswordCallback);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                this.newPasswordField.setError(viewModelNewPasswordErrorJavaLangString);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                this.oldPasswordField.setError(viewModelCurrentPasswordErrorJavaLangString);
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
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class PasswordClickListener implements View.OnClickListener{
        private ChangePasswordFragment value;
        /**
         * Returns null for a null presenter so the caller can clear the button's handler in the
         * same call; otherwise returns this.
         */
        public PasswordClickListener init(ChangePasswordFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                // The listener is attached only when init returned it, which happens only for a
                // non-null value.
                this.value.onSubmitClick(arg0);
        }
    }
}
