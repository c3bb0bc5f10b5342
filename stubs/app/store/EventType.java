// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.store;

public enum EventType {
    CUSTOM_APP_EVENTS, MOBILE_INSTALL_EVENT
}
