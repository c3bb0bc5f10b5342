// Stands for Play services' optional module registry: the default level.
package collect;

public final class ModuleRegistry {
    public static final ModuleLevel DEFAULT = new ModuleLevel();

    private ModuleRegistry() {
    }
}
