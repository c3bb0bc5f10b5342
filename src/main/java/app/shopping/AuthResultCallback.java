/*
 * Takes an access token, an ID token or a failure and continues a sign-in or sign-out flow on the
 * presenter. The constructor that is used fixes the mode: the one taking an He.a_2 gives mode 0
 * and the one taking an Activity gives mode 1. In both modes an error revokes access and fails an
 * emitter. On success the serialized auth state is first stored under "seven_pass_auth_state".
 * Mode 0 then signs in with the access token, while mode 1 builds a logout request carrying the ID
 * token and launches it with two PendingIntents back to the activity's class.
 */
package app.shopping;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

import auth.AuthService;
import auth.AuthSession;
import authstate.CashbackReceiptBinding;
import app.cache.delegate.DelegatingHolder;
import openid.LogoutRequest;
import openid.ServiceConfiguration;
import paramutil.AdditionalParams;
import oauth.AuthFailure;
import oauth.FreshTokenAction;
import app.prefs.PreferenceStore;

public final class AuthResultCallback implements FreshTokenAction {

    public final int mode;
    public final SignInPresenter presenter;
    /**
     * Holds an He.a_2 in mode 0 or an Activity in mode 1. execute casts it by mode, so the
     * constructor and the mode must stay paired.
     */
    public final Object target;
    public final AuthSession authState;

    public AuthResultCallback(SignInPresenter presenter, He.a_2 authCallback, AuthSession authState) {
        this.mode = 0;
        this.presenter = presenter;
        this.target = authCallback;
        this.authState = authState;
    }

    public AuthResultCallback(SignInPresenter presenter, AuthSession authState, Activity activity) {
        this.mode = 1;
        this.presenter = presenter;
        this.authState = authState;
        this.target = activity;
    }

    @Override
    public final void execute(String accessToken, String idToken, AuthFailure error) {
        try {
            switch (this.mode) {
                case 0: {
                    SignInPresenter presenter = this.presenter;
                    He.a_2 authCallback = (He.a_2) this.target;
                    AuthSession authState = this.authState;
                    if (error != null) {
                        presenter.revokeAccess();
                        // In this mode the error goes to the He.a_2 given to the constructor. Mode
                        // 1 sends it to presenter.defaultCallback instead.
                        SignInPresenter.invokeError(authCallback, error);
                    } else {
                        String serializedState = authState.serialize();
                        // The state is persisted before signing in, so it stays stored even if the
                        // sign-in that follows fails.
                        presenter.prefs.putString("seven_pass_auth_state", serializedState);
                        presenter.signInWithSevenPass(authCallback, accessToken);
                    }
                    return;
                }
                default: {
                    SignInPresenter presenter = this.presenter;
                    AuthSession authState = this.authState;
                    Activity activity = (Activity) this.target;
                    if (error != null) {
                        DelegatingHolder.logVerbose(new Object[0]);
                        presenter.revokeAccess();
                        SignInPresenter.invokeError(presenter.defaultCallback, error);
                    } else {
                        String serializedState = authState.serialize();
                        PreferenceStore preferences = presenter.prefs;
                        preferences.putString("seven_pass_auth_state", serializedState);
                        Uri logoutUri = Uri.parse(preferences.getString("seven_pass_logout_url", null));
                        String redirectUri = presenter.redirectUri;
                        Uri tokenUri = Uri.parse(redirectUri);
                        ServiceConfiguration configuration = new ServiceConfiguration(logoutUri, tokenUri, null, null);
                        Uri parsedRedirectUri = Uri.parse(redirectUri);
                        String clientId = presenter.clientId;
                        CashbackReceiptBinding requestBuilder = new CashbackReceiptBinding(configuration, clientId, parsedRedirectUri);
                        HashMap hashMap = new HashMap<>();
                        hashMap.put("id_token_hint", idToken);
                        // A slash is appended to the redirect URI, so a redirect URI "x" is sent
                        // as "x/".
                        hashMap.put("post_logout_redirect_uri", redirectUri + "/");
                        requestBuilder.setState(null);
                        requestBuilder.additionalParameters = AdditionalParams.checkAdditionalParams(hashMap, LogoutRequest.BUILT_IN_PARAMS);
                        LogoutRequest logoutRequest = requestBuilder.build();
                        Class activityClass = activity.getClass();
                        Context context = presenter.context;
                        Intent intent = new Intent(context, activityClass);
                        // Both PendingIntents reopen the same activity class and differ in the
                        // seven_pass_logout extra, 1 or 0, and in their request codes.
                        intent.putExtra("seven_pass_logout", 1);
                        Class activityClass2 = activity.getClass();
                        Intent intent2 = new Intent(context, activityClass2);
                        intent2.putExtra("seven_pass_logout", 0);
                        // Distinct request codes matter because PendingIntent matching ignores
                        // extras. With a single code, the second getActivity call would hand back
                        // the first PendingIntent. Adding 1 to the hash keeps the two codes
                        // different even when the sum wraps past Integer.MAX_VALUE.
                        new AuthService(activity)
                                .launchLogout(logoutRequest, PendingIntent.getActivity(context, logoutRequest.hashCode(), intent, 67108864),
                                PendingIntent.getActivity(context, logoutRequest.hashCode() + 1, intent2, 67108864));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable from either mode, checked or not, is rethrown unchanged through
            // sneakyThrow. sneakyThrow never returns, so the throw keyword only ends the catch
            // block.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is, without wrapping, even
     * though execute declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
