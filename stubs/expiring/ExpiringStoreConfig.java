// Stands for the settings of an expiring store (Airship, not served).
package expiring;

public class ExpiringStoreConfig {
}
