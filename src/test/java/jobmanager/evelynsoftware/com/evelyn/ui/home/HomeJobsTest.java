package jobmanager.evelynsoftware.com.evelyn.ui.home;

import static jobmanager.evelynsoftware.com.evelyn.TestApp.find;
import static jobmanager.evelynsoftware.com.evelyn.TestApp.idle;
import static jobmanager.evelynsoftware.com.evelyn.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.TestApp;

/** Each from the app's start: log in as alex, then use home, the job detail and notes. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void myJobsShowAsCardsWithSummary() throws Exception {
        HomeActivity home = loginToHome();
        // The summary counts come before the sort buttons, whose labels appear in the same text.
        assertTrue(TestApp.screenText(content(home)).contains("1\nIn progress\n1\nShipped\nLatest\n"));
        List<String> cards = cards(home);
        // This account has six jobs. Before any sort button is used, the newest order comes first.
        assertEquals(6, cards.size());
        // The whole card text must match exactly, double space included, from the job label down
        // to the status.
        assertEquals("Job  #JN-5004\nORD-1004\n20%\nQuantity\n12\nOrder total\n$390\nOutside requests\n"
                + "Laser Engraving\nStatus\nMaterial Received\n", cards.get(0));
        // contains is used because card 3 begins with a job label that is not checked here.
        assertTrue(cards.get(3).contains("\nORD-1001\n100%\nQuantity\n250\nOrder total\n$4,800\n"
                + "Outside requests\nHeat Treatment\nAnodizing\nStatus\nArrived\n"));
    }

    @Test
    public void sortButtonsReorderTheCards() throws Exception {
        HomeActivity home = loginToHome();
        // The known totals fit descending order: ORD-1001 at $4,800 comes before ORD-1002 at
        // $1,250, which comes before ORD-1004 at $390.
        assertSortedBy(home, "Price", "ORD-1003", "ORD-1001", "ORD-0998", "ORD-0995", "ORD-1002", "ORD-1004");
        // Descending progress: ORD-1001 at 100%, then later ORD-1002 at 60% and ORD-1004 at 20%.
        assertSortedBy(home, "Progress", "ORD-1001", "ORD-0998", "ORD-0995", "ORD-1003", "ORD-1002", "ORD-1004");
        assertSortedBy(home, "Latest", "ORD-1004", "ORD-1002", "ORD-1003", "ORD-1001", "ORD-0998", "ORD-0995");
    }

    @Test
    public void tapOnACardOpensThatJob() throws Exception {
        Activity detail = openJob(loginToHome(), "ORD-1002");
        assertTrue(detail instanceof JobDetailActivity);
        assertTrue(TestApp.screenText(content(detail)).contains("Job summary\nJob  #JN-5002\nORD-1002\n60%\n"
                + "Quantity\n40\nOrder total\n$1,250\nOutside requests\nPowder Coating\nStage\nWork in Progress\n"));
    }

    @Test
    public void acceptOrDenyTheDeliveredJob() throws Exception {
        HomeActivity home = loginToHome();
        // Sorting first puts ORD-1004 last, so finding it first again later proves that home
        // reloaded its list.
        assertSortedBy(home, "Progress", "ORD-1001", "ORD-0998", "ORD-0995", "ORD-1003", "ORD-1002", "ORD-1004");
        View screen = content(openJob(home, "ORD-1001"));
        // The delivered job offers accept or deny instead of quick reply.
        assertFalse(TestApp.screenText(screen).contains("Quick reply"));
        toggle(screen, "Accept").performClick();
        // Accept is disabled only after the server answers; Deny is disabled along with it.
        waitFor(() -> !toggle(screen, "Accept").isEnabled());
        assertFalse(toggle(screen, "Deny").isEnabled());
        assertTrue(TestApp.screenText(screen).contains("You accepted this job. Thank you!"));
        // The server recorded completion status 2 for the accepted job.
        assertEquals(2, serverJob("j101").get("completionStatus").getAsInt());
        // Home reloads its jobs (so they come back in server order), and the job no longer awaits
        // a decision.
        waitFor(() -> orderNumbers(home).get(0).equals("ORD-1004"));
        assertEquals("ORD-1004", orderNumbers(home).get(0));
        assertFalse(TestApp.screenText(content(openJob(home, "ORD-1001"))).contains("Accept"));

        View other = content(openJob(home, "ORD-0995"));
        toggle(other, "Deny").performClick();
        // Tapping Deny reveals the reason field, which must be laid out before find can reach it.
        TestApp.idle();
        ((EditText) find(other, "Reason for denying")).setText("Two parts are scratched");
        find(other, "Submit").performClick();
        waitFor(() -> !TestApp.screenText(other).contains("Deny"));
        assertFalse(TestApp.screenText(other).contains("Your job is complete"));
        JsonObject denied = serverJob("j106");
        // A denial is stored as completion status 3, together with the typed reason.
        assertEquals(3, denied.get("completionStatus").getAsInt());
        assertEquals("Two parts are scratched", denied.get("completionMessage").getAsString());
    }

    @Test
    public void quickReplyStartsAnEmailChooser() throws Exception {
        Activity detail = openJob(loginToHome(), "ORD-1004");
        View screen = content(detail);
        find(screen, "Send").performClick();
        // Send with an empty reply field starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The quick-reply toggle copies its own label into the reply field.
        toggle(screen, "When will this job be delivered?").performClick();
        TestApp.idle();
        assertEquals("When will this job be delivered?",
                ((EditText) detail.findViewById(R.id.edt_reply)).getText().toString());
        find(screen, "Send").performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject names the job's order number, so the mail is tied to this job.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("ORD-1004"));
        assertEquals("When will this job be delivered?", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notesAreListedAddedAndClosed() throws Exception {
        Activity detail = openJob(loginToHome(), "ORD-1002");
        View screen = content(detail);
        find(screen, "Notes").performClick();
        // The notes panel loads the job's single existing note from the server.
        waitFor(() -> find(screen, "Deburr all edges.") != null);
        RecyclerView list = detail.findViewById(R.id.lytRecycler).findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        EditText input = (EditText) find(screen, "Write a note and press Done");

        // The dialog shown now is the baseline. A blank note must send nothing, so no newer
        // progress dialog may appear.
        Dialog shown = ShadowDialog.getLatestDialog();
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertSame(shown, ShadowDialog.getLatestDialog());   // no request, so no progress dialog

        for (int i = 1; i <= 10; i++) {
            // The count is copied into a final local so the lambda can use it: the one seeded note
            // plus i added notes.
            int count = i + 1;
            input.setText("Note " + i);
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // The list must grow and the input must clear before the next note is typed, which
            // shows that each request finished in turn.
            waitFor(() -> list.getAdapter().getItemCount() == count && input.getText().length() == 0);
        }
        idle();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Position 10 is the eleventh item. A first visible position above 0 shows the list
        // scrolled down to the newest note.
        assertEquals(10, layout.findLastVisibleItemPosition());
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertTrue(TestApp.screenText(list).endsWith("Note 10\n"));

        find(screen, "Close").performClick();
        idle();
        assertNull(find(screen, "Write a note and press Done"));
        // Closing removes the notes fragment, which was the only fragment on the detail screen.
        assertTrue(((AppCompatActivity) detail).getSupportFragmentManager().getFragments().isEmpty());
    }

    // ---- helpers shared with HomeRulesTest ----

    static HomeActivity loginToHome() throws Exception {
        Activity login = TestApp.launch().get();
        View screen = content(login);
        ((EditText) find(screen, "Email")).setText("alex@example.com");
        ((EditText) find(screen, "Password")).setText("secret123");
        find(screen, "Log in").performClick();
        // peekNextStartedActivity leaves the intent queued, so next can still take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = (HomeActivity) next(login);
        RecyclerView cards = home.findViewById(R.id.recyclerView);
        // An adapter is set only once the job list has arrived.
        waitFor(() -> cards.getAdapter() != null);
        return home;
    }

    /** Starts the activity that {@code from} asked for last, as Android would. */
    static Activity next(Activity from) throws Exception {
        // Takes the started intent off the queue and builds the class it names with that same
        // intent, so the extras reach the new activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return started;
    }

    /** Scrolls the job list to the card of that order, taps it and starts the detail it opens. */
    static Activity openJob(HomeActivity home, String orderNumber) throws Exception {
        RecyclerView cards = home.findViewById(R.id.recyclerView);
        // The list only has children for positions on screen, so it scrolls one position at a time
        // and searches the attached children.
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            idle();
            for (int c = 0; c < cards.getChildCount(); c++) {
                ViewGroup item = (ViewGroup) cards.getChildAt(c);
                // The newlines around the number match a whole line, so "ORD-100" cannot match the
                // card for "ORD-1004".
                if (TestApp.screenText(item).contains("\n" + orderNumber + "\n")) {
                    // The tap goes to the item's first child rather than to the item itself.
                    item.getChildAt(0).performClick();
                    return next(home);
                }
            }
        }
        // fail always throws; the return only satisfies the compiler.
        fail("no card for " + orderNumber);
        return null;
    }

    /** Every card of the job list, each bound by the list's adapter as the list binds it. */
    static List<View> cardViews(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // These holders are never attached to a window. screenText can read them because it
            // checks visibility flags only, but find, which needs isShown, would find nothing in
            // them.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            cards.add(holder.itemView);
        }
        return cards;
    }

    static List<String> cards(HomeActivity home) {
        List<String> texts = new ArrayList<>();
        for (View card : cardViews(home)) {
            texts.add(TestApp.screenText(card));
        }
        return texts;
    }

    static List<String> orderNumbers(HomeActivity home) {
        List<String> numbers = new ArrayList<>();
        for (String card : cards(home)) {
            // The order number is the second line, after the job label. For example, "Job
            // #JN-5004\nORD-1004\n..." gives "ORD-1004".
            numbers.add(card.split("\n")[1]);
        }
        return numbers;
    }

    static void assertSortedBy(HomeActivity home, String button, String... order) throws Exception {
        find(content(home), button).performClick();
        // Sorting may finish after the click, so the order is polled until it matches.
        waitFor(() -> orderNumbers(home).equals(Arrays.asList(order)));
        assertEquals(Arrays.asList(order), orderNumbers(home));
    }

    /** The toggle button that shows this label: a tap on its text goes to it. */
    private static View toggle(View screen, String label) {
        // find returns the label's TextView. Its parent is the toggle, whose enabled state and
        // click the tests use.
        return (View) find(screen, label).getParent();
    }

    /** The job as the stand-in server holds it now, asked with the token the app stored. */
    private static JsonObject serverJob(String id) throws Exception {
        // The request uses the token the app stored after login, so it reads the same account's
        // jobs the app sees.
        String token = EvelynApplication.getInstance().getAppComponent().getRepository().getAuthToken();
        Request request = new Request.Builder().url(TestApp.server().baseUrl() + "api/v1/job/myJob")
                .header("Authorization", token).build();
        // try-with-resources closes the response once the body is read. Jobs sit under data.jobs
        // and are matched by their "_id".
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
            for (JsonElement job : body.getAsJsonObject("data").getAsJsonArray("jobs")) {
                if (id.equals(job.getAsJsonObject().get("_id").getAsString())) {
                    return job.getAsJsonObject();
                }
            }
        }
        // Reached only when no job in the list has that id.
        throw new AssertionError("server has no job " + id);
    }

    static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
