/*
 * Checks the form rules of the new-RFQ screen against requests stored on the test server. An empty
 * form is refused on the device, and each option dialog fills only its own field and toggles off
 * when reopened. A picked PDF is shown by its display name and uploaded under its file name, a
 * recreated screen does not send again, and picks with no name or no provider attach nothing. The
 * screen opens from the home menu and is driven through its data binding and NewRfqTest.choose.
 * Request counts are taken before an action and compared after, because the list may already hold
 * requests.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.rfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

import jobmanager.evelynsoftware.com.evelyn.HomeMenu;
import jobmanager.evelynsoftware.com.evelyn.PickedFiles;
import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.TestApp;
import jobmanager.evelynsoftware.com.evelyn.databinding.ActivityNewRfqBinding;

/** The rules a new RFQ rests on: which field a selection fills, the empty form, a PDF attachment. */
@RunWith(RobolectricTestRunner.class)
public class NewRfqRulesTest {

    @Test
    public void eachSelectionFillsItsOwnFieldAndEmptyFormSendsNothing() throws Exception {
        NewRFQActivity rfq = HomeMenu.open(R.id.ItemNewRfq, NewRFQActivity.class);
        ActivityNewRfqBinding screen = HomeMenu.binding(rfq);
        // The count before any submit; the refused submit and all the choices below must leave it
        // unchanged.
        int before = TestApp.server().rfqRequests().size();
        screen.submitButton.performClick();
        TestApp.idle();
        // With nothing chosen, submit shows the fill_fields message and sends nothing.
        assertTrue(TestApp.screenText(rfq.findViewById(android.R.id.content)).contains(rfq.getString(R.string.fill_fields)));

        NewRfqTest.choose(screen.designField, 0);
        assertEquals("", screen.addOnField.getText().toString());
        assertEquals("", screen.processField.getText().toString());
        assertEquals("Customer Drawing", screen.designField.getText().toString());
        // Items 1 then 0 are ticked, and both the field text and the sent processId (p2 before p1)
        // keep tick order, not list order.
        NewRfqTest.choose(screen.processField, 1, 0);
        assertEquals("CNC Turning\nCNC Milling", screen.processField.getText().toString());
        assertEquals("Customer Drawing", screen.designField.getText().toString());
        // Reopened, the dialog shows the current choice; unticking it empties the field.
        assertTrue(NewRfqTest.choose(screen.designField, 0).getListView().getCheckedItemPositions().indexOfKey(0) >= 0);
        assertEquals("", screen.designField.getText().toString());
        // Ticking the same add-on in two separate dialog sessions turns it on and then off again.
        NewRfqTest.choose(screen.addOnField, 0);
        NewRfqTest.choose(screen.addOnField, 0);
        assertEquals("", screen.addOnField.getText().toString());
        assertEquals(before, TestApp.server().rfqRequests().size());

        // Only processes are chosen now, and this is enough for the request to go out with empty
        // designId, addOnId and image arrays.
        screen.submitButton.performClick();
        // The lambda gives null until a request appears past index before, then that new request.
        JsonObject stored = TestApp.waitFor(() -> TestApp.server().rfqRequests().size() > before
                ? TestApp.server().rfqRequests().get(before).getAsJsonObject() : null);
        assertEquals("[]", stored.get("addOnId").toString());
        assertEquals("[\"p2\",\"p1\"]", stored.get("processId").toString());
        assertEquals("[]", stored.get("designId").toString());
        assertEquals("[]", stored.get("image").toString());
    }

    @Test
    public void pdfIsAttachedByItsPathAndShownByName() throws Exception {
        NewRFQActivity rfq = HomeMenu.open(R.id.ItemNewRfq, NewRFQActivity.class);
        ActivityNewRfqBinding screen = HomeMenu.binding(rfq);
        // The file on disk is named drawing-revB.pdf, while the picked URI below gives it the
        // display name "Drawing rev B.pdf"; the two names are checked in different places.
        File pdf = new File(rfq.getCacheDir(), "drawing-revB.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 bracket".getBytes());
        // Granted before the tap, so the tap opens the picker directly with no permission request,
        // unlike in NewRfqTest.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ((View) screen.filePicker.getParent()).performClick();
        Intent picker = shadowOf(rfq).getNextStartedActivityForResult().intent;
        shadowOf(rfq).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(PickedFiles.serve("picker", "docs/3", "Drawing rev B.pdf", pdf)));
        TestApp.waitFor(() -> screen.fileResult.getVisibility() == View.VISIBLE);
        // A PDF gets a preview that is not a bitmap, unlike the JPEG in NewRfqTest.
        assertFalse(screen.fileResult.getDrawable() instanceof BitmapDrawable);
        // The label shows the display name the provider gave.
        assertEquals("Drawing rev B.pdf", screen.fileNameText.getText().toString());

        int before = TestApp.server().rfqRequests().size();
        screen.submitButton.performClick();
        JsonObject stored = TestApp.waitFor(() -> TestApp.server().rfqRequests().size() > before
                ? TestApp.server().rfqRequests().get(before).getAsJsonObject() : null);
        // The uploaded path ends in the on-disk file name, not the display name.
        assertTrue(stored.getAsJsonArray("image").get(0).getAsString().matches("uploads/\\w+/drawing-revB\\.pdf"));
        assertEquals("[]", stored.get("addOnId").toString());

        // Rotated, the screen does not send the request again.
        rfq.recreate();
        TestApp.idle();
        // The sleep between two idles gives a resend from the recreated screen time to reach the
        // server before the count is read.
        Thread.sleep(500);
        TestApp.idle();
        assertEquals(before + 1, TestApp.server().rfqRequests().size());
    }

    /** A picked file with no name, or one that no provider answers, is not attached, and the load does not crash. */
    @Test
    public void unnamedOrUnansweredPickAttachesNothing() throws Exception {
        NewRFQActivity rfq = HomeMenu.open(R.id.ItemNewRfq, NewRFQActivity.class);
        ActivityNewRfqBinding screen = HomeMenu.binding(rfq);
        // The load runs at once, so a crash in it reaches the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File pdf = new File(rfq.getCacheDir(), "unnamed.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // The first URI is served with a null display name; the second names an authority with no
        // provider behind it.
        for (Uri picked : new Uri[]{PickedFiles.serve("picker", "docs/4", null, pdf), Uri.parse("content://nobody/docs/5")}) {
            ((View) screen.filePicker.getParent()).performClick();
            shadowOf(rfq).receiveResult(shadowOf(rfq).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(picked));
            TestApp.idle();
            // isShown also checks the ancestors, so the preview counts as shown only when it and
            // its whole parent chain are visible.
            assertFalse(screen.fileResult.isShown());
        }
    }
}
