// Stand-in for the consent SDK's event dispatcher (SDK not served): no listener, nothing is delivered.
package dispatch

class DefaultEventDispatcher {
    fun dispatch(event: Any?) {}
}
