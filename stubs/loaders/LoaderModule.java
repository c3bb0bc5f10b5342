// Stands for ML Kit's shared module components (not served: no module is loaded).
package loaders;

public class LoaderModule {
    public final String moduleName;

    public LoaderModule(String moduleName) {
        this.moduleName = moduleName;
    }
}
