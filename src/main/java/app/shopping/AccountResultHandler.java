package app.shopping;

import app.callbacks.BranchedLambda;

/**
 * Success step of a user profile request that a screen starts itself (the user data overview's
 * refresh). Kind 0 handles the loaded profile the way SignInPresenter.loadProfile does: the
 * support key, cached profile and accepted terms version are stored, then the emitter gets the
 * profile.
 */
public final class AccountResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SignInPresenter repository;
    public final xe.s_2 emitter;
    public final int kind;

    public AccountResultHandler(SignInPresenter repository, xe.s_2 emitter, int kind) {
        super(1);
        this.repository = repository;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return new BranchedLambda(this.repository, 28, this.emitter).invoke(obj);
    }
}
