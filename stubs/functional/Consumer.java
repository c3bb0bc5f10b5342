// Stands for a one-argument callback of the release build's merged lambdas (a Consumer's accept).
package functional;

public interface Consumer {
    void accept(Object value);
}
