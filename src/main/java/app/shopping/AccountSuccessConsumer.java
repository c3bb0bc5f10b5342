package app.shopping;

/** Hands a request's result to an AccountResultHandler (the kind callers pass is 29). */
public final class AccountSuccessConsumer implements Ce.c_2 {
    public final int kind;
    public final Object target;

    public AccountSuccessConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((AccountResultHandler) this.target).invoke(obj);
    }
}
