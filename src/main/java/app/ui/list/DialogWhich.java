package app.ui.list;

/**
 * The button of a dialog that was pressed.
 */
public enum DialogWhich {
    POSITIVE,
    NEUTRAL,
    NEGATIVE;

    public static DialogWhich of(R1.c_2 which) {
        return valueOf(which.name());
    }
}
