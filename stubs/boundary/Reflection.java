// Stands for AndroidX webkit's BoundaryInterfaceReflectionUtil: wraps a WebView provider object in a boundary interface.
package boundary;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class Reflection {
    private Reflection() {
    }

    public static <T> T wrap(Class<T> type, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler);
    }
}
