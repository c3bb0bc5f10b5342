package app.rows;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The views of a row with a label and one button.
 */
public final class ButtonRowBinding {
    public final LinearLayout root;
    public final AppCompatButton button;
    public final TextView label;

    public ButtonRowBinding(LinearLayout root, AppCompatButton button, TextView label) {
        this.root = root;
        this.button = button;
        this.label = label;
    }
}
