// Stands for a storage holder of an unserved SDK.
package storage;

public class StorageHolder {
}
