package jobmanager.evelynsoftware.com.evelyn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Test helper: one stand-in API server for the test run, the app pointed at it, the launcher
 * activity started as Android starts it, a screen's visible text, a shown text view by its label,
 * and the main looper run until network answers arrive.
 */
public final class TestApp {

    /**
     * Created lazily on the first call and kept for every test class in the same JVM.
     */
    private static StubServer server;

    private TestApp() {
    }

    /**
     * synchronized makes concurrent first calls start a single server.
     */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            // Port 0 lets the operating system choose a free port.
            server = StubServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** Starts the activity that the manifest names as launcher, under the manifest's application. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        // Makes sure the server is running and the property is set before any activity is built.
        server();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is loaded from the manifest's launch intent rather than named here,
        // so this follows whatever the manifest declares.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup moves the activity through creation to resumed and visible, as a real launch does.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** The text and hints of the shown text views, one a line. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not VISIBLE hides its whole subtree, children included. Only the view's
        // own flag is checked, so views not attached to a window can still be read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Text wins over hint, so an empty email field contributes its hint "Email" instead.
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            // Views with neither text nor hint add nothing, so the output has no blank lines.
            if (shown != null && shown.length() > 0) {
                text.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The first shown text view whose text or hint is the label, or null. */
    public static TextView find(View view, String label) {
        // isShown also needs every ancestor visible and the view attached to a window, so detached
        // trees yield null.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Either the text or the hint must equal the label exactly. The search is depth-first
            // in child order, so the first match wins.
            if (label.contentEquals(text.getText()) || text.getHint() != null && label.contentEquals(text.getHint())) {
                return text;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void idle() {
        // Runs every task posted to the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Network answers come back on the main looper: runs it until the step gives a value other than
     * null or false, and returns that value (10 s at most).
     */
    public static <T> T waitFor(Callable<T> step) throws Exception {
        // 500 rounds with a 20 ms sleep give about 10 s, plus the time the steps themselves take.
        for (int i = 0; i < 500; i++) {
            idle();
            T value = step.call();
            // Boolean lambdas autobox, so true ends the wait and false keeps polling, as does
            // null. Any other non-null object also ends it.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
