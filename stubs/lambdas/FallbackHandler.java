// Stands for a merged SDK lambda (R8) that runs when work on another thread could not be posted: nothing to undo here.
package lambdas;

public class FallbackHandler implements Runnable {
    public final int kind;

    public FallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
