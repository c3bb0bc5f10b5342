package app.ui;

/**
 * The companion object of LeafletSushiPartView (its static Companion field); it holds nothing that callers use.
 */
public final class LeafletSushiPartViewCompanion {
}
