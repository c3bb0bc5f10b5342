/*
 * Deletes every tag record with a named source, by name, from both the tag store and the tag
 * cache. Records are read on the repository's dispatcher, and the removal is wrapped in
 * beforeUpdate and afterUpdate.
 */
package airship.sync

import airship.model.AnonymousTagSource
import airship.model.NamedTagSource
import airship.model.TagRecord
import airship.model.UnknownTagSource
import com.urbanairship.UALog
import kotlinx.coroutines.withContext

class CollectNamesCoroutine(
    val repository: PushRepository
) {

    suspend operator fun invoke() {
        repository.beforeUpdate()
        UALog.d { "Removing named tags" }

        val messages: List<TagRecord> = withContext(repository.dispatcher) {
            repository.tagStore.getAll()
        }

        // Only records with a named source carry a name to remove
        val accounts = messages.mapNotNull { tag ->
            when (tag.source) {
                is NamedTagSource -> tag.name
                is AnonymousTagSource -> null
                is UnknownTagSource -> null
            }
        }

        // The store and the cache get the same name list, so they drop matching entries.
        repository.tagStore.removeTags(accounts)
        repository.tagCache.removeKeys(accounts)
        repository.afterUpdate()
    }
}
