// Stands for a Dagger module holder of the Firebase transport runtime (not served): its module.
package runtime;

public class ModuleHolder {
    public final Object module;
    public ModuleHolder(Object module) { this.module = module; }
}
