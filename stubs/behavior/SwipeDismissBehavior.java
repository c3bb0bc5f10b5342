// Stands for material's SwipeDismissBehavior under the R8 names the code reads: w(view) canSwipeDismissView, e the swipe direction, b the dismiss listener (the app's holder that hides the view).
package behavior;

import android.view.View;

import app.cache.delegate.DelegatingHolder;

public class SwipeDismissBehavior extends com.google.android.material.behavior.SwipeDismissBehavior<View> {
    public int e = SWIPE_DIRECTION_ANY;
    public DelegatingHolder b;

    public boolean w(View view) {
        return canSwipeDismissView(view);
    }

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        this.e = direction;
    }
}
