// Stand-in for the consent SDK's TCF scope setting (the SDK is not served).
package settings;

public enum TcfScope {
    SERVICE
}
