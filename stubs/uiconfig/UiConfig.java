// Stands for the consent SDK's UI configuration (the SDK is not served): defaults.
package uiconfig;

public class UiConfig {
}
