// Stands for an R8-merged lambda class of kotlin.text (R8 short name Hf.v_2), made with a string and
// a mode. Its one caller (ShoppingListSearchHandler, mode 1) removes the typed query from the list
// before putting it in front, so mode 1 tests an element for equality with the string.
package Hf;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class v_2 implements Function1<Object, Boolean> {
    private final String value;
    private final int mode;

    public v_2(String value, int mode) {
        this.value = value;
        this.mode = mode;
    }

    @Override
    public Boolean invoke(Object element) {
        return Intrinsics.areEqual(element, value);
    }
}
