/*
 * Walks the whole new-RFQ path. Options are ticked in the add-on and process dialogs, the first
 * tap on the file area asks for storage permission, and the grant opens a GET_CONTENT picker. A
 * JPEG is returned through a content URI and previewed as a square, the request is submitted, and
 * the success dialog's button closes the screen. choose() is shared with NewRfqRulesTest as the
 * way both classes drive the option dialogs.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.rfq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import jobmanager.evelynsoftware.com.evelyn.HomeMenu;
import jobmanager.evelynsoftware.com.evelyn.PickedFiles;
import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.TestApp;
import jobmanager.evelynsoftware.com.evelyn.databinding.ActivityNewRfqBinding;

/** Home menu -> new RFQ -> chosen options and an image go to the server; success closes. */
@RunWith(RobolectricTestRunner.class)
public class NewRfqTest {

    @Test
    public void choicesAndImageAreSent() throws Exception {
        NewRFQActivity rfq = HomeMenu.open(R.id.ItemNewRfq, NewRFQActivity.class);
        ActivityNewRfqBinding screen = HomeMenu.binding(rfq);
        // Positions are zero-based: add-on items 1 and 3 are sent as a2 and a4, and process item 2
        // as p3, as asserted below.
        choose(screen.addOnField, 1, 3);
        choose(screen.processField, 2);
        assertEquals("Anodizing\nLaser Engraving", screen.addOnField.getText().toString());
        assertEquals("Wire EDM", screen.processField.getText().toString());

        ((View) screen.filePicker.getParent()).performClick();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // Without the permission, the first tap asks for storage access instead of starting the
        // picker.
        assertArrayEquals(storage, shadowOf(rfq).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Robolectric does not deliver permission results by itself, so the test calls the
        // callback with request code 100. The picker check below passes only if the activity
        // handles that code.
        rfq.onRequestPermissionsResult(100, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(rfq).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = new File(rfq.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 1024 by 768 JPEG; the asserted preview is 512 by 512, so the preview is square
            // whatever the source's 4:3 shape.
            Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = PickedFiles.serve("picker", "images/7", "IMG_0007.jpg", photo);
        shadowOf(rfq).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        TestApp.waitFor(() -> screen.fileResult.getVisibility() == View.VISIBLE);
        Bitmap preview = ((BitmapDrawable) screen.fileResult.getDrawable()).getBitmap();
        assertEquals(512, preview.getWidth());
        assertEquals(512, preview.getHeight());
        // The label takes the display name served with the URI.
        assertEquals("IMG_0007.jpg", screen.fileNameText.getText().toString());

        int before = TestApp.server().rfqRequests().size();
        screen.submitButton.performClick();
        JsonArray stored = TestApp.waitFor(() -> TestApp.server().rfqRequests().size() > before
                ? TestApp.server().rfqRequests() : null);
        JsonObject request = stored.get(before).getAsJsonObject();
        assertEquals("[\"a2\",\"a4\"]", request.get("addOnId").toString());
        assertEquals("[\"p3\"]", request.get("processId").toString());
        assertEquals("[]", request.get("designId").toString());
        assertEquals(1, request.getAsJsonArray("image").size());
        // The path ends in avatar.png rather than the picked IMG_0007.jpg.
        assertTrue(request.getAsJsonArray("image").get(0).getAsString().matches("uploads/\\w+/avatar\\.png"));

        // Only a dialog holding textPositiveButton is accepted, so the earlier option AlertDialogs
        // are not mistaken for the success dialog.
        Dialog success = TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textPositiveButton) != null
                ? ShadowDialog.getLatestDialog() : null);
        assertTrue(TestApp.screenText(success.getWindow().getDecorView()).startsWith("Success\n"));
        success.findViewById(R.id.textPositiveButton).performClick();
        assertTrue(rfq.isFinishing());
    }

    /** Taps the field until its dialog shows (the options load first), ticks the items and taps OK. */
    static AlertDialog choose(View field, int... items) throws Exception {
        // Each poll taps the field again and answers the latest dialog only when it is a showing
        // AlertDialog. Taps made before the options load are therefore repeated until one opens.
        AlertDialog dialog = TestApp.waitFor(() -> {
            field.performClick();
            TestApp.idle();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown instanceof AlertDialog && shown.isShowing() ? (AlertDialog) shown : null;
        });
        ListView list = dialog.getListView();
        for (int item : items) {
            // getChildAt(item) needs the row to be laid out in the list, so items beyond the
            // visible rows would pass a null view.
            list.performItemClick(list.getChildAt(item), item, item);
        }
        // The choices count only once OK is pressed; idle then lets the field text update before
        // the caller reads it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        return dialog;
    }
}
