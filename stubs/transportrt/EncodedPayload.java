// Stands for Google datatransport's EncodedPayload (not served): bytes and their encoding.
package transportrt;

import payloadencoding.PayloadEncoding;

public final class EncodedPayload {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedPayload(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
