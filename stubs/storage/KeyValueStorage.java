// Stands for Usercentrics' key-value storage (the consent SDK is not served).
package storage;

public interface KeyValueStorage {
}
