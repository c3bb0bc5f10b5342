// Stands for Kotlin's Function1 as Airship's image loading extension takes it (the push SDK is not served).
package functions;

public interface UnaryFunction {
    Object invoke(Object value);
}
