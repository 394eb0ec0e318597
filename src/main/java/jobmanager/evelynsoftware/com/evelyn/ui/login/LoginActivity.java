/*
 * Signs a user in with a data-bound email and password form and routes on the login response.
 * onClickLogin validates the form and calls LoginViewModel.login. The observer set up in initViews
 * stores the token from the reply and then either opens HomeActivity or adds
 * ChangePasswordFragment over the login layout. When that fragment later posts an EmptyRequest,
 * onBusEvent blanks the form fields.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.databinding.LoginActivityBinding;
import jobmanager.evelynsoftware.com.evelyn.event.EmptyRequest;
import jobmanager.evelynsoftware.com.evelyn.model2.LoginForm;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;
import jobmanager.evelynsoftware.com.evelyn.ui.base.ViewModelActivity;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.ViewEvent;
import jobmanager.evelynsoftware.com.evelyn.ui.home.HomeActivity;
import jobmanager.evelynsoftware.com.evelyn.ui.login.viewmodel.LoginViewModel;
import jobmanager.evelynsoftware.com.evelyn.util.NavigationMode;

public class LoginActivity extends ViewModelActivity {

    private LoginForm loginForm;

    private void openChangePassword() {
        // Added to the back stack over lyt_root, so going back from the change screen shows this
        // login form again.
        replaceFragment(ChangePasswordFragment.newInstance(), R.id.lyt_root,
                NavigationMode.ADD_TO_BACK_STACK_AND_ADD, ChangePasswordFragment.class.getName());
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish takes the login screen off the stack, so back from home does not return to it.
        finish();
    }

    private boolean validateForm() {
        // The username must be non-empty and match Patterns.EMAIL_ADDRESS, so a value with no @
        // sign fails with the username error and the password check never runs.
        if (!isValidEmail(loginForm.getUsername())) {
            loginForm.setEmailError(getString(R.string.username_error_text));
        } else if (TextUtils.isEmpty(loginForm.getPassword())) {
            loginForm.setPasswordError(getString(R.string.password_ero_text));
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onBusEvent(ViewEvent event) {
        // The null check covers an event that arrives before onCreate has built the form.
        if (event instanceof EmptyRequest && loginForm != null) {
            loginForm.setUsername("");
            loginForm.setPassword("");
        }
    }

    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public void onClickLogin(View view) {
        if (validateForm()) {
            getViewModel().login(loginForm);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginForm = new LoginForm();
        binding.setViewModel(loginForm);
        binding.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen("Login");
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    public void initViews() {
        getViewModel().getResult().observe(this, t -> {
            if (t != null) {
                // 200 is a full login: the token and the user id are both stored before home
                // opens.
                if (t.getStatusCode() == 200) {
                    EvelynApplication.getInstance().getAppComponent().getRepository()
                            .setAuthToken(t.getData().getAuthToken());
                    EvelynApplication.getInstance().getAppComponent().getRepository()
                            .setUserId(t.getData().getUser().getId());
                    openHome();
                } else if (t.getStatusCode() == 201) {
                    EvelynApplication.getInstance().getAppComponent().getRepository()
                            .setAuthToken(t.getData().getAuthToken());
                    openChangePassword();
                }
                // Taken once, so a screen rebuilt after a rotation does not act on it again.
                getViewModel().getResult().setValue(null);
            }
        });
    }

    public LoginViewModel getViewModel() {
        // ViewModelProviders returns the same LoginViewModel for this activity, so login and the
        // result observer share one instance.
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }
}
