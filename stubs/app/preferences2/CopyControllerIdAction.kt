// Stand-in for the consent SDK's "copy controller id" function reference of its second layer (SDK not served): nothing is copied.
package app.preferences2

import kotlin.jvm.internal.FunctionReferenceImpl

class CopyControllerIdAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = Unit
}
