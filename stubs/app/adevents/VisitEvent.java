// Stands for an event of the ad-exchange tracker's SDK (an outside service, not served).
package app.adevents;

public class VisitEvent extends app.events.AnalyticsEvent {
}
