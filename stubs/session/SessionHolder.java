// Stand-in for the Facebook login SDK's session holder (not served; no Facebook sign-in here): INSTANCE holds the
// in-memory session of the signed-in Facebook user, which is never opened here; clear() forgets it.
package session;

public final class SessionHolder {
    public static final SessionHolder INSTANCE = new SessionHolder();
    private final Session session = new Session();

    private SessionHolder() {}

    public Session getSession() {
        return session;
    }

    /** The in-memory login session: the access token and profile of the signed-in user, none here. */
    public static final class Session {
        public volatile Object accessToken;
        public volatile Object profile;

        public void clear() {
            accessToken = null;
            profile = null;
        }
    }
}
