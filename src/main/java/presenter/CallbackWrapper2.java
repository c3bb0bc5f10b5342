package presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Hands a call's result on to a callback: one value to a one-argument callback (as a consumer),
 * two zipped values to a two-argument callback (as a combiner, whose result it returns). The id
 * only tells the uses apart.
 */
public final class CallbackWrapper2 implements Ce.c_2, Ce.b_2 {
    public final Object function;
    public final int id;

    public CallbackWrapper2(Object function, int id) {
        this.function = function;
        this.id = id;
    }

    @Override
    public final void accept(Object obj) {
        ((Function1) this.function).invoke(obj);
    }

    @Override
    public final Object b(Object first, Object second) {
        return ((Function2) this.function).invoke(first, second);
    }
}
