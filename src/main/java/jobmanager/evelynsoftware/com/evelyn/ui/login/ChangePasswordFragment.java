/*
 * Collects the current, new and confirm passwords through a data-bound form and submits a change
 * through ChangePasswordViewModel. onCreateView creates the form and binds this fragment as
 * presenter, so the layout's submit calls onSubmitClick, and validation must pass before any
 * request goes out. On a 200 result the fragment backs out and posts an EmptyRequest on the
 * injected EventChannel. That is the event LoginActivity.onBusEvent handles by blanking its
 * username and password.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.login;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.databinding.ChangePasswordBinding;
import jobmanager.evelynsoftware.com.evelyn.event.EmptyRequest;
import jobmanager.evelynsoftware.com.evelyn.model2.ChangePasswordForm;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;
import jobmanager.evelynsoftware.com.evelyn.ui.base.ViewModelFragment;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;
import jobmanager.evelynsoftware.com.evelyn.ui.login.viewmodel.ChangePasswordViewModel;

public class ChangePasswordFragment extends ViewModelFragment {

    /**
     * Recreated in every onCreateView, so entries do not survive a rebuilt view.
     */
    ChangePasswordForm passwordForm;

    /**
     * Set by ChangePasswordFragmentMembersInjector during the inject call in onCreate.
     */
    EventChannel navigator;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    /**
     * Checks run in order and stop at the first failure. Empty confirm and mismatch both report
     * through setConfirmPasswordError, so one message replaces the other.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(passwordForm.getCurrentPassword())) {
            passwordForm.setCurrentPasswordError("Enter valid password");

        } else if (TextUtils.isEmpty(passwordForm.getNewPassword())) {
            passwordForm.setNewPasswordError("Enter valid new password");

        } else if (TextUtils.isEmpty(passwordForm.getConfirmPassword())) {
            passwordForm.setConfirmPasswordError("Enter valid confirm password");

        } else if (!passwordForm.getNewPassword().equals(passwordForm.getConfirmPassword())) {
            // Example: new "abc1" and confirm "abc2" are both non-empty, so they reach this check
            // and get the mismatch message; equals compares case-sensitively.
            passwordForm.setConfirmPasswordError("Password mismatch");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        passwordForm = new ChangePasswordForm();
        ChangePasswordBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_change_password, container, false);
        View view = dataBinding.getRoot();
        dataBinding.setViewModel(passwordForm);
        dataBinding.setPresenter(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreateView, so navigator is set before the form and presenter
        // are bound.
        EvelynApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        return getChangePasswordViewModel();
    }

    @Override
    public void subscribeObservers() {
        getChangePasswordViewModel().getResult().observe(this, t -> {
            // Only 200 counts as success; any other code leaves the form on screen.
            if (t.getStatusCode() == 200) {
                // Backing out first returns to the screen this fragment was added over, and the
                // event then reaches that screen.
                getActivity().onBackPressed();
                navigator.post(new EmptyRequest());
            }
        });
    }

    public ChangePasswordViewModel getChangePasswordViewModel() {
        // ViewModelProviders keeps one ChangePasswordViewModel per fragment, so getBaseViewModel,
        // the observer and onSubmitClick share it.
        return ViewModelProviders.of(this).get(ChangePasswordViewModel.class);
    }

    public void onSubmitClick(View view) {
        if (validateInputs()) {
            getChangePasswordViewModel().changePassword(passwordForm);
        }
    }

   @Override
    public void onResume() {
        super.onResume();
        trackScreen("Change password");
    }
}
