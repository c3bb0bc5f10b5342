// Stands for a long-click listener that the release build merged with AndroidX's AccessibilityViewCommand: an accessibility action performs the long click.
package concurrent;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface FlightViewHolder extends View.OnLongClickListener, AccessibilityViewCommand {
    @Override
    boolean onLongClick(View view);

    @Override
    default boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return onLongClick(view);
    }
}
