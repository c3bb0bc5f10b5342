// Stands for Airship's layout Icon model (not served): an icon read from JSON.
package layoutmodel;

public class Icon {
    public final com.urbanairship.json.JsonMap json;
    public Icon(com.urbanairship.json.JsonMap json) { this.json = json; }
    public static Icon fromJson(com.urbanairship.json.JsonMap json) { return new Icon(json); }
}
