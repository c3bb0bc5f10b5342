// Stands for a Glide loader that R8 named r2.c_2 (Glide is not on the class path): a its role tag, b its converter.
package r2;

public class c_2 implements t_2 {
    public final int a;
    public final C_2 b;

    public c_2(int a, C_2 b) {
        this.a = a;
        this.b = b;
    }
}
