/*
 * Handles the outcome of a token refresh on a stored auth session: a failure goes to the emitter,
 * after revoking access if asked, while success saves the session to the presenter's prefs and
 * loads the profile. Both paths end by clearing the presenter's sign-in-in-progress flag, which
 * the caller set before starting the refresh.
 */
package app.shopping;

import auth.AuthSession;
import oauth.AuthFailure;
import oauth.FreshTokenAction;

public final class AuthStateCallback implements FreshTokenAction {
    public final boolean revokeOnError;
    public final SignInPresenter presenter;
    public final Le.a_2 emitter;
    public final AuthSession authState;

    public AuthStateCallback(boolean revokeOnError, SignInPresenter presenter, Le.a_2 emitter, AuthSession authState) {
        this.revokeOnError = revokeOnError;
        this.presenter = presenter;
        this.emitter = emitter;
        this.authState = authState;
    }

    @Override
    public final void execute(String accessToken, String idToken, AuthFailure exception) {
        SignInPresenter presenter = this.presenter;
        AuthSession authState = this.authState;
        Le.a_2 emitter = this.emitter;
        boolean revokeOnError = this.revokeOnError;
        // The token strings are not read; only whether a failure arrived picks the path.
        if (exception != null) {
            Object[] logArgs = new Object[0];
            d2.d_2.v(logArgs);
            if (revokeOnError) {
                presenter.revokeAccess();
            }
            emitter.b(exception);
            presenter.signInInProgress = false;
        } else {
            String serializedAuthState = authState.serialize();
            presenter.prefs.putString("seven_pass_auth_state", serializedAuthState);
            presenter.loadProfile(emitter, revokeOnError);
            presenter.signInInProgress = false;
        }
    }
}
