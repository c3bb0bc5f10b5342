// Stands for androidx.recyclerview.widget.ListAdapter (R8 short name g1.H_2): u gets the item at a position.
package g1;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import java.util.List;

public abstract class H_2 extends L_2 {
    public final AsyncListDiffer<Object> differ;
    public H_2(DiffUtil.ItemCallback diffCallback) { differ = new AsyncListDiffer<>(this, diffCallback); }
    public Object u(int position) { return differ.getCurrentList().get(position); }
    public void submitList(List list) { differ.submitList(list); }
    /** submitList(list). */
    public void v(List list) { submitList(list); }
    @Override public int e() { return differ.getCurrentList().size(); }
}
