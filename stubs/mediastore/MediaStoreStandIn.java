/*
 * Plain stand-in for Android's media store (authority "media"), which the host has and Robolectric
 * lacks: insert, query, delete and open file on external/images/media and external/video/media,
 * on SQLite, with the files kept under the host's files folder. The start and the tests register
 * it; the manifest does not.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/images/media", 0);
        MATCHER.addURI("media", "external/images/media/#", 1);
        MATCHER.addURI("media", "external/video/media", 2);
        MATCHER.addURI("media", "external/video/media/#", 3);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, "
                        + "_display_name TEXT, mime_type TEXT, relative_path TEXT, _data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Adds the uri's kind (and id) to a selection; the values become parameters. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        int match = MATCHER.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        args.add(match < 2 ? "images" : "video");
        String where = "kind=?";
        if (match % 2 == 1) {
            where += " AND _id=?";
            args.add(uri.getLastPathSegment());
        }
        if (selection != null) {
            where += " AND (" + selection + ")";
            if (selectionArgs != null) {
                for (String a : selectionArgs) {
                    args.add(a);
                }
            }
        }
        return where;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        String w = where(uri, selection, selectionArgs, args);
        return helper.getReadableDatabase().query("files", projection, w, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<String> args = new ArrayList<>();
        where(uri, null, null, args);
        ContentValues row = new ContentValues(values);
        row.put("kind", args.get(0));
        File dir = new File(getContext().getFilesDir(), values.getAsString("relative_path"));
        dir.mkdirs();
        row.put("_data", new File(dir, values.getAsString("_display_name")).getPath());
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor c = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (c.moveToNext()) {
                new File(c.getString(0)).delete();
            }
        }
        List<String> args = new ArrayList<>();
        String w = where(uri, selection, selectionArgs, args);
        return helper.getWritableDatabase().delete("files", w, args.toArray(new String[0]));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)),
                    ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }
    }

    /**
     * Gives null for every uri in this stub, whereas Android's media store returns the MIME type
     * of the item or of the collection.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Ignores the values and reports 0 rows in this stub, whereas Android's media store updates
     * the matched rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
