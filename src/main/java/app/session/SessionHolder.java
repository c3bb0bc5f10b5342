package app.session;

import app.sessionstate.Session;

/**
 * Wraps a session and, on construction, opens it and then restores it, in that order.
 */
public final class SessionHolder {
    public final Session session;

    public SessionHolder(final Session session) {
        this.session = session;
        session.open();
        session.restore();
    }
}
