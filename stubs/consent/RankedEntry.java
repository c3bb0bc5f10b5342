// Stands for Usercentrics' ordered vendor entry (not served).
package consent;

public class RankedEntry {
    public final Object value;
    public RankedEntry(Object value) { this.value = value; }
}
