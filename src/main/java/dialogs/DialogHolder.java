package dialogs;

/** Keeps a screen's dialog so that it can be checked and dismissed later. */
public final class DialogHolder {
    public final Object dialog;

    public DialogHolder(Object dialog) {
        this.dialog = dialog;
    }
}
