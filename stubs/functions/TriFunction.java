// Stands for RxJava 3's Function3, untyped: maps three values to one.
package functions;

public interface TriFunction {
    Object apply(Object first, Object second, Object third);
}
