// Stands for the Usercentrics consent SDK's started instance (R8 short name L_2, merged by the release build into an
// app package; the SDK is not served): a its container, whose b() is the dispatcher that runs SDK work and whose e()
// the SDK logger. No instance is ever made here (A_2 never starts the SDK).
package app.consent.settings;

import kotlin.jvm.functions.Function0;

public final class L_2 {
    public final Container a;

    public L_2(Container a) {
        this.a = a;
    }

    public static class Container {
        /** The dispatcher of SDK work. */
        public Dispatcher b() { return new Dispatcher(); }

        /** The SDK logger: none. */
        public Logger e() { return null; }
    }

    public static class Dispatcher {
        /** Runs the block at once. */
        public void b(Function0<?> block) { block.invoke(); }
    }

    public interface Logger {
        /** Logs an error with its cause. */
        void a(String message, Throwable cause);
    }
}
