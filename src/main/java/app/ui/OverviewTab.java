package app.ui;

/**
 * The tabs of the favorites overview, in page order: the ordinal is the pager position.
 */
public enum OverviewTab {
    TAB_ADVERTISERS,
    TAB_KEYWORDS
}
