package app.ui;

/**
 * Supplies a page title as a string resource ID.
 */
public interface TitledPage {
    int getTitle();
}
