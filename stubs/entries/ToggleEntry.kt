// Stand-in for the consent SDK's toggle entry of a card (SDK not served): an id and its toggle.
package entries

import toggles.ToggleModel

class ToggleEntry(val id: Any?, val model: ToggleModel?)
