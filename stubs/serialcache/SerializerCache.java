// Stands for kotlinx.serialization's SerializerCache (internal of the library): a serializer for a class.
package serialcache;

public interface SerializerCache {
    kotlinx.serialization.KSerializer<?> serializerFor(kotlin.reflect.KClass<?> key);
}
