// Stands for Airship's SuspendingRequestSession (not served): sends nothing; every request answers with no result.
package requests;

public class SuspendingSession {
    public final Object session;
    public SuspendingSession(Object session) { this.session = session; }
    public Object execute(http.HttpRequest request, Object parser) { return new http.HttpResponse(0, null); }
}
