// Stands for androidx.swiperefreshlayout.widget.CircularProgressDrawable (R8 short name p1.d_2), whose animation members are private in the library, so a plain stand-in: e the rotation count, f whether the spinner is finishing, a(time, ring, lastFrame) would apply one frame (here nothing is drawn). Nothing in the app makes one; only the drawable's animator listener (app.ui.AnimatorStateListener, id 1) reads it.
package p1;

public class d_2 {
    public float e;
    public boolean f;

    /** applyTransformation: the stand-in draws nothing, so a frame changes nothing. */
    public void a(float interpolatedTime, c_2 ring, boolean lastFrame) {
    }
}
