// Stands for ML Kit's shared module components (not served: no module is loaded).
package tracking;

public class TrackingModule {
    public final String moduleName;

    public TrackingModule(String moduleName) {
        this.moduleName = moduleName;
    }
}
