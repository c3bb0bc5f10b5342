package app.shopping;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

/**
 * The end of a Facebook access token refresh started by the session check: a refreshed token
 * loads the profile for the waiting emitter; a failure revokes access when the check asked for it
 * and goes to the emitter. Either way the sign-in in progress ends.
 */
public final class TokenRefreshCallback implements AccessToken.AccessTokenRefreshCallback {
    public final Le.a_2 emitter;
    public final SignInPresenter presenter;
    public final boolean revokeOnError;

    public TokenRefreshCallback(Le.a_2 emitter, SignInPresenter presenter, boolean revokeOnError) {
        this.emitter = emitter;
        this.presenter = presenter;
        this.revokeOnError = revokeOnError;
    }

    @Override
    public final void OnTokenRefreshed(AccessToken accessToken) {
        this.presenter.loadProfile(this.emitter, this.revokeOnError);
        this.presenter.signInInProgress = false;
    }

    @Override
    public final void OnTokenRefreshFailed(FacebookException exception) {
        if (this.revokeOnError) {
            this.presenter.revokeAccess();
        }
        this.emitter.b(exception);
        this.presenter.signInInProgress = false;
    }
}
