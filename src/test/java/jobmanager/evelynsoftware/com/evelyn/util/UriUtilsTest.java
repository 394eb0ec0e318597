/*
 * Checks UriUtils.getFilePath for each kind of URI it resolves. A file URI gives its own path, and
 * a content URI gives the file served behind it and closes its cursor. Document URIs from the
 * external storage, media and downloads providers map to a path under external storage or to the
 * file served by the media or downloads entry.
 */
package jobmanager.evelynsoftware.com.evelyn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import jobmanager.evelynsoftware.com.evelyn.PickedFiles;

/** UriUtils.getFilePath: a PDF is attached by the path it gives for the picked URI. */
@RunWith(RobolectricTestRunner.class)
public class UriUtilsTest {

    @Test
    public void fileAndDocumentUrisGiveTheirPaths() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("/sdcard/Download/a.pdf", UriUtils.getFilePath(context, Uri.parse("file:///sdcard/Download/a.pdf")));
        assertEquals("/data/b.pdf", UriUtils.getFilePath(context,
                PickedFiles.serve("picker", "docs/1", "b.pdf", new File("/data/b.pdf"))));
        // The lookup must close the cursor it opened.
        assertTrue(PickedFiles.lastCursor.isClosed());

        String external = "com.android.externalstorage.documents";
        String media = "com.android.providers.media.documents";
        String downloads = "com.android.providers.downloads.documents";
        // Registering the three authorities as document providers makes DocumentsContract treat
        // the URIs built below as document URIs.
        for (String authority : new String[]{external, media, downloads}) {
            ResolveInfo info = new ResolveInfo();
            info.providerInfo = new ProviderInfo();
            info.providerInfo.authority = authority;
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                    new Intent(DocumentsContract.PROVIDER_INTERFACE), info);
        }
        assertEquals(Environment.getExternalStorageDirectory() + "/Download/c.pdf", UriUtils.getFilePath(context,
                DocumentsContract.buildDocumentUri(external, "primary:Download/c.pdf")));
        PickedFiles.serve("media", "external/images/media/42", "d.jpg", new File("/storage/DCIM/d.jpg"));
        // Document id "image:42" resolves to row 42 of external/images/media, whose served file
        // gives the path.
        assertEquals("/storage/DCIM/d.jpg", UriUtils.getFilePath(context, DocumentsContract.buildDocumentUri(media, "image:42")));
        PickedFiles.serve("downloads", "public_downloads/15", "e.pdf", new File("/storage/Download/e.pdf"));
        // Download id 15 resolves through public_downloads/15.
        assertEquals("/storage/Download/e.pdf", UriUtils.getFilePath(context, DocumentsContract.buildDocumentUri(downloads, "15")));
    }
}
