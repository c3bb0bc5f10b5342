// Stands for kotlinx.coroutines' undelivered-element handler holder (R8 short name F0.p_2): a is told each element dropped with the cause (nothing to release here).
package F0;

import kotlin.jvm.functions.Function2;

public final class p_2 {
    public static final Function2<Object, Object, Object> a = (element, cause) -> kotlin.Unit.INSTANCE;

    private p_2() {}
}
