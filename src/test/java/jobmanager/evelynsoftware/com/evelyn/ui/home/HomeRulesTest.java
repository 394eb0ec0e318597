/*
 * Checks the home list rules through HomeViewModel, HomeActivity and JobDetailActivity. It covers
 * the sort orders over a fixed set of jobs, the summary counts and per-card progress bars drawn
 * from job statuses, and which actions the job detail screen offers for each pair of status and
 * completion status. Jobs are built from JSON with Gson, so only the fields each test names are
 * set. TestApp.server() is called before every test, and the view checks read screen text through
 * TestApp.screenText and HomeJobsTest's content and cardViews helpers.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.home;

import static jobmanager.evelynsoftware.com.evelyn.TestApp.idle;
import static jobmanager.evelynsoftware.com.evelyn.ui.home.HomeJobsTest.cardViews;
import static jobmanager.evelynsoftware.com.evelyn.ui.home.HomeJobsTest.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.TestApp;
import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.JobListData;
import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;

/** The rules under the home screen and job detail: sorts, summary counts, progress bars, and what the detail offers. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Before
    public void pointAppAtStandInServer() throws Exception {
        TestApp.server();
    }

    /**
     * The arguments are pasted into the JSON text unescaped, so they must not contain quotes or
     * backslashes; price stays a JSON string while the two statuses are numbers.
     */
    private static Job job(String order, String price, int status, int completionStatus) {
        return new Gson().fromJson("{\"orderNumber\":\"" + order + "\",\"price\":\"" + price + "\",\"status\":"
                + status + ",\"completionStatus\":" + completionStatus + "}", Job.class);
    }

    /**
     * Keeps list order, so a sort result compares as a plain list of strings.
     */
    private static List<String> orders(List<Job> jobs) {
        List<String> orders = new ArrayList<>();
        for (Job job : jobs) {
            orders.add(job.getOrderNumber());
        }
        return orders;
    }

    @Test
    public void sortsGoByPriceThenProgressAndLatestRestoresServerOrder() {
        HomeViewModel model = new HomeViewModel();
        ApiResponse<JobListData> response = new Gson().fromJson("{\"statusCode\":200,\"data\":{\"jobs\":["
                        + "{\"orderNumber\":\"A\",\"price\":\"90\",\"status\":6},"
                        + "{\"orderNumber\":\"B\",\"price\":\"1200\",\"status\":2},"
                        + "{\"orderNumber\":\"C\",\"price\":\"250\",\"status\":7},"
                        + "{\"orderNumber\":\"D\",\"price\":\"250\",\"status\":2}]}}",
                new TypeToken<ApiResponse<JobListData>>() { }.getType());
        // The response is put straight on the jobs resource, and each sort is read from getJobs()
        // only after TestApp.idle() has run.
        model.getJobsResource().setValue(response);
        model.applySort("price");
        idle();
        // Prices are strings, yet 1200 comes first and 90 last, so the comparison is numeric and
        // descending (as text "90" would lead). C and D tie at 250 and keep their server order, C
        // before D.
        assertEquals(Arrays.asList("B", "C", "D", "A"), orders(model.getJobs().getValue()));
        model.applySort("progress");
        idle();
        // Progress follows status, highest first: C (7), A (6), then B and D, both 2, in server
        // order.
        assertEquals(Arrays.asList("C", "A", "B", "D"), orders(model.getJobs().getValue()));
        model.applySort("latest");
        idle();
        // "latest" gives back the order the response arrived in, even after two other sorts.
        assertEquals(Arrays.asList("A", "B", "C", "D"), orders(model.getJobs().getValue()));
    }

    @Test
    public void summaryCountsAndProgressBarsFollowTheStatuses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Status 4 appears twice, so the summary expects a count of 2 beside one of 1; cards
        // follow this array's order.
        int[] statuses = {4, 6, 4, 7, 1};
        List<Job> jobs = new ArrayList<>();
        for (int status : statuses) {
            jobs.add(job("O" + status, "100", status, 0));
        }
        // The jobs are set on getJobs() directly, with no sort applied, so card i must show the
        // job built from statuses[i].
        home.getViewModel().getJobs().setValue(jobs);
        idle();
        assertTrue(TestApp.screenText(content(home)).contains("2\nIn progress\n1\nShipped\n"));
        // This pairs with statuses by index: 4 gives 60, 6 gives 90, 7 gives 100 and 1 gives 10;
        // only the 100% card takes the green drawable.
        int[] percents = {60, 90, 60, 100, 10};
        List<View> cards = cardViews(home);
        for (int i = 0; i < cards.size(); i++) {
            ProgressBar bar = progressBar(cards.get(i));
            assertEquals(percents[i], bar.getProgress());
            // The percent must stand on its own line of the card text, for example "\n60%\n".
            assertTrue(TestApp.screenText(cards.get(i)).contains("\n" + percents[i] + "%\n"));
            assertEquals(percents[i] == 100 ? R.drawable.custom_progress_bar_green : R.drawable.custom_progress_bar,
                    shadowOf(bar.getProgressDrawable()).getCreatedFromResId());
        }
    }

    /**
     * A depth-first search for the first ProgressBar under the view. It gives null when there is
     * none, and the caller's getProgress() would then throw.
     */
    private static ProgressBar progressBar(View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        // The instanceof check runs on every turn, so a view that is not a group loops zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ProgressBar bar = progressBar(((ViewGroup) view).getChildAt(i));
            if (bar != null) {
                return bar;
            }
        }
        return null;
    }

    @Test
    public void detailOffersAcceptDenyOnlyForADeliveredJobAwaitingDecisionElseQuickReplyUntilDelivered() {
        // status, completionStatus, accept/deny shown, quick reply shown
        int[][] cases = {{7, 1, 1, 0}, {7, 2, 0, 0}, {7, 3, 0, 0}, {6, 1, 0, 1}, {2, 0, 0, 1}};
        // Each row is status, completion status, then 1 or 0 for whether accept/deny and quick
        // reply show. Only status 7 with completion 1 offers accept/deny, and status 7 with
        // completion 2 or 3 offers neither.
        for (int[] c : cases) {
            // The job travels as the "job" extra, which compiles only because Job is Parcelable or
            // Serializable.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class)
                    .putExtra("job", job("O1", "100", c[0], c[1]));
            String text = TestApp.screenText(content(
                    Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get()));
            // This labels a failing assertion with the case that broke.
            String which = "status " + c[0] + ", completion " + c[1];
            assertEquals(which, c[2] == 1, text.contains("Do you accept it?\nAccept\nDeny\n"));
            assertEquals(which, c[3] == 1, text.contains("Quick reply\n"));
        }
    }
}
