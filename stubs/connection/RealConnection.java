// Stands for OkHttp's RealConnection as the exchange updates it: failure counters and whether it takes new exchanges.
package connection;

import java.io.IOException;

public class RealConnection {
    public int refusedStreamCount;
    public boolean noNewExchanges;
    public int routeFailureCount;
    public Object http2Connection;
    public int successCount;
    public Object route;

    /** Records a failed route with the client's route database; the stand-in client keeps none. */
    public static void connectFailed(Object client, Object route, IOException failure) {
    }
}
