package app.ui.list;

import android.view.Gravity;

/** The side a list dialog's rows are aligned to (start, centre or end). */
public enum ItemGravity {
    START,
    CENTER,
    END;

    /** The horizontal Gravity value of this alignment. */
    public final int toGravity() {
        switch (this) {
            case CENTER:
                return Gravity.CENTER_HORIZONTAL;
            case END:
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }
}
