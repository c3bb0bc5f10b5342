// Stands for Usercentrics' service info section (the consent SDK is not served): a title, a text, an optional button and tags.
package sections

import common.LabelPair

class InfoSection(
    @JvmField val title: String,
    @JvmField val text: String? = null,
    @JvmField val button: LabelPair? = null,
    @JvmField val tags: List<Any?> = emptyList()
)
