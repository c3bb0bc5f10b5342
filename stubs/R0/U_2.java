// Stands for androidx.lifecycle.LifecycleOwnerKt (R8 short name R0.U_2): g is the owner's lifecycleScope.
package R0;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class U_2 {
    private U_2() {}

    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
