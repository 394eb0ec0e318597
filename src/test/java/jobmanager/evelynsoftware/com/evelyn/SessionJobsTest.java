package jobmanager.evelynsoftware.com.evelyn;

import static jobmanager.evelynsoftware.com.evelyn.TestApp.find;
import static jobmanager.evelynsoftware.com.evelyn.TestApp.idle;
import static jobmanager.evelynsoftware.com.evelyn.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import jobmanager.evelynsoftware.com.evelyn.storage.PreferenceHolder;
import jobmanager.evelynsoftware.com.evelyn.ui.home.HomeActivity;
import jobmanager.evelynsoftware.com.evelyn.ui.login.ChangePasswordFragment;
import jobmanager.evelynsoftware.com.evelyn.ui.login.LoginActivity;

/** Log in, change password, log out: from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @Test
    public void logInShowsServerErrorThenOpensJobList() throws Exception {
        Activity login = TestApp.launch().get();
        submit(login, "Log in", "Email", "alex@example.com", "Password", "wrong");
        // The server's 401 text appears on the login screen. The activity stays open and no token
        // is stored.
        waitFor(() -> screen(login).contains("HTTP 401 Unauthorized"));
        assertProgressShownAndGone();
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getAuthToken());

        // Only the password is retyped; the email field keeps the text from the failed attempt.
        submit(login, "Log in", "Password", "secret123");
        Intent next = waitForNext(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertProgressShownAndGone();
        assertEquals("u1", prefs().getUserId());
        assertFalse(prefs().getAuthToken().isEmpty());

        // The job list comes only when AuthInterceptor sends the stored token.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // This order number appears only once the job list has loaded.
        waitFor(() -> screen(home).contains("ORD-1004"));
    }

    /** Changes the seeded first-login user's password for the rest of the run. */
    @Test
    public void firstLoginChangesPasswordThenLogsInWithIt() throws Exception {
        ActivityController<? extends Activity> screen = TestApp.launch();
        submit(screen.get(), "Log in", "Email", "sam@example.com", "Password", "welcome1");
        // Polls until the password form replaces the login form for this first-login account.
        waitFor(() -> find(screen.get().getWindow().getDecorView(), "Current password") != null);
        // Rotated, the screen keeps its one password form.
        FragmentActivity login = (FragmentActivity) screen.recreate().get();
        // Runs work posted by the recreation before the fragments are counted.
        idle();
        // Exactly one form must exist, so the recreated activity must not add a second form on top
        // of the one it restores.
        assertEquals(1, login.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ChangePasswordFragment).count());

        // A wrong current password with matching new passwords passes the client checks, so it is
        // the server that rejects it with 400.
        submit(login, "Submit", "Current password", "wrong", "New password", "fresh22", "Confirm new password", "fresh22");
        waitFor(() -> screen(login).contains("HTTP 400"));
        // Only the current password is retyped; both new-password fields keep "fresh22" from the
        // previous submit.
        submit(login, "Submit", "Current password", "welcome1");
        waitFor(() -> find(login.getWindow().getDecorView(), "Current password") == null);
        // The regex drops each line starting with "HTTP 400", because "." does not match a
        // newline. What remains is the plain login form.
        assertEquals("Email\nPassword\nLog in\n", screen(login).replaceAll("HTTP 400.*\n", ""));

        // The new password now logs in, which shows the server stored it.
        submit(login, "Log in", "Email", "sam@example.com", "Password", "fresh22");
        assertEquals(HomeActivity.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheTokenAndOpensLoginAsNewTask() throws Exception {
        Activity login = TestApp.launch().get();
        submit(login, "Log in", "Email", "alex@example.com", "Password", "secret123");
        Activity home = Robolectric.buildActivity(HomeActivity.class, waitForNext(login)).setup().get();
        String token = prefs().getAuthToken();

        ArrayList<View> menu = new ArrayList<>();
        // The menu button is found by its content description rather than by visible text.
        home.getWindow().getDecorView().findViewsWithText(menu, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        menu.get(0).performClick();
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Log out")
                .performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Equality with both flags means the login screen starts a fresh task and no other flag is
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(home.isFinishing());
        // The user id is cleared at once, while the token empties only later, so it is polled.
        assertEquals("", prefs().getUserId());
        waitFor(() -> prefs().getAuthToken().isEmpty());
        // The logout request carried the old token, so the server has ended it.
        HttpURLConnection jobs = (HttpURLConnection) new URL(TestApp.server().baseUrl() + "api/v1/job/myJob").openConnection();
        jobs.setRequestProperty("Authorization", token);
        assertEquals(401, jobs.getResponseCode());
    }

    /**
     * The latest dialog must have been a ProgressDialog that is now dismissed. The reset means the
     * next check sees only dialogs shown after this point.
     */
    private static void assertProgressShownAndGone() {
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.reset();
    }

    static PreferenceHolder prefs() {
        return EvelynApplication.getInstance().getAppComponent().getRepository();
    }

    static String screen(Activity activity) {
        // Reads only the activity's content view, which leaves out window decoration such as the
        // action bar.
        return TestApp.screenText(activity.findViewById(android.R.id.content));
    }

    /** Types each (hint, text) pair into the field with that hint, then clicks the button. */
    static void submit(Activity activity, String button, String... hintsAndTexts) {
        // Arguments alternate hint, text. An odd count throws at i + 1, and a hint with no shown
        // field makes find return null, so setText throws.
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < hintsAndTexts.length; i += 2) {
            find(root, hintsAndTexts[i]).setText(hintsAndTexts[i + 1]);
        }
        // Running the looper after typing lets posted work finish before the click; the idle after
        // the click runs what the click posted.
        idle();
        find(root, button).performClick();
        idle();
    }

    static Intent waitForNext(Activity activity) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // reported once and polling stops at the first one.
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }
}
