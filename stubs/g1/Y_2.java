// Stands for androidx.recyclerview.widget.RecyclerView.OnScrollListener (R8 short name g1.Y_2): a state changed, b scrolled.
package g1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_2 extends RecyclerView.OnScrollListener {
    public void a(RecyclerView recyclerView, int newState) { }
    public void b(RecyclerView recyclerView, int dx, int dy) { }
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) { a(recyclerView, newState); }
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) { b(recyclerView, dx, dy); }
}
