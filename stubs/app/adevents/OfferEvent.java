// Stands for an event of the ad-exchange tracker's SDK (an outside service, not served).
package app.adevents;

public class OfferEvent extends app.events.AnalyticsEvent {
    public String brandName;
    public String advertiserName;
    public Object categories;
}
