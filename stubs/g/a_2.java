// Stands for a library holder that R8 named g.a_2 (Glide's ModelCache where HttpGlideUrlLoader takes it; not on the class path): a its tag or size.
package g;

public class a_2 {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }
}
