// Stands for Airship's in-app message extras (not served).
package jsondata;

public class MessageExtras {
    public final com.urbanairship.json.JsonMap map;
    public MessageExtras(com.urbanairship.json.JsonMap map) { this.map = map; }
}
