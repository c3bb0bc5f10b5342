package app.client;

/**
 * The app's API client, as its callers in this package name it; the client itself is
 * com.velvalix.app.api.APIClient (through network.ApiClient).
 */
public interface ApiClient {
}
