// Stands for ML Kit's shared module components (not served: no module is loaded).
package results;

public final class ResultFactory {
    public static final ResultFactory instance = new ResultFactory();

    /** The component of the named module: here only its name, as no module is loaded. */
    public Object create(String moduleName) {
        return moduleName;
    }
}
