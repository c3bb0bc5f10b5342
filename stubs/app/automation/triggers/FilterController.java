// Stands for Airship's automation TriggerExecutionType (merged by the release build into app packages; the SDK is not
// served): whether a fired trigger executes its schedule or cancels a delay.
package app.automation.triggers;

public enum FilterController {
    EXECUTION,
    DELAY_CANCELLATION
}
