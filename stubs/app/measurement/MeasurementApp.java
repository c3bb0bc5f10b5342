// Stands for Firebase Analytics' measurement internals (not served: nothing is measured or sent).
package app.measurement;

public class MeasurementApp {
}
