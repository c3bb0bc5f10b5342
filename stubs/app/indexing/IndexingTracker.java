// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.indexing;

import java.util.Timer;

public class IndexingTracker {
    public static final String TAG = "ViewIndexer";
    public Timer timer;
    public String lastHash;

    /** Nothing is sent: the hash is only remembered. */
    public void sendRequest(Object request, String hash) {
        this.lastHash = hash;
    }
}
