// Stands for Glide's UriLoader (R8 short name r2.F_2; Glide is not on the class path): a the factory of its fetchers.
package r2;

public class F_2 implements t_2 {
    public final E_2 a;

    public F_2(E_2 a) {
        this.a = a;
    }
}
