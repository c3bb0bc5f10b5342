// Stands for OkHttp's closeable response stream as the release build named it (an exchange's codec side): closing it ends the exchange.
package presenter;

import java.io.Closeable;
import java.io.IOException;

public class PresenterHolder implements Closeable {
    @Override
    public void close() throws IOException {
    }
}
