/*
 * Stands in as the content provider behind a picked file. serve registers the provider under an
 * authority and records a display name and a file path under the resulting URI. query answers
 * those values through a MatrixCursor, and openFile opens the recorded file. The rows sit in one
 * static map shared by every registration, so a single class can serve several authorities in one
 * run. query also keeps the cursor it built in lastCursor, so a test can inspect it afterwards.
 */
package jobmanager.evelynsoftware.com.evelyn;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the providers behind a file picker: each served URI answers its display name and
 * file path, and opens the file. A query with selection arguments looks up uri/argument.
 */
public class PickedFiles extends ContentProvider {

    /**
     * Keys are full URI strings, optionally followed by "/" and a first selection argument. Values
     * are {display name, file path}.
     */
    private static final Map<String, String[]> ROWS = new HashMap<>();

    /** The cursor that the last query answered. */
    public static Cursor lastCursor;

    public static Uri serve(String authority, String path, String displayName, File file) {
        Robolectric.setupContentProvider(PickedFiles.class, authority);
        Uri uri = Uri.parse("content://" + authority + "/" + path);
        ROWS.put(uri.toString(), new String[]{displayName, file.getPath()});
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String[] row = ROWS.get(args == null ? uri.toString() : uri + "/" + args[0]);
        // A null projection gets both known columns, in the order display name, then data.
        String[] columns = projection != null ? projection
                : new String[]{OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        // An unknown key still yields a cursor with the columns but no rows, never null.
        if (row != null) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Each requested column is filled by name: display name, then file path, and null
                // for any other column.
                values[i] = columns[i].equals(OpenableColumns.DISPLAY_NAME) ? row[0]
                        : columns[i].equals(MediaStore.MediaColumns.DATA) ? row[1] : null;
            }
            cursor.addRow(values);
        }
        lastCursor = cursor;
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Looks up the exact URI string only, ignoring selection arguments, and opens the file
        // read-only whatever mode is asked.
        return ParcelFileDescriptor.open(new File(ROWS.get(uri.toString())[1]), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        // Returning true marks the provider as loaded; it keeps no state of its own beyond the
        // static map.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
