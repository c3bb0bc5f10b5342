// Stands for androidx.recyclerview.widget.FastScroller (R8 short name g1.r_2), whose scroll listener R8 merged into the app's ViewScrollListener (kind 13). The library class is package-private, so this holds the state that listener reads and writes: s the RecyclerView, q/r its width/height, a the minimum range, t/u whether a vertical/horizontal bar is needed, l/k the vertical thumb centre/height, o/n the horizontal thumb centre/width, v the state; l(int) sets the state and redraws.
package g1;

import androidx.recyclerview.widget.RecyclerView;

public class r_2 {
    public int a;
    public int k;
    public int l;
    public int n;
    public int o;
    public int q;
    public int r;
    public RecyclerView s;
    public boolean t;
    public boolean u;
    public int v;

    public void l(int state) {
        v = state;
        if (s != null) s.invalidate();
    }
}
