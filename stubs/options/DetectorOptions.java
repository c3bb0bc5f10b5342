// Stands for ML Kit's internal logging-event builders, merged by the release build (ML Kit is not served): the outer log-event builder that gets the model type and the detector event (the release build's name DetectorOptions).
package options;

public final class DetectorOptions {
    public final int kind;
    public Object type;
    public Object payload;

    public DetectorOptions(int kind, boolean unused) {
        this.kind = kind;
    }
}
