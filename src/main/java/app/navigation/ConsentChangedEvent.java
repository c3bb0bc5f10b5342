package app.navigation;

/**
 * Posted when the user's consent or session changed; consent tells why.
 */
public final class ConsentChangedEvent {
    public final String consent;

    public ConsentChangedEvent(String consent) {
        this.consent = consent;
    }

    @Override
    public String toString() {
        return "ConsentChangedEvent(consent=" + consent + ")";
    }
}
