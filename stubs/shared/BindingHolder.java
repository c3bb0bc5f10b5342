// Stand-in for AppAuth's AuthState (AppAuth is not served; no sign-in here): the last token response, its access token, and the state as JSON.
package shared;

import com.google.gson.JsonObject;

import oauth.AuthFailure;
import oauth.TokenResult;

public class BindingHolder {
    private TokenResult lastResponse;
    private AuthFailure lastFailure;

    public void update(TokenResult response, AuthFailure failure) {
        if (failure != null) {
            this.lastFailure = failure;
            return;
        }
        this.lastResponse = response;
        this.lastFailure = null;
    }

    public String getAccessToken() {
        return lastFailure == null && lastResponse != null ? lastResponse.accessToken : null;
    }

    public String serialize() {
        JsonObject json = new JsonObject();
        if (lastResponse != null) {
            json.addProperty("accessToken", lastResponse.accessToken);
            json.addProperty("idToken", lastResponse.idToken);
        }
        return json.toString();
    }
}
