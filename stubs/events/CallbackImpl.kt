// Stand-in for the consent SDK's section callbacks (SDK not served): holds what the view is bound with.
package events

class CallbackImpl(val note: Any?, val switchHandler: Any?, val actionEventHandler: Any?)
