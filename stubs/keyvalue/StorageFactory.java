// Stands for the Usercentrics SDK's storage as its module provides it (the SDK is not served).
package keyvalue;

public interface StorageFactory {
}
