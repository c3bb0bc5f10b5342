// Stands for Play services' module install request (the names of the optional modules asked for).
package collect;

public class FilterState {
    public final int count;
    public final Object[] modules;

    public FilterState(int count, Object[] modules) {
        this.count = count;
        this.modules = modules;
    }
}
