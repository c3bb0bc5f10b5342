// Stand-in for the consent SDK's decision listener of the second layer (SDK not served): holds what the view is bound with.
package listeners

class ConsentControllerListener(
    val controller: Any?,
    val tcfEnabled: Boolean,
    val contentFactory: Any?,
    val eventSink: Any?,
    val presenter: Any?
)
