package app.ui;

/**
 * The home screen's tabs, in the order of their pager positions (ordinal is the position).
 */
public enum HomeTab {
    TAB_LEAFLETS,
    TAB_OFFERS,
    TAB_CAMPAIGNS
}
