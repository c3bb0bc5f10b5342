// Stands for a Glide data converter that R8 named r2.C_2 (Glide is not on the class path): a its role tag.
package r2;

public class C_2 {
    public final int a;

    public C_2(int a) {
        this.a = a;
    }
}
