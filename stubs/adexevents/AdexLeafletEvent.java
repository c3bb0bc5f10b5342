// Stand-in for the Adex tracking SDK (not served): a leaflet-opened event.
package adexevents;

public class AdexLeafletEvent {
    public final String advertiserName;
    public final String industryName;

    public AdexLeafletEvent(String advertiserName, String industryName) {
        this.advertiserName = advertiserName;
        this.industryName = industryName;
    }
}
