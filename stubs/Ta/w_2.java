// Stands for the Airship layout's checkable shape button (R8 short name Ta.w_2): a button that shows one look when
// checked and another when not (shape lists, icons, text and text styles for each state). Airship never takes off here,
// so the looks are only kept; checked and toggle() work as on any Checkable.
package Ta;

import android.content.Context;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatButton;

import java.util.List;

public class w_2 extends AppCompatButton implements Checkable {
    public final List checkedShapes;
    public final List uncheckedShapes;
    public final Object checkedIcon;
    public final Object uncheckedIcon;
    public final Object checkedTextAppearance;
    public final Object uncheckedTextAppearance;
    public boolean checked;

    public w_2(Context context, List checkedShapes, List uncheckedShapes, Object checkedIcon, Object uncheckedIcon,
            String text, Object checkedTextAppearance, Object uncheckedTextAppearance) {
        super(context);
        this.checkedShapes = checkedShapes;
        this.uncheckedShapes = uncheckedShapes;
        this.checkedIcon = checkedIcon;
        this.uncheckedIcon = uncheckedIcon;
        this.checkedTextAppearance = checkedTextAppearance;
        this.uncheckedTextAppearance = uncheckedTextAppearance;
        if (text != null) {
            setText(text);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
