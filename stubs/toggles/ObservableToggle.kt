// Stand-in for the consent SDK's observable toggle (SDK not served): a state and one listener.
package toggles

class ObservableToggle(var currentState: Boolean = false) : ToggleModel() {
    var listener: ToggleListener? = null
}
