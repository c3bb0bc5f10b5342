// Stands for Firebase Analytics' measurement internals (not served: nothing is measured or sent).
package measurement;

public class MeasurementWorker {
    public final Object app;

    public MeasurementWorker(Object app) {
        this.app = app;
    }

    public void checkOnWorkerThread() {
    }
}
