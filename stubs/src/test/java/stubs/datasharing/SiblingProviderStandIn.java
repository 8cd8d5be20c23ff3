package stubs.datasharing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the shared-value provider of a sibling app of the same maker (another app's
 * ContentProvider, its authority the app's package name), registered by the tests with
 * Robolectric. insert on content://<package>/key/ stores the row's "value" under its "key";
 * query on content://<package>/key/<name> answers that value in column "value".
 */
public class SiblingProviderStandIn extends ContentProvider
{
    public final Map<String, String> values = new ConcurrentHashMap<String, String>();

    @Override
    public boolean onCreate()
    {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues row)
    {
        String key = row.getAsString("key");
        values.put(key, row.getAsString("value"));
        return Uri.withAppendedPath(uri, key);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        MatrixCursor cursor = new MatrixCursor(new String[] { "value" });
        String value = values.get(uri.getLastPathSegment());
        if (value != null)
        {
            cursor.addRow(new Object[] { value });
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues row, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }
}
