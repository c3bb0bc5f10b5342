/*
 * Wraps the ModalActivity in an ActionDispatcher with code 9 and a LambdaCollector with code 11,
 * then passes that collector to scope.a.b.
 */
package app.ui.listeners

import Mf.W_2
import app.flow.LambdaCollector
import app.inappmessage.ActionDispatcher
import com.urbanairship.android.layout.ui.ModalActivity

class ModalDismissCoroutine(
    val scope: W_2,
    val activity: ModalActivity,
) {
    suspend fun collect() {
        val lambda = ActionDispatcher(9, activity)
        val flow = LambdaCollector(lambda, 11)
        scope.a.b(flow)
    }
}
