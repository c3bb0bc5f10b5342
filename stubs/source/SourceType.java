// Stands for the push SDK's automation source types (Airship's AutomationSourceInfo types) as the release build named them.
package source;

public enum SourceType {
    APP_CONFIG,
    REMOTE_DATA,
    CONTACT
}
