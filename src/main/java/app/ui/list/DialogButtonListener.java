package app.ui.list;

/**
 * Told which button of an AlertDialog was pressed. Implementers override one of these names; each
 * hands on to the next.
 */
public interface DialogButtonListener extends R1.j {
    default void onClick(AlertDialog dialog, DialogWhich which) {
        onDialogClick(dialog, which);
    }

    default void onDialogClick(AlertDialog dialog, DialogWhich which) {
        onDebugAction(dialog, which);
    }

    default void onDebugAction(AlertDialog dialog, DialogWhich which) {
        onRateDialogConfirmed(dialog, which);
    }

    default void onRateDialogConfirmed(AlertDialog dialog, DialogWhich which) {
        onClick(dialog, which);
    }

    @Override
    default void j(R1.k dialog, R1.c_2 which) {
        onClick((AlertDialog) dialog, DialogWhich.of(which));
    }
}
