// Stands for the consent SDK's settings storage interface (the SDK is not served).
package storage;

public interface SettingsStorage {
}
