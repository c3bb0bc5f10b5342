// Stands for Firebase Analytics' measurement internals (not served: nothing is measured or sent).
package measurement;

public class MeasurementBundle {
    public final Object data;

    public MeasurementBundle(Object data) {
        this.data = data;
    }
}
