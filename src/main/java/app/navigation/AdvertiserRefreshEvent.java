package app.navigation;

/** The favourites changed for one advertiser only. */
public final class AdvertiserRefreshEvent extends RefreshEvent {
    public final Integer advertiserId;

    public AdvertiserRefreshEvent(Integer advertiserId) {
        this.advertiserId = advertiserId;
    }
}
