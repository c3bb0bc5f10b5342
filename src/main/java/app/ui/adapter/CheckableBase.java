package app.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The checkable button of a toggle: one look when checked and another when not.
 */
public class CheckableBase extends Ta.w_2 {
    public CheckableBase(Context context, ArrayList checkedShapes, ArrayList uncheckedShapes, Object checkedIcon,
            Object uncheckedIcon, String text, Object checkedTextAppearance, Object uncheckedTextAppearance) {
        super(context, checkedShapes, uncheckedShapes, checkedIcon, uncheckedIcon, text, checkedTextAppearance,
                uncheckedTextAppearance);
    }
}
