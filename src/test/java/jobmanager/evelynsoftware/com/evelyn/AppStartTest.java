/*
 * Checks that starting the app lands on the login screen with its form visible. It launches the
 * start activity, prints the text found on screen, and then asserts the application class, the
 * activity class, and the visibility of the username field, password field and login button.
 */
package jobmanager.evelynsoftware.com.evelyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jobmanager.evelynsoftware.com.evelyn.databinding.LoginActivityBinding;
import jobmanager.evelynsoftware.com.evelyn.ui.login.LoginActivity;

/** The app starts at its login form. The README's start command runs this and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsLoginForm() throws Exception {
        Activity activity = TestApp.launch().get();
        View root = activity.findViewById(android.R.id.content);
        System.out.println("--- first screen ---\n" + TestApp.screenText(root) + "--------------------");

        assertTrue(RuntimeEnvironment.getApplication() instanceof EvelynApplication);
        assertTrue(activity instanceof LoginActivity);
        // The layout's root is the first child of the content frame, so binding it gives the login
        // screen's binding.
        LoginActivityBinding binding = android.databinding.DataBindingUtil.bind(
                ((android.view.ViewGroup) root).getChildAt(0));
        assertEquals(View.VISIBLE, binding.passwordField.getVisibility());
        assertEquals(View.VISIBLE, binding.usernameField.getVisibility());
        // isShown also requires every ancestor to be visible, which getVisibility alone does not
        // check.
        assertTrue(binding.loginButton.isShown());
    }
}
