package app.presenter;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets one dimension of a view to the animated value of each ValueAnimator frame it is handed:
 * kind 1 the width (the store sheet's logo), any other kind the height.
 */
public final class ViewDimensionUpdater extends Lambda implements Function1 {
    public final View view;
    public final int kind;

    public ViewDimensionUpdater(View view, int kind) {
        super(1);
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int value = (Integer) ((ValueAnimator) obj).getAnimatedValue();
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        if (this.kind == 1) {
            params.width = value;
        } else {
            params.height = value;
        }
        this.view.setLayoutParams(params);
        return Unit.INSTANCE;
    }
}
