// Stands for Airship's automation TriggerData (the state of one trigger; the release build merged the SDK's automation
// engine into app packages; the SDK is not served): nothing is ever triggered here, so none carries state.
package app.automation.triggers;

public final class TriggerState {
}
