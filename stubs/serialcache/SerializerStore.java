// Stands for kotlinx.serialization's SerializerCache (library internal): the serializer of a class.
package serialcache;

public interface SerializerStore<T> {
    kotlinx.serialization.KSerializer<T> get(kotlin.reflect.KClass<?> key);
}
