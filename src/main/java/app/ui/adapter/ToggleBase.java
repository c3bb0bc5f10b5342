package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.layout.style.StyleInfo;
import app.layout.style.StyleSpec;

/**
 * A toggle of an in-app layout: a frame holding the checkable button or the switch that the
 * subclass makes for the model's style. The user's taps go to checkedChangeListener, and the
 * checked state is set from outside with setCheckedInternal.
 */
public abstract class ToggleBase extends FrameLayout {
    public final Object model;
    public CheckedChangeListener checkedChangeListener;

    public ToggleBase(Context context, Object model) {
        super(context);
        this.model = model;
    }

    public abstract CheckableBase createCheckableView(StyleInfo styleInfo);

    public abstract SwitchCompat createSwitchView(StyleSpec styleSpec);

    public CheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    /** Sets the checked state of the held button or switch without telling the listener. */
    public void setCheckedInternal(boolean checked) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            }
        }
    }
}
