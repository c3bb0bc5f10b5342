// Stand-in for Urban Airship's JSON parser of one type (Airship is not served): decode turns a JSON value into the type.
package decoding

import com.urbanairship.json.JsonValue

fun interface JsonDecoder {
    fun decode(value: JsonValue): Any?
}
