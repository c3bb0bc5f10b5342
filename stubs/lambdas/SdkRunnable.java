// Stands for the Facebook SDK's start-up tracking task (R8-merged lambda): nothing is sent.
package lambdas;

public class SdkRunnable implements Runnable {
    public final String value;
    public final int kind;

    public SdkRunnable(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
