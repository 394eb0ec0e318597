package jobmanager.evelynsoftware.com.evelyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import jobmanager.evelynsoftware.com.evelyn.databinding.HomeBinding;
import jobmanager.evelynsoftware.com.evelyn.ui.home.HomeActivity;

/** Steps of the jobs started from the home menu: log in as a user would, open a menu item, wait. */
public final class HomeMenu {

    private HomeMenu() {
    }

    /** Logs in as alex on the login screen, opens the home menu's item and starts the screen it asks for. */
    public static <A extends Activity> A open(int itemId, Class<A> screen) throws Exception {
        Activity login = TestApp.launch().get();
        ((TextView) withText(login, "Email")).setText("alex@example.com");
        ((TextView) withText(login, "Password")).setText("secret123");
        withText(login, "Log in").performClick();
        Intent toHome = waitFor(() -> shadowOf(login).getNextStartedActivity());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        HomeBinding binding = binding(home);
        binding.menuButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(itemId).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The shown view whose text or hint is the given one. */
    public static View withText(Activity activity, String text) {
        View found = find(activity.findViewById(android.R.id.content), text);
        if (found == null) {
            fail("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the step gives a value other than null or false (at most 10 s). */
    public static <T> T waitFor(Callable<T> step) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = step.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
