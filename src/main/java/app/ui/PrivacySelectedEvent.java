package app.ui;

/**
 * Sticky event telling the zip-code location screen that the choice was made elsewhere, so the
 * screen finishes the next time it is bound. It carries no data.
 */
public final class PrivacySelectedEvent {
}
