// Stand-in for the consent SDK's toggle model (SDK not served).
package toggles

open class ToggleModel
