// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (R8 short name g1.j0_2); a is the item view.
package g1;

import android.view.View;

public abstract class j0_2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View a;
    public j0_2(View itemView) { super(itemView); this.a = itemView; }
    public final int c() { return getAdapterPosition(); }
}
