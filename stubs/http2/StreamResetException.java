// Stands for OkHttp's StreamResetException: a stream reset with an error code.
package http2;

import java.io.IOException;

public class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
