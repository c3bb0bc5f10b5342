// Stands for a no-argument callback of the release build's merged lambdas (the onAction role).
package functional;

public interface Action {
    void onAction();
}
