// Stands for AndroidX transition's ViewUtils (the release build's name transitionsupport.TransitionViewUtils): its API-level impl, over the framework View.
package transitionsupport;

import android.view.View;

public final class TransitionViewUtils {
    public static final Impl impl = new Impl();

    private TransitionViewUtils() {}

    public static final class Impl {
        public void setTransitionAlpha(View view, float alpha) {
            view.setTransitionAlpha(alpha);
        }
    }
}
