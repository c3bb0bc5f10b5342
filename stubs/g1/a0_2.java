// Stands for androidx.recyclerview.widget.RecyclerView.RecycledViewPool (R8 short name g1.a0_2).
package g1;

public class a0_2 extends androidx.recyclerview.widget.RecyclerView.RecycledViewPool {
}
