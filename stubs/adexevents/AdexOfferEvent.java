// Stand-in for the Adex tracking SDK (not served): an offer-opened event.
package adexevents;

import java.util.List;

public class AdexOfferEvent {
    public final String advertiserName;
    public final String brand;
    public final List<?> categories;

    public AdexOfferEvent(String advertiserName, String brand, List<?> categories) {
        this.advertiserName = advertiserName;
        this.brand = brand;
        this.categories = categories;
    }
}
