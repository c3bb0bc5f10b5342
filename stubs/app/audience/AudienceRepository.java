// Stands for a library's deferred audience check (the release build's name AudienceRepository; the library is not identified): whether a run is pending, the state first settled, and the handler given the payload.
package app.audience;

import java.util.concurrent.atomic.AtomicReference;

public class AudienceRepository {
    public interface Handler {
        void handle(Object payload);
    }

    public volatile boolean pending;
    public final AtomicReference<Boolean> state = new AtomicReference<>();
    public Handler handler;
    public Object payload;
}
