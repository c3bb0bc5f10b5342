// Stands for an R8-made animator update listener (R8 short name J4.b_2) that hands each frame's ValueAnimator to a Kotlin function.
package J4;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

public final class b_2 implements ValueAnimator.AnimatorUpdateListener {
    public final Function1 a;

    public b_2(Function1 a) {
        this.a = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.a.invoke(animation);
    }
}
