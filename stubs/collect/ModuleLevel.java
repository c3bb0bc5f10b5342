// Stands for Play services' module install request level.
package collect;

public class ModuleLevel {
}
