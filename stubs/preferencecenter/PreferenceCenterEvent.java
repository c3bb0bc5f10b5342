// Stands for the Airship preference center's UI event (the push SDK is not served: no preference center is shown).
package preferencecenter;

public class PreferenceCenterEvent {
}
