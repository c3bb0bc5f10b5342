// Stands for Lottie's Utils.closeQuietly (the release build's name StreamUtils): closes, ignoring failures.
package app.utils;

import java.io.Closeable;

public final class StreamUtils {
    private StreamUtils() {}

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
