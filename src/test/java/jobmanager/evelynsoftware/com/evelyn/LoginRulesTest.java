/*
 * Drives the login screen and the change-password form and checks that client-side validation
 * flags one bad field at a time and sends no request. Each case types into fields found by their
 * hint, using TestApp.find and the shared submit helper from SessionJobsTest. After each submit
 * the test fixes the reported field and submits again to reach the next rule, so the expected
 * errors follow the order in which the screens validate. A loading value that is still null is
 * taken to mean that no request started.
 */
package jobmanager.evelynsoftware.com.evelyn;

import static jobmanager.evelynsoftware.com.evelyn.TestApp.find;
import static jobmanager.evelynsoftware.com.evelyn.SessionJobsTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jobmanager.evelynsoftware.com.evelyn.databinding.LoginActivityBinding;
import jobmanager.evelynsoftware.com.evelyn.ui.login.ChangePasswordFragment;
import jobmanager.evelynsoftware.com.evelyn.ui.login.LoginActivity;

/** The checks before a login or a password change: each bad field shows its own error, nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void loginNeedsAnEmailThenAPassword() throws Exception {
        LoginActivity login = (LoginActivity) TestApp.launch().get();
        View root = login.getWindow().getDecorView();
        // The binding's username and password fields carry the form's username and password.
        LoginActivityBinding binding = DataBindingUtil.bind(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        // The address lacks a full domain, so only the email rule should fail while the password
        // is acceptable.
        binding.usernameField.setText("alex@example");
        binding.passwordField.setText("secret123");
        binding.loginButton.performClick();
        TestApp.idle();
        // String.valueOf turns a missing error into the text "null", so a field without an error
        // fails this equality instead of throwing.
        assertEquals("Please enter a valid email address", String.valueOf(binding.usernameField.getError()));
        // Sameness ties the bound username field to the view that the hint lookup finds, so later
        // steps that type by hint reach the same field.
        assertSame(find(root, "Email"), binding.usernameField);
        assertNull(find(root, "Password").getError());

        // Only the named fields are typed: the email is corrected and the password is cleared to
        // an empty string.
        submit(login, "Log in", "Email", "alex@example.com", "Password", "");
        assertEquals("Please enter your password", String.valueOf(find(root, "Password").getError()));
        // The view model's loading value never received anything, which shows that validation
        // stopped before a request was posted.
        assertNull("nothing sent", login.getViewModel().getLoading().getValue());
    }

    @Test
    public void passwordChangeNeedsEachFieldAndAMatch() throws Exception {
        LoginActivity login = (LoginActivity) TestApp.launch().get();
        ChangePasswordFragment form = ChangePasswordFragment.newInstance();
        // commitNow attaches the fragment at once, so getView on the next line already returns its
        // layout.
        login.getSupportFragmentManager().beginTransaction().add(R.id.lyt_root, form).commitNow();
        View root = form.getView();

        // All fields are empty on the first submit; text typed later stays in place, so each
        // following submit adds one field.
        submit(login, "Submit");
        assertEquals("Enter valid password", String.valueOf(find(root, "Current password").getError()));
        submit(login, "Submit", "Current password", "welcome1");
        assertEquals("Enter valid new password", String.valueOf(find(root, "New password").getError()));
        submit(login, "Submit", "New password", "fresh22");
        assertEquals("Enter valid confirm password", String.valueOf(find(root, "Confirm new password").getError()));
        // The confirmation differs from the new password by one character, so only the match rule
        // can fail.
        submit(login, "Submit", "Confirm new password", "fresh23");
        assertEquals("Password mismatch", String.valueOf(find(root, "Confirm new password").getError()));
        assertNull("nothing sent", form.getChangePasswordViewModel().getLoading().getValue());
    }
}
