/*
 * Attaches a client key and an auth token to each outgoing OkHttp request as X-ClientKey and
 * X-Token headers, and keeps both values in step with the server and with PrefsHelper. The
 * constructor loads both values from preferences under the given keys. intercept adds whichever
 * values are set, learns a client key from the first response that sends one, and replaces the
 * stored token when the server returns a different one. A 403 response posts a sign-in invalidated
 * event on the default EventBus, and a newly known client key posts ClientKeyObtained. setToken
 * and clearToken change the in-memory token and its stored copy together.
 */
package com.velvalix.app.api.interceptors;

import com.velvalix.app.GlobalEvents;
import com.velvalix.app.helper.PrefsHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Custom {@link Interceptor} for OkHttp to add the client key and the auth token
 * to each request if available
 */
public class ClientAuthenticationInterceptor implements Interceptor {
    private PrefsHelper prefsHelper;
    private String clientKeyPrefKey;
    private String tokenPrefKey;
    /**
     * Null means no key is known yet; intercept then sends no X-ClientKey header and tries to read
     * one from the response.
     */
    private String clientKey = null;
    /**
     * Null means signed out; requests then go without X-Token, and tokens in responses are not
     * adopted.
     */
    private String token = null;

    /**
     * Create a new interceptor
     */
    public ClientAuthenticationInterceptor(PrefsHelper prefsHelper, String clientKeyPrefKey, String tokenPrefKey) {
        this.prefsHelper = prefsHelper;
        this.clientKeyPrefKey = clientKeyPrefKey;
        this.tokenPrefKey = tokenPrefKey;
        clientKey = this.prefsHelper.getString(this.clientKeyPrefKey, null);
        token = this.prefsHelper.getString(this.tokenPrefKey, null);
        if (clientKey != null) {
            EventBus.getDefault().post(new GlobalEvents.ClientKeyObtained(clientKey));
        }
    }

    /**
     * Intercept the request and send it along
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (clientKey != null) {
            request = request.newBuilder().header("X-ClientKey", clientKey).build();
        }

        // The field is read once into a local, so the null check and the header use the same value
        // even if setToken or clearToken runs meanwhile.
        String currentToken = token;
        Response response = currentToken != null ?
                chain.proceed(request.newBuilder().header("X-Token", currentToken).build()) :
                chain.proceed(request);

        // Any 403 is reported as an invalid token, whether or not a token was sent, and the
        // response is still returned to the caller unchanged.
        if (response.code() == 403) {
            EventBus.getDefault().post(new GlobalEvents.UserDeviceSignInInvalidated("Invalid Token"));
        }

        // Only the first key the server sends is kept and persisted; once it is set, later
        // X-ClientKey response headers are ignored.
        if (clientKey == null) {
            clientKey = response.header("X-ClientKey", null);
            if (clientKey != null) {
                prefsHelper.putString(clientKeyPrefKey, clientKey);
                EventBus.getDefault().post(new GlobalEvents.ClientKeyObtained(clientKey));
            }
        }

        // Tokens are rotated only while one is held. The comparison ignores case, so a returned
        // token that differs only in letter case does not overwrite the stored one.
        if (token != null) {
            String newToken = response.header("X-Token", null);
            if (newToken != null && !token.equalsIgnoreCase(newToken)) {
                token = newToken;
                prefsHelper.putString(tokenPrefKey, token);
            }
        }

        return response;
    }

    /**
     * Clear current token
     */
    public void clearToken() {
        token = null;
        prefsHelper.remove(tokenPrefKey);
    }

    /**
     * Set auth token
     */
    public void setToken(String token) {
        // The value is persisted as given, and later requests send it as X-Token.
        this.token = token;
        prefsHelper.putString(tokenPrefKey, this.token);
    }

}
