package app.shopping;

/**
 * Success step of an account request started from the user data edit screen (scheduling the
 * account deletion): the result (a ScheduleDeleteDate) goes to the emitter, unless the emitter is
 * already disposed.
 */
public final class AccountCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SignInPresenter repository;
    public final xe.s_2 emitter;
    public final int kind;

    public AccountCallback(SignInPresenter repository, xe.s_2 emitter, int kind) {
        super(1);
        this.repository = repository;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (!this.emitter.d()) {
            this.emitter.onSuccess(obj);
        }
        return kotlin.Unit.INSTANCE;
    }
}
