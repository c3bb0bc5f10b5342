/*
 * Four shared no-argument function objects whose invoke result depends on variant: variants 0 and
 * 3 create a fresh ThrottleGate on every call, while 1 and 2 return kotlin.Unit.
 */
package app.leaflet;

import ui.ThrottleGate;

public final class LazyFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object>, app.callback.ErrorListener {
    public static final LazyFactory FIRST_FACTORY;
    public static final LazyFactory SECOND_FACTORY;
    public static final LazyFactory THIRD_FACTORY;
    public static final LazyFactory FOURTH_FACTORY;
    public final int variant;

    public LazyFactory(int arity, int variant) {
        // The arity passed to Lambda is 0 for all four static instances, matching the no-argument
        // invoke.
        super(arity);
        this.variant = variant;
    }

    @Override  // yf.a_2
    public final Object invoke() {
        switch(this.variant) {
            case 0: {
                return new ThrottleGate();
            }
            case 1: {
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                return kotlin.Unit.INSTANCE;
            }
            // Reached by variant 3 and by any variant outside 0 to 2.
            default: {
                return new ThrottleGate();
            }
        }
    }

    static {
        FIRST_FACTORY = new LazyFactory(0, 0);
        SECOND_FACTORY = new LazyFactory(0, 1);
        THIRD_FACTORY = new LazyFactory(0, 2);
        FOURTH_FACTORY = new LazyFactory(0, 3);
    }
}
