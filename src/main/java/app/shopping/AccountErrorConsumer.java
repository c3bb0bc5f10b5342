/*
 * Forwards each accepted value to the target, cast to AccountErrorHandler; a target of another
 * type fails with ClassCastException.
 */
package app.shopping;

/** Hands a request's error to an AccountErrorHandler. */
public final class AccountErrorConsumer implements Ce.c_2 {
    public final int kind;
    public final Object target;

    public AccountErrorConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((AccountErrorHandler) this.target).invoke(obj);
    }
}
