package app.ui;

/**
 * The companion object of LeafletStackedSushiPartView (its static Companion field); it holds nothing that callers use.
 */
public final class LeafletPartCompanion {
}
