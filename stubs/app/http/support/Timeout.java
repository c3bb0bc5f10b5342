// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.http.support;

public class Timeout {
    public static final Timeout NONE = new Timeout();

    public Timeout withoutDeadline() {
        return this;
    }
}
