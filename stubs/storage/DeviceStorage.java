// Stands for Usercentrics' device storage (not served): the type its callers cast to; app.consent.storage.DeviceStorage implements it.
package storage;

public interface DeviceStorage {
}
