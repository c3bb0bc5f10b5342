// Stands for OkHttp's RealResponseBody: content type, length and the buffered source.
package http;

public class ResponseBody {
    public final String contentType;
    public final long contentLength;
    public final Object source;
    public final int kind;

    public ResponseBody(String contentType, long contentLength, Object source, int kind) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
        this.kind = kind;
    }
}
