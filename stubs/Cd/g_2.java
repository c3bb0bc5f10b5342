// Stands for the Usercentrics SDK's consents saver (R8 short name Cd.g_2; the SDK is not served, nothing is saved): a runs a retry task, b logs.
package Cd;

public class g_2 {
    public interface Runner {
        void a(Object task);
    }

    public interface Log {
        void c(String message, Throwable error);
    }

    public final Runner a;
    public final Log b;

    public g_2(Runner runner, Log log) {
        this.a = runner;
        this.b = log;
    }
}
