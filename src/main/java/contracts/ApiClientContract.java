package contracts;

/**
 * What com.velvalix.app.api.APIClient is to the rest of the app: the API client.
 */
public interface ApiClientContract extends network.ApiClient {
}
