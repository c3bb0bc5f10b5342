// Stands for androidx.recyclerview.widget.RecyclerView.RecycledViewPool (R8 short name g1.a0_2); it is
// the app's shared pool (pools.SharedRecycledViewPool, a plain RecycledViewPool) that the part views take.
package g1;

public class a0_2 extends pools.SharedRecycledViewPool {
}
