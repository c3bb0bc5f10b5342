// Stand-in for the consent SDK's card expansion mode (SDK not served).
package display

enum class ExpansionMode { SHORT, FULL }
