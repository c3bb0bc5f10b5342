package app.navigation;

/** The main screens a deep link or an ad collection can lead to. */
public enum NavigationTarget {
    MDL_HOME,
    MDL_OFFERS,
    MDL_CAMPAIGNS,
    MDL_CASHBACK,
    MDL_FAVORITES_ADVERTISERS,
    MDL_FAVORITES_KEYWORDS,
    MDL_SHOPPING_LIST,
    MDL_STORES_OVERVIEW_MAP
}
