// Stand-in for the Adex tracking SDK (not served): a cashback-opened event.
package adexevents;

public class AdexCashbackEvent {
    public final String advertiserName;

    public AdexCashbackEvent(String advertiserName) {
        this.advertiserName = advertiserName;
    }
}
