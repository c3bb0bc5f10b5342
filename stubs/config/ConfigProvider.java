// Stands for the Usercentrics SDK's environment settings (the SDK is not served): baseUrl is its CDN address.
package config;

public interface ConfigProvider {
    String baseUrl();
}
