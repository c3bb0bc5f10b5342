package app.shopping;

/** Consumer for account requests: kind 1 hands the result to an AccountCallback, kind 2 the error to an EmitterCallback. */
public final class AccountConsumer implements Ce.c_2 {
    public final int kind;
    public final Object target;

    public AccountConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        if (this.kind == 1) {
            ((AccountCallback) this.target).invoke(obj);
            return;
        }
        ((EmitterCallback) this.target).invoke(obj);
    }
}
