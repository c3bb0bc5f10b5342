package N5;

/**
 * The app's home screen view-binding holder under the short name R8 gave it: b, c, e and h hold
 * the bound banner views or their own bindings.
 */
public final class c_2 {
    public Object b;
    public Object c;
    public Object e;
    public Object h;
}
