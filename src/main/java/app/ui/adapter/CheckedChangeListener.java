package app.ui.adapter;

/**
 * The listener a ToggleBase reports its user's changes to; the toggles hand the new state to it as
 * a CheckedChangeHandler.
 */
public interface CheckedChangeListener {
}
