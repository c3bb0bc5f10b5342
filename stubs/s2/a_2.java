// Stands for Glide's HttpGlideUrlLoader (R8 short name s2.a_2; Glide is not on the class path): a its model cache.
package s2;

public class a_2 implements r2.t_2 {
    public final g.a_2 a;

    public a_2(g.a_2 a) {
        this.a = a;
    }
}
