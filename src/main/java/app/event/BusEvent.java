package app.event;

/**
 * A plain event posted on the event bus, told apart by its kind (AddAdvertiserActivity posts kind
 * 24 as a sticky event after the advertiser list when the page closes).
 */
public final class BusEvent {
    public final int kind;

    public BusEvent(int kind) {
        this.kind = kind;
    }
}
