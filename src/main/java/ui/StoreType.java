package ui;

/**
 * The opening state of a store, as StoreStatusFactory works it out. The order is meaningful:
 * the store details pick the status colour by ordinal (open, closed, closing or opening soon,
 * public holiday).
 */
public enum StoreType {
    OPEN,
    CLOSED,
    CLOSES_SOON,
    OPENS_SOON,
    PUBLIC_HOLIDAY
}
