/*
 * Serves log files from the logs-export folder in the app cache as file descriptors. The data
 * methods query, insert, update and delete return null or 0, and getType returns null.
 * Companion.getUriForLog builds the URI whose last path segment openFile turns back into a file
 * name: for example, "a.txt" is opened as the cache's logs-export/a.txt.
 */
package com.velvalix.app.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogsContentProvider extends ContentProvider {

    public static final Companion Companion = new Companion(null);

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
        // Reports text/plain for every URI and ignores mimeTypeFilter.
        return new String[]{"text/plain"};
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        return false;
    }

    @Override // android.content.ContentProvider
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Context context = getContext();
        // Without an attached context there is no cache directory to resolve against, so no
        // descriptor is returned.
        if (context == null) {
            return null;
        }
        String lastPathSegment = uri.getLastPathSegment();
        // Only the last segment is used, so earlier segments in the URI do not change which folder
        // is read.
        String path = context.getCacheDir().toString() + "/logs-export/" + lastPathSegment;
        File file = new File(path);
        // Only files inside the export folder may be handed out
        String exportDir;
        String filePath;
        try {
            // The trailing separator keeps a sibling folder such as logs-export2 from passing the
            // prefix test below. Canonical paths resolve segments like .. before the comparison,
            // so a segment of .. maps to the cache folder itself and fails the check.
            exportDir = new File(context.getCacheDir(), "logs-export").getCanonicalPath() + File.separator;
            filePath = file.getCanonicalPath();
        } catch (IOException e) {
            // A failure to resolve either path is reported as a missing file, with the unresolved
            // path as the message.
            throw new FileNotFoundException(path);
        }
        if (!filePath.startsWith(exportDir)) {
            throw new FileNotFoundException(path);
        }
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final Uri getUriForLog(String logFileName) {
            Uri uri = Uri.parse("content://com.velvalix.android.logs.content.provider/".concat(logFileName));
            return uri;
        }
    }
}
