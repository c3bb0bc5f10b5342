// Stands for androidx.core.view.accessibility.AccessibilityViewCommand (R8 short name x0.y_2), whose perform ships as
// d with the unused arguments dropped: d runs the command on the view and tells whether it was handled.
package x0;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface y_2 extends AccessibilityViewCommand {
    boolean d(View view);

    @Override
    default boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return d(view);
    }
}
