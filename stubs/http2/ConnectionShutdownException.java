// Stands for OkHttp's ConnectionShutdownException.
package http2;

import java.io.IOException;

public class ConnectionShutdownException extends IOException {
}
