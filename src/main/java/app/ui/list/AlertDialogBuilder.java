package app.ui.list;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's material dialog (AlertDialog) from named settings: title, content, button
 * texts and callbacks (R1.j: told the dialog and the button), a custom view, an input field (its
 * callback, an R1.i_2, gets the text when the positive button is pressed) or a single-choice list
 * (the chosen index is kept in selectedIndex and the item listener is told as for the positive
 * button). show() and create() build and show the dialog, build() only builds it.
 */
public class AlertDialogBuilder extends R1.g_2 {
    public CharSequence positiveText;
    public CharSequence negativeText;
    /** Positive button callbacks, under the names the screens set them by. */
    public Object onPositive;
    public Object positiveCallback;
    public Object positiveListener;
    public Object callback;
    public Object negativeCallback;
    public DialogInterface.OnCancelListener onCancelListener;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean fullScreen;
    public boolean hideTitle;
    public View customView;
    public int inputType;
    public int minLength;
    public int maxLength;
    public int color;
    public boolean allowEmpty = true;
    public int selectedIndex = -1;
    public Object itemListener;
    /** the negative button's callback under the name some screens use (as negativeCallback) */
    public Object negativeListener;
    /** the one button's callback of a single-button dialog (as positiveListener) */
    public Object singleListener;
    /** told when the dialog is dismissed (a DialogInterface.OnDismissListener) */
    public Object dismissListener;
    /** when the cancel (negative) button is shown: ALWAYS while it has a text */
    public DialogVisibility cancelButtonVisibility;

    private CharSequence inputHint;
    private CharSequence inputPrefill;
    private Object inputCallback;
    private List<?> items;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitle(int titleRes) {
        this.title = context.getText(titleRes);
    }

    public AlertDialogBuilder title(int titleRes) {
        this.title = context.getText(titleRes);
        return this;
    }

    public void setContent(CharSequence content) {
        this.b = content;
    }

    public void setMessage(CharSequence message) {
        this.b = message;
    }

    public void setMessage(int messageRes) {
        this.b = context.getText(messageRes);
    }

    public AlertDialogBuilder content(CharSequence content) {
        this.b = content;
        return this;
    }

    public AlertDialogBuilder content(int contentRes) {
        this.b = context.getText(contentRes);
        return this;
    }

    public AlertDialogBuilder positiveText(int textRes) {
        this.positiveText = context.getText(textRes);
        return this;
    }

    public AlertDialogBuilder negativeText(int textRes) {
        this.negativeText = context.getText(textRes);
        return this;
    }

    public void setPositiveText(int textRes) {
        this.positiveText = context.getText(textRes);
    }

    public void setPositiveButton(int textRes) {
        this.positiveText = context.getText(textRes);
    }

    public void setNegativeButton(int textRes) {
        this.negativeText = context.getText(textRes);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setLayout(int layoutRes, boolean wrapInScrollView) {
        // As MaterialDialog.Builder.customView: the dialog made from this builder shows the view.
        this.p = this.customView = LayoutInflater.from(context).inflate(layoutRes, null);
        this.wrapInScrollView = wrapInScrollView;
    }

    public void setView(int layoutRes, boolean wrapInScrollView) {
        setLayout(layoutRes, wrapInScrollView);
    }

    public AlertDialogBuilder customView(int layoutRes, boolean wrapInScrollView) {
        setLayout(layoutRes, wrapInScrollView);
        return this;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    /** An input field with the given hint and text; the callback gets the text on the positive button. */
    public void input(CharSequence hint, CharSequence prefill, boolean allowEmpty, Object callback) {
        this.inputHint = hint;
        this.inputPrefill = prefill;
        this.allowEmpty = allowEmpty;
        this.inputCallback = callback;
    }

    public void setInput(CharSequence hint, CharSequence prefill, boolean allowEmpty, Object callback) {
        input(hint, prefill, allowEmpty, callback);
    }

    public AlertDialog build() {
        if (positiveText == null && (inputCallback != null)) {
            positiveText = context.getText(android.R.string.ok);
        }
        this.m = positiveText;
        this.o = negativeText;
        this.w = negativeCallback != null ? negativeCallback : negativeListener;
        this.y = dismissListener;
        this.A = cancelable;
        this.B = canceledOnTouchOutside;
        this.D = autoDismiss;
        this.J = onCancelListener;
        this.U = inputType;
        if (hideTitle) {
            this.title = null;
        }
        final EditText inputField = inputCallback != null ? createInputField() : null;
        ListView list = items != null ? createList() : null;
        this.p = inputField != null ? inputField : list != null ? list : customView;
        final Object positive = firstNonNull(onPositive, positiveCallback, positiveListener, callback, singleListener);
        if (inputField != null) {
            this.v = (R1.j) (dialog, which) -> {
                Editable text = inputField.getText();
                if ((allowEmpty || text.length() > 0) && text.length() >= minLength && inputCallback instanceof R1.i_2) {
                    ((R1.i_2) inputCallback).a(dialog, text);
                }
                if (positive instanceof R1.j) {
                    ((R1.j) positive).j(dialog, which);
                }
            };
        } else {
            this.v = positive;
        }
        final AlertDialog dialog = new AlertDialog(this);
        if (list != null) {
            list.setOnItemClickListener((parent, view, position, id) -> {
                selectedIndex = position;
                if (itemListener instanceof R1.j) {
                    ((R1.j) itemListener).j(dialog, R1.c_2.POSITIVE);
                }
                if (autoDismiss) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    public AlertDialog create() {
        return show();
    }

    public AlertDialog show() {
        AlertDialog dialog = build();
        dialog.show();
        if (fullScreen && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    private EditText createInputField() {
        EditText field = new EditText(context);
        field.setHint(inputHint);
        field.setText(inputPrefill);
        // The dialog's surface stays light in both modes, whatever the screen's theme gives a hint.
        field.setHintTextColor(androidx.core.content.ContextCompat.getColor(context, com.velvalix.app.R.color.dialog_field_hint));
        if (inputType != 0) {
            field.setInputType(inputType);
        }
        if (maxLength > 0) {
            field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (color != 0) {
            field.setTextColor(color);
        }
        return field;
    }

    private ListView createList() {
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            labels.add(String.valueOf(item));
        }
        Context themed = new android.view.ContextThemeWrapper(context, com.velvalix.app.R.style.Theme_Velvalix_MessageDialog);
        ListView list = new ListView(themed);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(themed, android.R.layout.simple_list_item_single_choice, labels));
        if (selectedIndex >= 0 && selectedIndex < labels.size()) {
            list.setItemChecked(selectedIndex, true);
            list.setSelection(selectedIndex);
        }
        return list;
    }

    private static Object firstNonNull(Object... values) {
        for (Object value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
