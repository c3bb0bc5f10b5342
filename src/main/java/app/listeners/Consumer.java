package app.listeners;

/**
 * Takes the item of a click on a home feed row (a filter chip, a leaflet, a cashback...).
 */
public interface Consumer {
    void onItemClick(Object item);
}
