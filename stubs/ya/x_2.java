// Stands for com.squareup.picasso.Picasso (R8 short name ya.x_2): d starts a request for a path or URL (load: the same, as Picasso's own request).
package ya;

import com.squareup.picasso.Picasso;

public final class x_2 {
    public final Picasso picasso;
    public x_2(Picasso picasso) { this.picasso = picasso; }
    public D_2 d(String path) { return new D_2(picasso.load(path)); }
    public com.squareup.picasso.RequestCreator load(String path) { return picasso.load(path); }
}
