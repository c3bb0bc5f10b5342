/*
 * A no-argument function reference bound to a receiver. Invoking it casts the receiver to
 * DialogHolder, calls dismissDialog() and returns Unit for any index, because the when has only
 * its else branch.
 */
package app.preferences2

import kotlin.jvm.internal.FunctionReferenceImpl
import linkdialog.DialogHolder

// Bound no-argument function reference; [index] selects the referenced target.
class NoArgFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override operator fun invoke(): Any? = when (index) {
        // 3: DialogHolder.dismissDialog()
        else -> {
            (receiver as DialogHolder).dismissDialog()
            Unit
        }
    }
}
