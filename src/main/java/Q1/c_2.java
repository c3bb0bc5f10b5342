package Q1;

/** The app's banner view-binding holder under the short name R8 gave it: b is its root view. */
public final class c_2 {
    public Object b;
}
