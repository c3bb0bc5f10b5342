// Stands for Firebase datatransport's SQLiteEventStore (R8 short name y3.i_2; datatransport internals are not served).
// Nothing is stored: a opens no database (null), e loads no events, h records no dropped events. d is its
// EventStoreConfig (b: the load batch size); k joins event ids into an SQL id list "(1,2)".
package y3;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class i_2 {

    /** EventStoreConfig: b is the number of events loaded in one batch. */
    public static final class Config {
        public final int b;

        public Config(int loadBatchSize) {
            this.b = loadBatchSize;
        }
    }

    public final Config d = new Config(200);

    public SQLiteDatabase a() {
        return null;
    }

    public List<b_2> e(SQLiteDatabase database, r3.i_2 transportContext, int limit) {
        return new ArrayList<>();
    }

    public void h(long count, clientmetrics.DropReason reason, String logSource) {
    }

    public static String k(Iterable<b_2> events) {
        StringBuilder ids = new StringBuilder("(");
        for (b_2 event : events) {
            if (ids.length() > 1) {
                ids.append(',');
            }
            ids.append(event.a);
        }
        ids.append(')');
        return ids.toString();
    }
}
