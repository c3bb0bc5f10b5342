package app.ui;

/**
 * The view of the consent settings page: SettingsPresenter2 reports its class name when the page
 * is tracked.
 */
public interface SettingsView {
}
