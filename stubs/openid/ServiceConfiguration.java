// Stand-in for AppAuth's AuthorizationServiceConfiguration (AppAuth is not served; no sign-in here): the endpoints of the
// sign-in service.
package openid;

import android.net.Uri;

public final class ServiceConfiguration {
    public final Uri authorizationEndpoint;
    public final Uri tokenEndpoint;
    public final Uri registrationEndpoint;
    public final Uri endSessionEndpoint;

    public ServiceConfiguration(Uri authorizationEndpoint, Uri tokenEndpoint, Uri registrationEndpoint, Uri endSessionEndpoint) {
        this.authorizationEndpoint = authorizationEndpoint;
        this.tokenEndpoint = tokenEndpoint;
        this.registrationEndpoint = registrationEndpoint;
        this.endSessionEndpoint = endSessionEndpoint;
    }
}
