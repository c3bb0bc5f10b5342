// Stands for OkHttp's request body sink as the release build named it: closed with the exchange.
package stream;

import java.io.Closeable;

public interface RequestHandler extends Closeable {
}
