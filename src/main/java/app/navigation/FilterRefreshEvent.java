package app.navigation;

/** The favourites filter changed: the shown rows are filtered again, not rebuilt. */
public final class FilterRefreshEvent extends RefreshEvent {
}
