package callbacks;

import app.shopping.SignInPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a sign-in was confirmed; kind 4 (a Google silent sign-in, with the account) loads the
 * profile for the waiting emitter and ends the sign-in in progress.
 */
public final class SignInSuccessAction extends Lambda implements Function1 {
    public final SignInPresenter presenter;
    public final Le.a_2 emitter;
    public final boolean revokeOnError;
    public final int kind;

    public SignInSuccessAction(SignInPresenter presenter, Le.a_2 emitter, boolean revokeOnError, int kind) {
        super(1);
        this.presenter = presenter;
        this.emitter = emitter;
        this.revokeOnError = revokeOnError;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object account) {
        SignInPresenter presenter = this.presenter;
        presenter.loadProfile(this.emitter, this.revokeOnError);
        presenter.signInInProgress = false;
        return Unit.INSTANCE;
    }
}
