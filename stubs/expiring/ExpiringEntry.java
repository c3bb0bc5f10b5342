// Stands for an entry kept until it expires (Airship's in-app queue, not served).
package expiring;

public class ExpiringEntry {
    public final Object value;
    public final long expiresAt;
    public ExpiringEntry(Object value, long expiresAt) { this.value = value; this.expiresAt = expiresAt; }
}
