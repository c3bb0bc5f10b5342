// Stands for Airship's layout state style (not served): the style JSON of a state.
package common;

public class StateStyle {
    public final com.urbanairship.json.JsonMap json;
    public StateStyle(com.urbanairship.json.JsonMap json) { this.json = json; }
}
