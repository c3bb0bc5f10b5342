// Stand-in for AppAuth's EndSessionRequest.Builder (the release build's name CashbackReceiptBinding; AppAuth is not
// served; no sign-in here): builds the request that ends the session.
package authstate;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

import openid.LogoutRequest;
import openid.ServiceConfiguration;

public final class CashbackReceiptBinding {
    public final ServiceConfiguration configuration;
    public final String clientId;
    public final Uri redirectUri;
    public String state;
    public Map<String, String> additionalParameters = Collections.emptyMap();

    public CashbackReceiptBinding(ServiceConfiguration configuration, String clientId, Uri redirectUri) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }

    public CashbackReceiptBinding setState(String state) {
        this.state = state;
        return this;
    }

    public LogoutRequest build() {
        return new LogoutRequest(configuration, clientId, redirectUri, state, additionalParameters);
    }
}
