// Stands for an outlined Kotlin call (R8 short name ia.m_2): i gives a new random UUID as text; its argument names the checked
// expression.
package ia;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class m_2 {
    private m_2() {}
    public static String i(String expression) {
        String value = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }
}
