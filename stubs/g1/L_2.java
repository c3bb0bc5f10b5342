// Stands for androidx.recyclerview.widget.RecyclerView.Adapter (R8 short name g1.L_2): e item count, g view type, o create, m bind, n bind with payloads, s recycled.
package g1;

import android.view.ViewGroup;
import java.util.List;

public abstract class L_2 extends androidx.recyclerview.widget.RecyclerView.Adapter<j0_2> {
    /** The adapter's observers: e reports items inserted, f items removed. */
    public final Observers a = new Observers();
    public final class Observers {
        public void e(int positionStart, int itemCount) { notifyItemRangeInserted(positionStart, itemCount); }
        public void f(int positionStart, int itemCount) { notifyItemRangeRemoved(positionStart, itemCount); }
    }
    public final void h() { notifyDataSetChanged(); }
    public final void i(int position) { notifyItemChanged(position); }
    public final void j(int positionStart, int itemCount) { notifyItemRangeChanged(positionStart, itemCount); }
    public abstract int e();
    public abstract j0_2 o(int viewType, ViewGroup parent);
    public abstract void m(j0_2 holder, int position);
    public int g(int position) { return 0; }
    public void n(j0_2 holder, int position, List<Object> payloads) { m(holder, position); }
    public void s(j0_2 holder) { }

    @Override public int getItemCount() { return e(); }
    @Override public int getItemViewType(int position) { return g(position); }
    @Override public j0_2 onCreateViewHolder(ViewGroup parent, int viewType) { return o(viewType, parent); }
    @Override public void onBindViewHolder(j0_2 holder, int position) { m(holder, position); }
    @Override public void onBindViewHolder(j0_2 holder, int position, List<Object> payloads) { n(holder, position, payloads); }
    @Override public void onViewRecycled(j0_2 holder) { s(holder); }
}
