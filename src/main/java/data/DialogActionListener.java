package data;

/**
 * A dialog button callback chosen by kind. Kind 16, the "Ok" button of the store details' phone
 * number dialog, does nothing more: the dialog closes itself (autoDismiss).
 */
public final class DialogActionListener implements R1.j {
    public final int kind;

    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void j(R1.k dialog, R1.c_2 which) {
    }
}
