// Stands for Google datatransport's SQLiteEventStore (not served): an event store in a private
// database of its own; nothing is ever uploaded.
package eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import clientmetrics.DropReason;
import payloadencoding.PayloadEncoding;
import transportrt.TransportTarget;

public class EventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public interface Clock {
        long getTime();
    }

    public interface NamespaceProvider {
        Object get();
    }

    public final StoreConfig config;
    public final Clock clock = System::currentTimeMillis;
    public final NamespaceProvider namespaceProvider;
    private final SQLiteDatabase database;

    public EventStore(Context context, StoreConfig config) {
        this.config = config;
        this.namespaceProvider = context::getPackageName;
        this.database = SQLiteDatabase.create(null);
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Counts dropped events: nothing is reported here. */
    public void recordDropped(long count, DropReason reason, String logSource) {
    }

    public Object runInTransaction(StoreFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.applyTo(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The row id of the target's transport context, or null when it has none. */
    public static Long findContextId(SQLiteDatabase database, TransportTarget target) {
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, "backend_name = ?",
                new String[]{target.backendName}, null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    public static Object withCursor(Cursor cursor, GlobalMetricsReader reader) {
        try {
            return reader.read(cursor);
        } finally {
            cursor.close();
        }
    }
}
