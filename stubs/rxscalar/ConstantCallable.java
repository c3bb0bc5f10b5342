// Stands for RxJava 3's ScalarSupplier: a source whose single value is known at once.
package rxscalar;

public interface ConstantCallable {
    Object call();
}
