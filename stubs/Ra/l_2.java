// Stands for the score view's selection listener of the in-app message layout library (R8 short name Ra.l_2): a holds the
// MutableStateFlow (Lf.t_2) that takes the score the user picked on a ScoreSelectorView.
package Ra;

public final class l_2 implements app.layout.view.ScoreSelectedListener {
    public final Object a;

    public l_2(Object a) {
        this.a = a;
    }
}
