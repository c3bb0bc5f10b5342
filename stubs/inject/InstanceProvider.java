// Stands for Dagger's Provider as the Firebase transport runtime uses it (with its scoping flag).
package inject;

public interface InstanceProvider<T> {
    T provide();
    boolean isFinal();
}
