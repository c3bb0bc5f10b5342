// Stands for an event of the ad-exchange tracker's SDK (an outside service, not served).
package app.adevents;

public class CashbackEvent extends app.events.AnalyticsEvent {
    public String advertiserName;
}
