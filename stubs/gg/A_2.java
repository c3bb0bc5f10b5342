// Stands for okhttp3.RequestBody's byte-array body (R8 short name gg.A_2): the media type, the byte count, the bytes and the offset.
package gg;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class A_2 extends RequestBody {
    private final RequestBody body;

    public A_2(MediaType mediaType, int byteCount, byte[] content, int offset) {
        this.body = RequestBody.create(content, mediaType, offset, byteCount);
    }

    @Override public MediaType contentType() { return body.contentType(); }
    @Override public long contentLength() throws IOException { return body.contentLength(); }
    @Override public void writeTo(BufferedSink sink) throws IOException { body.writeTo(sink); }
}
