package app.layout.handler;

import app.ui.adapter.CheckedChangeListener;

/**
 * Told the checked state that a toggle's user asked for.
 */
public interface CheckedChangeHandler extends CheckedChangeListener {
    void onCheckedChange(boolean checked);
}
