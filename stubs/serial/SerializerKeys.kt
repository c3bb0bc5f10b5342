// Stands for kotlinx.serialization's key of the built-in serializers module in a cache of contextual serializers.
package serial

object SerializerKeys {
    @JvmField val DEFAULT: Any = Any()
}
