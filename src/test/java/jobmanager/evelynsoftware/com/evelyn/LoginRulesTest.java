package jobmanager.evelynsoftware.com.evelyn;

import static jobmanager.evelynsoftware.com.evelyn.TestApp.find;
import static jobmanager.evelynsoftware.com.evelyn.SessionJobsTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jobmanager.evelynsoftware.com.evelyn.ui.login.ChangePasswordFragment;
import jobmanager.evelynsoftware.com.evelyn.ui.login.LoginActivity;

/** The checks before a login or a password change: each bad field shows its own error, nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void loginNeedsAnEmailThenAPassword() throws Exception {
        LoginActivity login = (LoginActivity) TestApp.launch().get();
        View root = login.getWindow().getDecorView();

        submit(login, "Log in", "Email", "alex@example", "Password", "secret123");
        assertEquals("Please enter a valid email address", String.valueOf(find(root, "Email").getError()));
        assertNull(find(root, "Password").getError());

        submit(login, "Log in", "Email", "alex@example.com", "Password", "");
        assertEquals("Please enter your password", String.valueOf(find(root, "Password").getError()));
        assertNull("nothing sent", login.observeViewModel().getLoading().getValue());
    }

    @Test
    public void passwordChangeNeedsEachFieldAndAMatch() throws Exception {
        LoginActivity login = (LoginActivity) TestApp.launch().get();
        ChangePasswordFragment form = ChangePasswordFragment.newInstance();
        login.getSupportFragmentManager().beginTransaction().add(R.id.lyt_root, form).commitNow();
        View root = form.getView();

        submit(login, "Submit");
        assertEquals("Enter valid password", String.valueOf(find(root, "Current password").getError()));
        submit(login, "Submit", "Current password", "welcome1");
        assertEquals("Enter valid new password", String.valueOf(find(root, "New password").getError()));
        submit(login, "Submit", "New password", "fresh22");
        assertEquals("Enter valid confirm password", String.valueOf(find(root, "Confirm new password").getError()));
        submit(login, "Submit", "Confirm new password", "fresh23");
        assertEquals("Password mismatch", String.valueOf(find(root, "Confirm new password").getError()));
        assertNull("nothing sent", form.getChangePasswordViewModel().getLoading().getValue());
    }
}
