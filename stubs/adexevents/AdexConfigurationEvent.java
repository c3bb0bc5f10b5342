// Stand-in for the Adex tracking SDK (not served): the configuration event, with no fields.
package adexevents;

public class AdexConfigurationEvent {
}
