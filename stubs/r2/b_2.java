// Stands for Glide loaders that R8 named r2.b_2 (Glide is not on the class path): ResourceLoader (a the Resources, b the Uri loader it hands on to).
package r2;

import android.content.res.Resources;

public class b_2 implements t_2 {
    public final Object a;
    public final Object b;

    public b_2(Resources a, t_2 b) {
        this.a = a;
        this.b = b;
    }
}
