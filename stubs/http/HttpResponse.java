// Stands for Airship's http RequestResult (not served): status and parsed value.
package http;

public class HttpResponse {
    public final int status;
    public final Object value;
    public HttpResponse(int status, Object value) { this.status = status; this.value = value; }
    @Override public String toString() { return "RequestResult(status=" + status + ", value=" + value + ")"; }
}
