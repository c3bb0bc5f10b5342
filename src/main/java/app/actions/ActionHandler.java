package app.actions;

/**
 * Implemented by the dispatching consumer that stands for the consent settings page (the second
 * layer of the consent banner) opened from the settings.
 */
public interface ActionHandler {
    /** Tracks the page and opens the consent settings for the presenter's view. */
    void trackSettingsPage();
}
