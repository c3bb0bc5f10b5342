// Stands for Firebase's ComponentFactory (the release build's name components.Callback; firebase-components' container is stood in by Fa.c_2): resolve makes the component from the container.
package components;

public interface Callback {
    Object resolve(Fa.c_2 container);
}
