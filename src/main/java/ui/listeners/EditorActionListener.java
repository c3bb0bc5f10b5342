package ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Editor action of the search and code fields (kind names the screen: 1 the leaflet scanner list,
 * 2 the location map search, 3 the zip code search, 4 the promo code, 6 the shopping list search).
 * Search, done, go and the enter key close the keyboard and count as handled; the field's text
 * itself is taken up by the screen's text listeners. Other actions are left to the field.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Activity activity;
    public final int kind;

    public EditorActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (actionId != 2 && actionId != 3 && actionId != 6 && !enter) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
        return true;
    }
}
