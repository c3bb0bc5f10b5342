// Stands for com.google.firebase.components.ComponentFactory (R8 short name B5.f_2): g makes the component from the container.
package B5;

public interface f_2<T> {
    T g(Fa.c_2 container);
}
