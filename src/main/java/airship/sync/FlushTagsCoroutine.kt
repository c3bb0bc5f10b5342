/*
 * Removes the given tag names from both the tag store and the tag cache, between the repository's
 * beforeUpdate and afterUpdate calls.
 */
package airship.sync

import com.urbanairship.UALog

class FlushTagsCoroutine(
    val repository: PushRepository,
    val message: List<String>
) {

    suspend operator fun invoke() {
        repository.beforeUpdate()
        UALog.d { "Removing tags: $message" }
        repository.tagStore.removeTags(message)
        repository.tagCache.removeKeys(message)
        repository.afterUpdate()
    }
}
