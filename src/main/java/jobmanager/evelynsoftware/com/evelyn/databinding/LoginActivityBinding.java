/*
 * Binds the login layout to a LoginForm view model and a LoginActivity, in both directions. The
 * form is registered as observed local field 0, so its property changes reach onViewModelChanged,
 * which maps each known field id to its own dirty bit. setViewModel sets 0x1, setActivity sets 0x2
 * and invalidateAll sets 0x40. executeBindings snapshots and clears those bits, reads from the
 * form only the values whose masks match, and pushes text, error messages and the login listener
 * onto the views. Two text watchers, attached on a full rebind, copy edited username and password
 * text back into the form.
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
import jobmanager.evelynsoftware.com.evelyn.model2.LoginForm;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynButton;
import jobmanager.evelynsoftware.com.evelyn.ui.customwidgets.EvelynEditText;
import jobmanager.evelynsoftware.com.evelyn.ui.login.LoginActivity;

public class LoginActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Only the root layout and the logo are found by id, in slots 4 and 5; slots 0 to 3 are tagged
     * views.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.lyt_root, 4);
        viewIdMap.put(R.id.imageView2, 5);
    }
    // views
    public final EvelynButton loginButton;
    public final ImageView logoImage;
    public final RelativeLayout rootLayout;
    private final ScrollView scrollView;
    public final EvelynEditText usernameField;
    public final EvelynEditText passwordField;
    // variables
    private LoginForm viewModel;
    private LoginActivity activity;
    private LoginClickListener clickListener;
    // Writes the edited text back to the view model
    private InverseBindingListener usernameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Working from this local copy means the form that passed the null check is the same
            // one whose setter gets called, even if setViewModel runs in between.
            LoginForm form = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String username = null;

            viewModelJavaLangObjectNull = (form) != (null);
            // Does nothing while no view model is set, so text typed before setViewModel stays
            // only in the field.
            if (viewModelJavaLangObjectNull) {
                username = TextViewBindingAdapter.getTextString(usernameField);
                form.setUsername(username);
            }
        }
    };
    // Writes the edited text back to the view model
    private InverseBindingListener passwordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginForm form = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String password = null;

            viewModelJavaLangObjectNull = (form) != (null);
            if (viewModelJavaLangObjectNull) {
                password = TextViewBindingAdapter.getTextString(passwordField);
                form.setPassword(password);
            }
        }
    };

    /**
     * The 1 passed to the superclass is the number of observed local fields: the single slot, 0,
     * that setViewModel registers the form under.
     */
    public LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.loginButton = (EvelynButton) bindings[3];
        this.loginButton.setTag(null);
        this.logoImage = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[4];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.usernameField = (EvelynEditText) bindings[2];
        this.usernameField.setTag(null);

        this.passwordField = (EvelynEditText) bindings[1];
        this.passwordField.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * The initializer sets it to -1, then invalidateAll in the constructor replaces that with
     * 0x40.
     */
    private long dirtyFlags = -1L;

    /**
     * Throws unless the view carries the login layout's tag, null included.
     */
    public static LoginActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityBinding(bindingComponent, view);
    }
    /**
     * Sets one dirty bit for each of the five recognised field ids and returns true. Any other id
     * sets nothing and returns false, so changes to other properties cause no rebind.
     */
    private boolean onViewModelChanged(LoginForm ViewModel, int fieldId) {
        switch (fieldId) {

            // Id 0 means the whole form changed, and its bit 0x1 is part of every model mask, so
            // all four form-driven values are refreshed.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }

                return true;
            }
            // Bit 0x4 feeds only the password text mask, 0x45.
            case 15: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }

                return true;
            }
            // 0x8 is covered only by mask 0x49, which sets the error of usernameField.
            case 20: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }

                return true;
            }

            // Bit 0x10 feeds only the username text mask, 0x51.
            case 19: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }

                return true;
            }


            // 0x20 is covered only by mask 0x61, which sets the error of passwordField.
            case 16: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }

                return true;
            }


        }
        return false;
    }

    /**
     * Registers the new form as observed field 0 before storing it, so its property notifications
     * reach onFieldChange from then on. Bit 0x1 then refreshes every form-driven view value.
     */
    public void setViewModel(LoginForm ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is part of only the click listener mask, 0x42, so an activity change does not
     * re-read the form.
     */
    public void setActivity(LoginActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Id 18 takes the view model and id 5 the activity. Each cast throws if the value has the
     * wrong type, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((LoginForm) variable);
        } else if (5 == variableId) {
            setActivity((LoginActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only local field 0, the registered form, is observed; notifications for any other local
     * field are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LoginForm) object, fieldId);
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock first, so a change that arrives during the pass
     * schedules another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LoginForm viewModel = this.viewModel;
        String evelynEditTextAndroidTextViewModelPasswordGet = null;
        java.lang.String viewModelUsernameGet = null;
        String evelynEditTextAndroidTextViewModelPasswordErrorGet = null;
        LoginActivity activity = this.activity;
        java.lang.String evelynEditTextAndroidErrorViewModelEmailErrorGet = null;
        LoginClickListener loginClick = null;
        // 0x7d combines every bit tied to the form (0x1, 0x4, 0x8, 0x10, 0x20) with 0x40, so a
        // pass caused only by setActivity (0x2) calls no getters.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Example: 0x45 = 0x40 | 0x4 | 0x1, meaning a full rebind, property 15 changed, or the
            // model was replaced. With a null model the value stays null and the field is cleared.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {

                    evelynEditTextAndroidTextViewModelPasswordGet = viewModel.getPassword();
                }
            }


            // For example, with flags of 0x10 after field 19 changes, 0x10 & 0x51 is nonzero, so
            // only the username is re-read; 0x10 & 0x45, 0x10 & 0x61 and 0x10 & 0x49 are all zero.
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {

                    viewModelUsernameGet = viewModel.getUsername();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {

                    evelynEditTextAndroidTextViewModelPasswordErrorGet = viewModel.getPasswordError();
                }
            }


            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {

                    evelynEditTextAndroidErrorViewModelEmailErrorGet = viewModel.getEmailError();
                }
            }
        }

        // 0x42 = 0x40 | 0x2, so the listener is rebuilt on a full rebind or after setActivity.
        if ((dirtyFlags & 0x42L) != 0) {


            if (activity != null) {

                if (this.clickListener == null) {
                    this.clickListener = new LoginClickListener();
                }
                // Stays null when activity is null, so the button's click listener is removed.
                loginClick = this.clickListener.withActivity(activity);
            }
        }





        if ((dirtyFlags & 0x42L) != 0) {

            this.loginButton.setOnClickListener(loginClick);
        }

        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.usernameField, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.passwordField.setError(evelynEditTextAndroidTextViewModelPasswordErrorGet);
        }

        // Watchers are installed only on a full rebind, so they are not added again on each model
        // update.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.usernameField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.usernameCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.passwordCallback);
        }
        // The password is set after the watchers are attached, so a changed value here may run
        // passwordCallback, which stores the same text back in the form.
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, evelynEditTextAndroidTextViewModelPasswordGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.usernameField.setError(evelynEditTextAndroidErrorViewModelEmailErrorGet);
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
     * Overwrites the flags with 0x40, a bit included in every mask in executeBindings, so one pass
     * refreshes all views, the listener and the watchers.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
// Listener Stub Implementations
    public static class LoginClickListener implements View.OnClickListener{
        private LoginActivity activity;

        /**
         * Returns null for a null activity so the login button's listener is removed; otherwise it
         * repoints this reused instance and returns it.
         */
        public LoginClickListener withActivity(LoginActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Sends the click to the activity stored by the last withActivity call.
            this.activity.onClickLogin(view);
        }
    }

}
