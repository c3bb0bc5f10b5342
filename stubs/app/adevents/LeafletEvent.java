// Stands for an event of the ad-exchange tracker's SDK (an outside service, not served).
package app.adevents;

public class LeafletEvent extends app.events.AnalyticsEvent {
    public String industryName;
    public String advertiserName;
}
