// Stands for a cancellable subscription of a library (the library is not identified).
package app.subscriptions;

public interface Subscription {
    void cancel();
}
