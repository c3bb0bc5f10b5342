// Stands for a library value that R8 named l5.c_2 (not on the class path), made by a provider from its component's value a.
package l5;

public class c_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
