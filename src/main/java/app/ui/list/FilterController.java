package app.ui.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * A list dialog's controller as OptionAdapter (kind 0) and SelectableItemHolder use it: state holds
 * the rows and their look, mode the choice mode as R8 keeps an enum (ordinal + 1: 1 plain, 2
 * single choice, 3 multiple choice), and a row click lands in onItemClicked.
 */
public class FilterController {
    public final ListState state;
    public int mode;
    /** The dialog's list view, which LayoutSizeListener kind 0 waits on to scroll to the chosen row. */
    public View container;

    public FilterController(ListState state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    public Context getContext() {
        return state.context;
    }

    /** Sets the typeface of a row's text when one is given. */
    public static void setTypeface(TextView textView, Typeface typeface) {
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /**
     * A click (longClick false) or long click on the row at position. In single choice mode a
     * click chooses that row. Returns whether the event is consumed: a long click is not.
     */
    public boolean onItemClicked(View view, int position, boolean longClick) {
        if (!longClick && mode == 2) {
            state.selectedIndex = position;
        }
        return false;
    }
}
