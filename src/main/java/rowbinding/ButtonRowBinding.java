package rowbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

/**
 * The views of the notification settings screen (layout button_row): the root, the title row
 * text and the clickable container. Readers cast each to its type.
 */
public final class ButtonRowBinding {
    public final Object root;
    public final Object row;
    public final Object container;

    public ButtonRowBinding(ConstraintLayout root, TextView row, ConstraintLayout container) {
        this.root = root;
        this.row = row;
        this.container = container;
    }
}
