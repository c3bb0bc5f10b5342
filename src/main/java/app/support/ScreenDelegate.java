package app.support;

import presentation.StatefulView;

/**
 * The shared bodies of the progress and error calls of the screens that load through a
 * ContentPresenter (the profile and promo code screens): each switches the screen's state view.
 */
public final class ScreenDelegate {
    private ScreenDelegate() {
    }

    public static void showProgress(StatefulView screen) {
        screen.setStateLoading();
    }

    public static void hideProgress(StatefulView screen) {
        screen.setStateContent();
    }

    public static void showError(StatefulView screen) {
        screen.setStateError(new IllegalStateException("Loading failed"));
    }

    public static void hideError(StatefulView screen) {
        screen.setStateContent();
    }

    public static void setLoading(StatefulView screen, boolean loading) {
        if (loading) {
            showProgress(screen);
        } else {
            hideProgress(screen);
        }
    }
}
