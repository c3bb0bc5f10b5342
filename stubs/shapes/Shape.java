// Stands for Airship's layout Shape model (not served): a shape read from JSON.
package shapes;

public class Shape {
    public final com.urbanairship.json.JsonMap json;
    public Shape(com.urbanairship.json.JsonMap json) { this.json = json; }
    public static Shape fromJson(com.urbanairship.json.JsonMap json) { return new Shape(json); }
}
