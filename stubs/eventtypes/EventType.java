// Stands for Airship's in-app EventType (not served).
package eventtypes;

public enum EventType {
    IN_APP_PAGE_SWIPE
}
