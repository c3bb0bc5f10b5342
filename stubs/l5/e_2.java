// Stands for a Dagger-built library component that R8 named l5.e_2 (not on the class path): b the value its provider hands on.
package l5;

public class e_2 {
    public Object b;
}
