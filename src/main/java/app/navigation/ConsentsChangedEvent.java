package app.navigation;

import java.util.List;

/**
 * Posted with the consents the user accepted, or null when none are known.
 */
public final class ConsentsChangedEvent {
    public final List acceptedConsents;

    public ConsentsChangedEvent(List acceptedConsents) {
        this.acceptedConsents = acceptedConsents;
    }
}
