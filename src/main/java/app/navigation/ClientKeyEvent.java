package app.navigation;

/**
 * Posted when the API client key is known: loaded from storage at start or received from the
 * server.
 */
public final class ClientKeyEvent {
    public final String clientId;

    public ClientKeyEvent(String clientKey) {
        this.clientId = clientKey;
    }

    public final String getClientKey() {
        return this.clientId;
    }
}
