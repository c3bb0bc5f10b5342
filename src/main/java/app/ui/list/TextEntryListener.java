package app.ui.list;

import android.text.Editable;

/**
 * Gets the text entered in an AlertDialog's input field.
 */
public interface TextEntryListener extends R1.i_2 {
    void onTextEntered(AlertDialog dialog, Editable text);

    @Override
    default void a(R1.k dialog, Editable text) {
        onTextEntered((AlertDialog) dialog, text);
    }
}
