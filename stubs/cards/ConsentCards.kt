// Stand-in for the consent SDK's second-layer card models (SDK not served): plain holders of what a card shows.
package cards

import entries.ToggleEntry

interface CardContentLine

class ContentLine(
    val title: String,
    val text: String? = null,
    val values: List<String>? = null,
    val articleLink: Any? = null
) : CardContentLine

class ItemUIModel(val id: String, val title: String, val toggle: ToggleEntry?) : CardContentLine

class CardUIModel(
    val id: String,
    val cardTitle: String,
    val description: String?,
    val toggle: ToggleEntry?,
    val items: List<CardContentLine>,
    val legalLinks: List<ToggleEntry>?
)

class ControllerIdSection(val label: Any?, val description: Any?, val value: String, val copyAction: Any?)
