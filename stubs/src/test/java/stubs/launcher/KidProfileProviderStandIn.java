package stubs.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Stand-in for the kids app's profile provider (another app's ContentProvider), registered by the
 * tests under its authority com.solsatra.android.glkids.provider. It holds one row, column
 * "Value", the kid profile JSON the test set; update() replaces it, as the app writes the
 * remaining play time back.
 */
public class KidProfileProviderStandIn extends ContentProvider {
    public static final String AUTHORITY = "com.solsatra.android.glkids.provider";
    public static volatile String profileJson = "{}";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"Value"});
        cursor.addRow(new Object[]{profileJson});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        profileJson = values.getAsString("Value");
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
