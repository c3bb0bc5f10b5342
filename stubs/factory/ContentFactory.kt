// Stand-in for the consent SDK's card-content factory (SDK not served): lines from plain text content only.
package factory

import Gc.S_2
import cards.CardContentLine
import cards.ContentLine

class ContentFactory {
    companion object {
        @JvmStatic
        fun toLines(content: S_2): List<CardContentLine> = content.a.filterNotNull().map { ContentLine(it.toString()) }
    }
}
