// Stand-in for the INFOnline measurement SDK's IOLSession (the SDK is not served), under the member names the release build gave
// it: a(type) the session, a(...) init, i start, j stop, b log an event. Nothing is sent: events are kept while a session runs.
package de.infonline.lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class IOLSession {
    private static final Map<IOLSessionType, IOLSession> SESSIONS = new EnumMap<>(IOLSessionType.class);

    private final IOLSessionType type;
    private final List<IOLViewEvent> events = new ArrayList<>();
    private String offerIdentifier;
    private boolean optedOut;
    private IOLSessionPrivacySetting privacySetting;
    private boolean initialized;
    private boolean running;

    private IOLSession(IOLSessionType type) {
        this.type = type;
    }

    public static synchronized IOLSession a(IOLSessionType type) {
        IOLSession session = SESSIONS.get(type);
        if (session == null) {
            session = new IOLSession(type);
            SESSIONS.put(type, session);
        }
        return session;
    }

    public void a(Context context, String offerIdentifier, boolean optedOut, IOLSessionPrivacySetting privacySetting) {
        if (context == null || offerIdentifier == null || offerIdentifier.isEmpty()) {
            throw new IllegalArgumentException("context and offer identifier are required");
        }
        this.offerIdentifier = offerIdentifier;
        this.optedOut = optedOut;
        this.privacySetting = privacySetting;
        initialized = true;
    }

    public void i() {
        if (!initialized) {
            throw new IllegalStateException("session not initialized");
        }
        running = true;
    }

    public void j() {
        running = false;
        events.clear();
    }

    public void b(IOLViewEvent event) {
        if (running && !optedOut && event != null) {
            events.add(event);
        }
    }
}
