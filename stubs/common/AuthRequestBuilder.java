// Stands for AppAuth's AuthorizationRequest.Builder (sign-in is not served).
package common;

import android.net.Uri;

import java.util.Map;

import openid.AuthRequest;
import openid.ServiceConfig;

/**
 * Unlike AppAuth's builder, state starts null, not random, and setScope returns void.
 */
public final class AuthRequestBuilder {
    public final ServiceConfig configuration;
    public final String clientId;
    public final Uri redirectUri;
    public String scope;
    public String prompt;
    public String state;
    public Map additionalParameters;

    public AuthRequestBuilder(ServiceConfig configuration, String clientId, Uri redirectUri) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public AuthRequest build() {
        return new AuthRequest(configuration, clientId, redirectUri, scope, prompt, state, additionalParameters);
    }
}
