// Stands for AppAuth's AuthorizationServiceConfiguration as the release build holds it (sign-in is not served).
package openid;

import android.net.Uri;

public class ServiceConfig {
    public final Uri authorizationEndpoint;
    public final Uri tokenEndpoint;
    public final DiscoveryDoc discoveryDoc;

    public ServiceConfig(Uri authorizationEndpoint, Uri tokenEndpoint, DiscoveryDoc discoveryDoc) {
        this.authorizationEndpoint = authorizationEndpoint;
        this.tokenEndpoint = tokenEndpoint;
        this.discoveryDoc = discoveryDoc;
    }
}
