// Stands for Usercentrics' device storage (not served).
package storage;

public interface DeviceStorage {
}
