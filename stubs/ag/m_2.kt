// Stands for kotlinx.serialization's JsonTreeEncoder (R8 short name ag.m_2; the library's own class is internal): a is the stack of element tags, M(key, element) puts an encoded element into the object being built (content).
package ag

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

open class m_2 {
    @JvmField val a: ArrayList<Any?> = ArrayList()
    @JvmField val content: LinkedHashMap<String, JsonElement> = LinkedHashMap()

    open fun M(key: String, element: JsonElement) { content[key] = element }

    /** The object encoded so far. */
    fun current(): JsonObject = JsonObject(content)
}
