/*
 * Adds a client key and a user token from its own fields to each outgoing request as the
 * X-ClientKey and X-Token headers. It also picks up new values from the response headers. A 403
 * response posts a ConsentChangedEvent on the default EventBus, and the response is still returned
 * to the caller. A client key is learned only while none is held. A token is replaced only when
 * one is already held and the server sends a different one. Each new value is saved through
 * PrefsHelper and then announced with an event.
 */
package net;

import app.navigation.ClientKeyEvent;
import app.navigation.ConsentChangedEvent;
import app.navigation.TokenChangedEvent;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import com.velvalix.app.helper.PrefsHelper;

/**
 * Sends the stored client key and user token with each request and stores
 * new values that the server returns in the response headers.
 */
public final class AuthInterceptor implements Interceptor {

    /**
     * mPrefsHelper and the two store ids must be assigned before a response brings a new key or
     * token; otherwise intercept throws Kotlin's uninitialized-property exception when it tries to
     * save.
     */
    public PrefsHelper mPrefsHelper;
    public String mClientKeyStoreId;
    public String mUserTokenStoreId;
    /**
     * Starts as null. It is set from outside or from the first response that carries X-ClientKey,
     * and once non-null it is never replaced here.
     */
    public String clientKey = null;
    /**
     * A null token stays null here no matter what the response headers hold, because only an
     * existing token is ever replaced.
     */
    public String userToken = null;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (this.clientKey != null) {
            Request.Builder builder = request.newBuilder();
            String currentClientKey = this.clientKey;
            Intrinsics.checkNotNull(currentClientKey);
            // header() replaces any X-ClientKey the caller already set, so the stored key always
            // wins.
            builder.header("X-ClientKey", currentClientKey);
            request = builder.build();
        }
        if (this.userToken != null) {
            Request.Builder builder = request.newBuilder();
            String currentToken = this.userToken;
            Intrinsics.checkNotNull(currentToken);
            builder.header("X-Token", currentToken);
            request = builder.build();
        }
        Response response = chain.proceed(request);
        if (response.code() == 403) {
            EventBus.getDefault().post(new ConsentChangedEvent("Invalid Token"));
        }
        Headers headers = response.headers();
        if (this.clientKey == null) {
            String receivedClientKey = headers.get("X-ClientKey");
            if (receivedClientKey == null) {
                receivedClientKey = null;
            }
            this.clientKey = receivedClientKey;
            if (receivedClientKey != null) {
                PrefsHelper prefsHelper = this.mPrefsHelper;
                if (prefsHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPrefsHelper");
                    throw null;
                }
                String clientKeyStoreId = this.mClientKeyStoreId;
                if (clientKeyStoreId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mClientKeyStoreId");
                    throw null;
                }
                // The key is saved before the event is posted, so subscribers that read
                // preferences see the new value.
                prefsHelper.putString(clientKeyStoreId, receivedClientKey);
                EventBus eventBus = EventBus.getDefault();
                String storedClientKey = this.clientKey;
                Intrinsics.checkNotNull(storedClientKey);
                eventBus.post(new ClientKeyEvent(storedClientKey));
            }
        }
        if (this.userToken != null) {
            String headerToken = headers.get("X-Token");
            String receivedToken = null;
            if (headerToken != null) {
                receivedToken = headerToken;
            }
            if (receivedToken != null) {
                String currentToken = this.userToken;
                Intrinsics.checkNotNull(currentToken);
                // Tokens are compared ignoring case, so a stored "AbC" and a received "abc" count
                // as unchanged: nothing is saved and no event is posted.
                if (!currentToken.equalsIgnoreCase(receivedToken)) {
                    this.userToken = receivedToken;
                    PrefsHelper prefsHelper = this.mPrefsHelper;
                    if (prefsHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPrefsHelper");
                        throw null;
                    }
                    String userTokenStoreId = this.mUserTokenStoreId;
                    if (userTokenStoreId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mUserTokenStoreId");
                        throw null;
                    }
                    prefsHelper.putString(userTokenStoreId, receivedToken);
                    EventBus.getDefault().post(new TokenChangedEvent());
                }
            }
        }
        return response;
    }
}
