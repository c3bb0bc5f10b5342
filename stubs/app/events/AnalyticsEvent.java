// Stands for an event of the ad-exchange tracker's SDK (an outside service, not served).
package app.events;

public class AnalyticsEvent {
}
