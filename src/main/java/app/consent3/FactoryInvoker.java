/*
 * A no-argument Lambda whose invoke returns a new ConsentDelegate on every call, whatever its
 * kind. DEFAULT and ALTERNATE differ only in kind, so both build delegates through the same
 * constructor.
 */
package app.consent3;

import functions.ErrorListener;

import kotlin.jvm.internal.Lambda;

import delegates.ConsentDelegate;

public final class FactoryInvoker extends Lambda<Object> implements ErrorListener {
    public static final FactoryInvoker DEFAULT = new FactoryInvoker(0, 0);
    public static final FactoryInvoker ALTERNATE = new FactoryInvoker(0, 1);

    public final int kind;

    public FactoryInvoker(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ConsentDelegate();
            default:
                return new ConsentDelegate();
        }
    }
}
