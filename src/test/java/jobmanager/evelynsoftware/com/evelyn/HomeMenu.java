/*
 * Test helpers that reach a screen through the home menu the way a user does. open fills and
 * submits the login form, starts HomeActivity from the intent login fires, clicks the menu button
 * and then the given item in the popup, and returns the activity that item starts. binding finds a
 * screen's binding from its root, and withText finds a view by its text or hint.
 */
package jobmanager.evelynsoftware.com.evelyn;

import static jobmanager.evelynsoftware.com.evelyn.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import jobmanager.evelynsoftware.com.evelyn.databinding.HomeBinding;
import jobmanager.evelynsoftware.com.evelyn.ui.home.HomeActivity;

/** Steps of the jobs started from the home menu: log in as a user would, open a menu item, wait. */
public final class HomeMenu {

    private HomeMenu() {
    }

    /** Logs in as alex on the login screen, opens the home menu's item and starts the screen it asks for. */
    public static <A extends Activity> A open(int itemId, Class<A> screen) throws Exception {
        Activity login = TestApp.launch().get();
        withText(login, "Email").setText("alex@example.com");
        withText(login, "Password").setText("secret123");
        withText(login, "Log in").performClick();
        // waitFor retries until login has started another activity; that intent is what opens the
        // home screen.
        Intent toHome = waitFor(() -> shadowOf(login).getNextStartedActivity());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        HomeBinding binding = binding(home);
        binding.menuButton.performClick();
        // The menu is expected in the newest popup window, and the item is looked up by id inside
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(itemId).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails when the item starts a different screen from the one asked for.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    public static <T extends ViewDataBinding> T binding(Activity activity) {
        // The return type comes from the caller's assignment, so asking for the wrong binding
        // class fails there with ClassCastException.
        return DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The shown view whose text or hint is the given one. */
    public static TextView withText(Activity activity, String text) {
        TextView found = TestApp.find(activity.findViewById(android.R.id.content), text);
        if (found == null) {
            fail("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        return found;
    }
}
