// Stands for AppAuth's AuthorizationRequest (sign-in is not served).
package openid;

import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stores an authorization request's fields as passed: the constructor checks nothing, unlike
 * AppAuth, whose builder rejects additional parameters that repeat a built-in name.
 */
public final class AuthRequest {
    public static final Set<String> BUILT_IN_PARAMS = new HashSet<>(Arrays.asList("client_id", "code_challenge",
            "code_challenge_method", "display", "login_hint", "prompt", "ui_locales", "redirect_uri", "response_mode",
            "response_type", "scope", "state", "claims", "claims_locales"));
    public final ServiceConfig configuration;
    public final String clientId;
    public final Uri redirectUri;
    public final String scope;
    public final String prompt;
    public final String state;
    public final Map additionalParameters;

    public AuthRequest(ServiceConfig configuration, String clientId, Uri redirectUri, String scope, String prompt, String state,
                       Map additionalParameters) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.prompt = prompt;
        this.state = state;
        this.additionalParameters = additionalParameters;
    }
}
