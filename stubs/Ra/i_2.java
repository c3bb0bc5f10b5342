// Stands for the Airship layout's view helper (R8 short name Ra.i_2): a hands a content description to action when
// there is one.
package Ra;

import kotlin.jvm.functions.Function1;

public final class i_2 {
    private i_2() {
    }

    public static void a(String contentDescription, Function1 action) {
        if (contentDescription != null && !contentDescription.isEmpty()) {
            action.invoke(contentDescription);
        }
    }
}
