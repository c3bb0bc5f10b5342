// Stands for OkHttp's ExchangeFinder as the exchange tells it of failures: the failure counts by kind.
package connection;

import java.io.IOException;

import http2.ErrorCode;
import http2.StreamResetException;

public class ExchangeFinder {
    public int refusedStreamCount;
    public int connectionShutdownCount;
    public int otherFailureCount;

    public void trackFailure(IOException e) {
        if (e instanceof StreamResetException && ((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
            refusedStreamCount++;
        } else if (e instanceof http2.ConnectionShutdownException) {
            connectionShutdownCount++;
        } else {
            otherFailureCount++;
        }
    }
}
