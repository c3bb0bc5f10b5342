// Stands for com.github.rubensousa.gravitysnaphelper.GravitySnapHelper (R8 short name m3.b_2): a attaches it to a list.
package m3;

public class b_2 extends com.github.rubensousa.gravitysnaphelper.GravitySnapHelper {
    /** maxFlingDistance, maxFlingSizeFraction and snapToPadding under their short names, at the library's defaults; a hands them on before attaching. */
    public int k_2 = FLING_DISTANCE_DISABLE;
    public float l = FLING_SIZE_FRACTION_DISABLE;
    public boolean i;

    public b_2(int gravity) { super(gravity); }
    public void a(androidx.recyclerview.widget.RecyclerView recyclerView) {
        setMaxFlingDistance(k_2);
        setMaxFlingSizeFraction(l);
        setSnapToPadding(i);
        attachToRecyclerView(recyclerView);
    }
}
