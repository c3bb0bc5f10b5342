package network;

/**
 * The app's API client as the component provides it. Its callers under other package names
 * reach the same client, so it is each of those types too.
 */
public interface ApiClient extends app.network.ApiClient, client.ApiClient, api.ApiClient,
        app.client.ApiClient {
}
