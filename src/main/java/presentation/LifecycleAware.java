package presentation;

/**
 * A screen that a ContentPresenter reports to while it loads the user's profile: it shows or hides
 * its progress indicator and shows its error view when loading failed.
 */
public interface LifecycleAware {
    void setProgressVisible(boolean visible);

    void showErrorView();
}
