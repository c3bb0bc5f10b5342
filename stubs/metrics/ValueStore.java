// Stands for a Google measurement value store (not served): named values.
package metrics;

public class ValueStore {
    public final java.util.Map<String, Object> values = new java.util.HashMap<>();
    public void setValue(String name, Object value) { values.put(name, value); }
}
