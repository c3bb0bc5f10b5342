// Stands for com.github.rubensousa.gravitysnaphelper.GravitySnapHelper (R8 short name m3.b_2): a attaches it to a list.
package m3;

public class b_2 extends com.github.rubensousa.gravitysnaphelper.GravitySnapHelper {
    public b_2(int gravity) { super(gravity); }
    public void a(androidx.recyclerview.widget.RecyclerView recyclerView) { attachToRecyclerView(recyclerView); }
}
