// Stand-in for MaterialScrollBar's AlphabetIndicator (the library is not served): a bubble with the current element's letter.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AlphabetIndicator extends TextView {
    public AlphabetIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    void show(Object adapter, int element) {
        if (adapter instanceof INameableAdapter) {
            Character c = ((INameableAdapter) adapter).getCharacterForElement(element);
            setText(c == null ? "" : String.valueOf(c));
        } else if (adapter instanceof ICustomAdapter) {
            setText(((ICustomAdapter) adapter).d(element));
        }
    }
}
