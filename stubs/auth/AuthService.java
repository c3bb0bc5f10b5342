// Stand-in for AppAuth's AuthorizationService with the sign-in service behind it (AppAuth and the sign-in service are not
// served; this is not an identity provider). The sign-in page is the service's, outside the app: its intent is sent
// with the request, and the page answers with the e-mail address and password that the user typed ("email",
// "password" extras of the result). The token request hands those to the sign-in service's resource API on this
// machine (LocalConfig.SEVEN_PASS_RESOURCE_API_EP, the local API setting: POST users-srv/token), which signs in only a
// user that the backend stand-in holds. No browser flow runs here, so an end-session request is reported as cancelled.
package auth;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.LocalConfig;

import oauth.AuthFailure;
import oauth.TokenRequestCallback;
import oauth.TokenResult;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AuthService {
    /** The action of the sign-in page's intent. */
    public static final String ACTION_SIGN_IN_PAGE = "auth.SIGN_IN_PAGE";

    public final Context context;

    public AuthService(Context context) {
        this.context = context;
    }

    /**
     * AuthorizationServiceConfiguration.fetchFromIssuer(...): the service's configuration, whose discovery document
     * names its end-session page on this machine (users-srv/logout).
     */
    public openid.ServiceConfig serviceConfiguration() {
        Uri base = Uri.parse(String.valueOf(LocalConfig.SEVEN_PASS_RESOURCE_API_EP));
        org.json.JSONObject discovery = new org.json.JSONObject();
        try {
            discovery.put("end_session_endpoint", base.buildUpon().appendEncodedPath("users-srv/logout").build().toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return new openid.ServiceConfig(base, base.buildUpon().appendEncodedPath("users-srv/token").build(), new openid.DiscoveryDoc(discovery));
    }

    /** getAuthorizationRequestIntent(request): the sign-in page of the service. */
    public Intent authorizationIntent(Object request) {
        return new Intent(ACTION_SIGN_IN_PAGE, Uri.parse(String.valueOf(LocalConfig.SEVEN_PASS_RESOURCE_API_EP)));
    }

    /**
     * performTokenRequest(response, callback): the page's answer is exchanged for tokens; the callback is told on the
     * main thread.
     */
    public void performTokenRequest(Intent pageResult, TokenRequestCallback callback) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", pageResult == null ? null : pageResult.getStringExtra("email"));
        credentials.addProperty("password", pageResult == null ? null : pageResult.getStringExtra("password"));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            TokenResult result = null;
            AuthFailure failure = null;
            Request request = new Request.Builder()
                    .url(okhttp3.HttpUrl.get(LocalConfig.SEVEN_PASS_RESOURCE_API_EP).newBuilder().addPathSegments("users-srv/token").build())
                    .post(RequestBody.create(credentials.toString(), MediaType.parse("application/json")))
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject tokens = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    result = new TokenResult(tokens.get("access_token").getAsString(),
                            tokens.has("id_token") ? tokens.get("id_token").getAsString() : null);
                } else {
                    failure = new AuthFailure("Sign-in refused: " + response.code());
                }
            } catch (Exception e) {
                failure = new AuthFailure(e.getMessage());
            }
            TokenResult tokens = result;
            AuthFailure error = failure;
            main.post(() -> callback.onTokenRequestCompleted(tokens, error));
        }).start();
    }

    /** performEndSessionRequest(request, completed, cancelled): no browser here; the cancelled intent is sent. */
    public void launchLogout(Object request, PendingIntent completedIntent, PendingIntent cancelledIntent) {
        try {
            cancelledIntent.send();
        } catch (PendingIntent.CanceledException ignored) {
        }
    }

    /** dispose(). */
    public void dispose() {
    }
}
