// Stand-in for the consent SDK's event kinds (SDK not served).
package events

enum class ConsentEvent { TCF_STRING_CHANGE }
