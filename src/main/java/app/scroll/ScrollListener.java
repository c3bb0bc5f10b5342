package app.scroll;

import android.content.Context;

import com.turingtechnologies.materialscrollbar.AlphabetIndicator;

/**
 * The indicator that follows a list's fast-scroll bar: a bubble with the letter of the element
 * at the top of the list.
 */
public class ScrollListener extends AlphabetIndicator {
    public ScrollListener(Context context) {
        super(context);
    }
}
