// Stands for Firebase Analytics' measurement internals (not served: nothing is measured or sent).
package app.measurement;

public class ServiceHolder {
    public static class Service {
        public final measurement.MeasurementWorker worker = new measurement.MeasurementWorker(new MeasurementApp());

        public void ensureInitialized() {
        }
    }

    public final Service service = new Service();
}
