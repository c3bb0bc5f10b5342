// Stands for a parsed Airship remote-data value (not served): the value and its error.
package app.integration;

public class ParsedValue {
    public final Object value;
    public final Object error;
    public ParsedValue(Object value, Object error) { this.value = value; this.error = error; }
}
