// Stands for androidx.recyclerview.widget.RecyclerView.LayoutParams (R8 short name g1.U_2).
package g1;

public class U_2 extends androidx.recyclerview.widget.RecyclerView.LayoutParams {
    public U_2(int width, int height) { super(width, height); }
}
