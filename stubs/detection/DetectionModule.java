// Stands for ML Kit's shared module components (not served: no module is loaded).
package detection;

public class DetectionModule {
    public final String moduleName;

    public DetectionModule(String moduleName) {
        this.moduleName = moduleName;
    }
}
