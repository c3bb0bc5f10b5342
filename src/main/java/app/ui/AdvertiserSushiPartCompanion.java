package app.ui;

/**
 * The companion object of AdvertiserSushiPartView (its static Companion field); it holds nothing that callers use.
 */
public final class AdvertiserSushiPartCompanion {
}
