/*
 * Resolves a Uri to a filesystem path string, or null when none is found. On KitKat and later,
 * document Uris are handled first. External storage ids build a path directly. Downloads ids
 * become a public downloads content Uri. Media ids select a MediaStore table with an _id filter.
 * Then content Uris are queried for the DATA column, and file Uris use their path.
 */
package jobmanager.evelynsoftware.com.evelyn.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriUtils {
	// Uri --> path
	@SuppressLint("NewApi")
	public static String getFilePath(Context context, Uri uri) {

		String selection = null;
		String[] selectionArgs = null;
		String filePath = null;

		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		// Uri is different in versions after KITKAT (Android 4.4), we need to
		// deal with different Uris.
		if (isKitKat && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(":");
				// The id is split on ':' and the part after it is appended, so
				// "primary:DCIM/a.jpg" gives the storage directory plus "/DCIM/a.jpg". An id with
				// no ':' throws ArrayIndexOutOfBoundsException.
				filePath = Environment.getExternalStorageDirectory() + "/" + split[1];

				return filePath;

			} else if (isDownloadsDocument(uri)) {
				String id = DocumentsContract.getDocumentId(uri);
				// Long.valueOf throws NumberFormatException for a non-numeric id, and nothing here
				// catches it.
				uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

			} else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(":");
				final String type = split[0];

				// Types other than image, video or audio keep the document Uri but still get the
				// _id selection below.
				if ("image".equals(type)) {
					uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				selection = "_id=?";
				selectionArgs = new String[] { split[1] };
			}
		}

		// Checks the scheme of the possibly rewritten Uri. A scheme other than content or file
		// returns null.
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			String[] projection = { MediaStore.Images.Media.DATA };
			// Any query failure is swallowed and leaves filePath null; the cursor is closed either way.
			try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				// Only the first row is read; an empty result leaves filePath null.
				if (cursor.moveToFirst()) {
					filePath = cursor.getString(column_index);
				}
			} catch (Exception e) {
			}
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			filePath = uri.getPath();
		}

		return filePath;
	}

	public static boolean isExternalStorageDocument(Uri uri) {
		// Each of these three checks compares the Uri's authority against a fixed provider
		// authority string.
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}
}
