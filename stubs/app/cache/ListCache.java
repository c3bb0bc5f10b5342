// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.cache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ListCache {
    public static final HashSet blockedIds = new HashSet();
    public static final HashSet trackedIds = new HashSet();
    public static int batchCount;
    private static final List queue = new ArrayList();

    private ListCache() {
    }

    public static List getQueue() {
        return queue;
    }
}
