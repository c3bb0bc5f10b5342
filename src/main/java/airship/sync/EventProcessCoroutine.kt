/*
 * On invoke, passes the given request, with the stored payload and listener, to the service's
 * process and returns its result.
 */
package airship.sync

import airship.listener.EventListener
import airship.payload.EventPayload
import airship.request.EventRequest

class EventProcessCoroutine(
    val service: EventService,
    val item: EventPayload,
    val listener: EventListener
) {
    suspend operator fun invoke(request: EventRequest): Any? {
        return service.process(request, item, listener)
    }
}
