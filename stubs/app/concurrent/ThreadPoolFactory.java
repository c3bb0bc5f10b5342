// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.concurrent;

public final class ThreadPoolFactory {
    public final int kind;

    public ThreadPoolFactory(int kind) {
        this.kind = kind;
    }
}
