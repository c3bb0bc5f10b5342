package app.navigation;

/**
 * Posted when a favourite with the given id was removed.
 */
public final class FavoriteRemovedEvent {
    public final String id;

    public FavoriteRemovedEvent(String id) {
        this.id = id;
    }
}
