package app.shopping;

/**
 * Completion of the auth state refresh started by UserSessionTask for user_state 6.
 */
public final class AuthStateCallback implements cg.b_2 {
    public final boolean revokeOnError;
    public final SignInPresenter presenter;
    public final Le.a_2 emitter;
    public final J9.b_2 authState;

    public AuthStateCallback(boolean revokeOnError, SignInPresenter presenter, Le.a_2 emitter, J9.b_2 authState) {
        this.revokeOnError = revokeOnError;
        this.presenter = presenter;
        this.emitter = emitter;
        this.authState = authState;
    }

    @Override
    public final void a(String accessToken, String idToken, cg.f_2 exception) {
        SignInPresenter presenter = this.presenter;
        J9.b_2 authState = this.authState;
        Le.a_2 emitter = this.emitter;
        boolean revokeOnError = this.revokeOnError;
        // On error the state is not saved, and access is revoked only when revokeOnError is set.
        // Both branches clear signInInProgress.
        if (exception != null) {
            Object[] logArgs = new Object[0];
            d2.d_2.v(logArgs);
            if (revokeOnError) {
                presenter.revokeAccess();
            }
            emitter.b(exception);
            presenter.signInInProgress = false;
        } else {
            String serializedAuthState = authState.f();
            // The refreshed state is persisted before loadProfile so later reads see it.
            presenter.prefs.putString("seven_pass_auth_state", serializedAuthState);
            presenter.loadProfile(emitter, revokeOnError);
            presenter.signInInProgress = false;
        }
    }
}
