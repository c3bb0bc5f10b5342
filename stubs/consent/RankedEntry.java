// Stands for Usercentrics' ordered vendor entry (not served).
package consent;

public class RankedEntry implements ranking.RankedEntry {
    public final Object value;
    public RankedEntry(Object value) { this.value = value; }
    @Override public Comparable<?> getRank() { return value instanceof Comparable ? (Comparable<?>) value : String.valueOf(value); }
}
