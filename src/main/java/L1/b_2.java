package L1;

/**
 * The app's banner view-binding holder under the short name R8 gave it: b is its root view, c a
 * bound child view.
 */
public final class b_2 {
    public Object b;
    public Object c;
}
