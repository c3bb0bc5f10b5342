/*
 * Removes every tag holding a given value, between beforeUpdate and afterUpdate. A
 * RemoveByValueTask goes to the store's database, and the cache drops each key that maps to that
 * value.
 */
package airship.sync

import com.google.android.gms.internal.measurement.H1_2
import com.urbanairship.UALog

class TagLookupCoroutine(
    val repository: PushRepository,
    val message: String
) {

    suspend operator fun invoke() {
        repository.beforeUpdate()
        UALog.d { "Removing tags for: $message" }

        val store = repository.tagStore
        (store.database as H1_2).t(RemoveByValueTask(store, message, null))

        // Drop every cached key that maps to this value
        val cache = repository.tagCache
        cache.removeKeys(cache.mapping.filter { it.value == message }.map { it.key })

        repository.afterUpdate()
    }
}
