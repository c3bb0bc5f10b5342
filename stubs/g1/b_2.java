// Stands for androidx.recyclerview.widget.DiffUtil.ItemCallback (R8 short name g1.b_2): a compares contents, b compares identity.
package g1;

public abstract class b_2 extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
    public abstract boolean a(Object oldItem, Object newItem);
    public abstract boolean b(Object oldItem, Object newItem);
    @Override public boolean areContentsTheSame(Object oldItem, Object newItem) { return a(oldItem, newItem); }
    @Override public boolean areItemsTheSame(Object oldItem, Object newItem) { return b(oldItem, newItem); }
}
