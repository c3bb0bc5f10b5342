package app.ui;

/**
 * An onboarding page that loads its content when shown: it refreshes the content at once or after
 * a delay, gives its title and ends its pending request.
 */
public interface LocationView extends TitledPage {
    void refreshContent();

    void refreshContentDelayed();

    void disposeSubscription();
}
