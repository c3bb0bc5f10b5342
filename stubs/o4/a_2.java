// Stands for a Play services maps class (R8 short name o4.a_2) whose static field a the app reads only to run the class's initialisation; nothing is read from it.
package o4;

public final class a_2 {
    public static final Object a = null;

    private a_2() {}
}
