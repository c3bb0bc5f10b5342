// Stands for the Airship layout radio-group state (R8 short name Ia.r_2): a its identifier, b the selected value, c the value's attribute. Airship never takes off here.
package Ia;

import com.urbanairship.json.JsonValue;

public class r_2 {
    public String a;
    public JsonValue b;
    public JsonValue c;
}
