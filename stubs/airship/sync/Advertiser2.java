// Stands for a stored Airship remote-data record (the SDK is not served): its JSON value.
package airship.sync;

public class Advertiser2 {
    public final com.urbanairship.json.JsonValue json;
    public Advertiser2(com.urbanairship.json.JsonValue json) { this.json = json; }
    /** Record state; MultiSortComparator kind 11 orders records by state.value. */
    public State state;

    public static class State {
        public Comparable value;
    }
}
