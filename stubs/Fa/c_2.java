// Stands for com.google.firebase.components.ComponentContainer (R8 short name Fa.c_2): a(type) gets a component, g(qualified) all its instances. firebase-components is not on the class path; no container is made here.
package Fa;

import java.util.Set;

public interface c_2 {
    Object a(Class<?> type);

    Set<Object> g(Object qualified);

    /**
     * The surface-request handler that app.ui.CallbackAdapter's Preview.SurfaceProvider branch hands each
     * request to. CameraX is not served (a device without a camera), so no request comes and nothing is done.
     */
    default void M(C.l0_2 request, ya.D_2 listener) {
    }
}
