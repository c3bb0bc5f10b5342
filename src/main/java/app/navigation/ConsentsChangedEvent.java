package app.navigation;

import java.util.List;

/**
 * Posted with the consents the user accepted, or null when none are known.
 */
public final class ConsentsChangedEvent {
    public final List<String> acceptedConsents;

    public ConsentsChangedEvent(List<String> acceptedConsents) {
        this.acceptedConsents = acceptedConsents;
    }
}
