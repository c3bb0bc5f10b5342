// Stands for the accessibility "dismiss" command that material's SwipeDismissBehavior puts on its view (AccessibilityViewCommand, R8-merged): true when the view was dismissed.
package behavior;

import android.view.View;

public interface SwipeDismissCommand {
    boolean swipeDismiss(View view);
}
