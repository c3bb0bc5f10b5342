// Stands for material-dialogs' input text watcher (R8 short name R1.f_2, kind 3 for an input dialog
// held by app.ui.CustomDialog): while empty input is not allowed, the positive button is enabled
// only when the field holds text, as MaterialDialog's input watcher does.
package R1;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class f_2 implements TextWatcher {
    public final int kind;
    public final Object owner;

    public f_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!(owner instanceof app.ui.CustomDialog)) return;
        k dialog = ((app.ui.CustomDialog) owner).dialog;
        if (dialog == null || dialog.builder.inputAllowEmpty) return;
        View positive = dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        if (positive != null) positive.setEnabled(s != null && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
