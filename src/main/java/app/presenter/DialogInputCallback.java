package app.presenter;

import android.text.Editable;

/**
 * The input callback of a text-input dialog (material-dialogs' InputCallback, R1.i_2): when the
 * positive button is pressed, the entered text is handed to the listener that the dialog was made
 * with, through the click interface that listener implements. kind tells the uses apart.
 */
public final class DialogInputCallback implements R1.i_2 {
    public final Object listener;
    public final int kind;

    public DialogInputCallback(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void a(R1.k dialog, Editable input) {
        String text = input != null ? input.toString() : "";
        if (listener instanceof callbacks.ClickListener) {
            ((callbacks.ClickListener) listener).onClick(text);
        } else if (listener instanceof listeners.ClickListener) {
            ((listeners.ClickListener) listener).onClick(text);
        } else if (listener instanceof app.functional.ClickListener) {
            ((app.functional.ClickListener) listener).onClick(text);
        } else if (listener instanceof app.listeners.ClickListener) {
            ((app.listeners.ClickListener) listener).onItemAction(text);
        } else if (listener instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) listener).invoke(text);
        } else if (listener instanceof callbacks.Consumer) {
            ((callbacks.Consumer) listener).accept(text);
        }
    }
}
