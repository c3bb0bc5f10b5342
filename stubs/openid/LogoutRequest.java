// Stand-in for AppAuth's EndSessionRequest (AppAuth is not served; no sign-in here): the request that ends the session
// at the sign-in service. BUILT_IN_PARAMS are the parameter names the request sets itself.
package openid;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LogoutRequest {
    // The app hands id_token_hint and post_logout_redirect_uri as additional parameters, so they are not built in here.
    public static final Set<String> BUILT_IN_PARAMS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "state", "ui_locales")));

    public final ServiceConfiguration configuration;
    public final String clientId;
    public final Uri redirectUri;
    public final String state;
    public final Map<String, String> additionalParameters;

    public LogoutRequest(ServiceConfiguration configuration, String clientId, Uri redirectUri, String state,
            Map<String, String> additionalParameters) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.state = state;
        this.additionalParameters = additionalParameters;
    }
}
