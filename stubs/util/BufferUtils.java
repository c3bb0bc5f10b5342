// Stands for okio's Okio.buffer: here the source itself (the exchange stand-in reads nothing).
package util;

import stream.Source;

public final class BufferUtils {
    private BufferUtils() {
    }

    public static Source buffer(Source source) {
        return source;
    }
}
