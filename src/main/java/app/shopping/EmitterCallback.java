package app.shopping;

/** Error step of an account request: the throwable goes to the emitter, unless it is disposed. */
public final class EmitterCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final xe.s_2 emitter;
    public final int mode;

    public EmitterCallback(xe.s_2 emitter, int mode) {
        super(1);
        this.emitter = emitter;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (!this.emitter.d()) {
            this.emitter.tryOnError(throwable);
        }
        return kotlin.Unit.INSTANCE;
    }
}
