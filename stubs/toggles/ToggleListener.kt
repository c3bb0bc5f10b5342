// Stand-in for the consent SDK's toggle listener (SDK not served): remembers what it was made with; nothing is toggled without the SDK.
package toggles

class ToggleListener(val kind: Int, val target: Any?) {
    var entry: Any? = null
    var toggleEntry: Any? = null

    constructor(mediator: Any?, entry: Any?, toggleEntry: Any?, kind: Int) : this(kind, mediator) {
        this.entry = entry
        this.toggleEntry = toggleEntry
    }
}
