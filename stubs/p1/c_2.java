// Stands for androidx.swiperefreshlayout.widget.CircularProgressDrawable.Ring (R8 short name p1.c_2), a package-private library class, so a plain stand-in: e/f/g the start trim, end trim and rotation, k/l/m their values at the start of a cycle, i the colours, j the colour index, n whether the arrow shows. Nothing in the app makes one; only the drawable's animator listener (app.ui.AnimatorStateListener, id 1) reads it.
package p1;

public class c_2 {
    public float e;
    public float f;
    public float g;
    public int[] i = new int[0];
    public int j;
    public float k;
    public float l;
    public float m;
    public boolean n;
    public int o;

    /** setColorIndex: the current colour follows the index. */
    public void a(int index) {
        j = index;
        o = i[j];
    }
}
