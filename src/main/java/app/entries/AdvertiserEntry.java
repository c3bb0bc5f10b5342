package app.entries;

/** One entry of a map keyed by advertiser id; value is null while the entry holds nothing. */
public final class AdvertiserEntry {
    public final Object value;

    public AdvertiserEntry(Object value) {
        this.value = value;
    }
}
