package events;

/**
 * Records consent-UI interaction events by the id of the element the user acted on
 * (ConsentHolder.storage; a fresh default instance is used while none is shared).
 */
public interface EventStorage {
    void record(String id);
}
