// Stands for com.google.firebase.components.ComponentContainer (R8 short name Fa.c_2): a(type) gets a component, g(qualified) all its instances. firebase-components is not on the class path; no container is made here.
package Fa;

import java.util.Set;

public interface c_2 {
    Object a(Class<?> type);

    Set<Object> g(Object qualified);
}
