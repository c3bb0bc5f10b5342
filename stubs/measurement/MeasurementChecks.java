// Stands for Firebase Analytics' measurement internals (not served: nothing is measured or sent).
package measurement;

public final class MeasurementChecks {
    private MeasurementChecks() {
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
