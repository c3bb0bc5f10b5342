/*
 * Keeps the views of one bonus row, handed in together by the constructor and stored unchanged, so
 * a holder can reach them without searching the layout again; getRoot returns the row's
 * LinearLayout.
 */
package app.items;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of a bonus row of the user history (kind 0 and 1: its two layouts).
 */
public final class BonusItemBinding {
    public final LinearLayout root;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView accentText;
    public final TextView titleText;
    /**
     * Set only by the constructor, with no range check, so it holds whatever number the caller
     * passes.
     */
    public final int kind;

    public BonusItemBinding(LinearLayout root, TextView amountText, TextView dateText, TextView accentText, TextView titleText, int kind) {
        this.root = root;
        this.amountText = amountText;
        this.dateText = dateText;
        this.accentText = accentText;
        this.titleText = titleText;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
