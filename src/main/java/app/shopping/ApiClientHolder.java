/*
 * Holds an API client that dependency injection fills when the holder is constructed.
 */
package app.shopping;

import network.ApiClient;
import com.velvalix.app.di.VelvalixApp;

public final class ApiClientHolder {
    public ApiClient mAPIClient;

    public ApiClientHolder() {
        VelvalixApp.inject(this);
    }
}
