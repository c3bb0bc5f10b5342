// Stands for OkHttp's RealCall as its exchange reports back: its client, whether it was cancelled, and the end of a message.
package connection;

import java.io.IOException;

public class RealCall {
    public Object client;
    public volatile boolean canceled;

    /** Told that a request or response body finished; passes the failure on. */
    public IOException messageDone(Object exchange, boolean requestDone, boolean responseDone, IOException e) {
        return e;
    }
}
