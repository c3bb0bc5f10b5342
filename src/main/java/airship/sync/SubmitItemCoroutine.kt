/*
 * On invoke, passes the tag record, event store, listener and m to the service's submit and
 * returns its Result unchanged.
 */
package airship.sync

import airship.listener.EventListener
import airship.model.TagRecord
import airship.store.EventStore

class SubmitItemCoroutine(
    val service: EventService,
    val item: TagRecord,
    val messages: EventStore,
    val accounts: EventListener,
    val m: String,
) {
    suspend operator fun invoke(): Result<Any?> {
        return service.submit(item, messages, accounts, m)
    }
}
