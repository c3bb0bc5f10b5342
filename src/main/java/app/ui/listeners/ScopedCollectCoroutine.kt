/*
 * Wraps the LayoutHost in an ActionDispatcher with code 8 and a LambdaCollector with code 10, then
 * passes it to scope.a.b.
 */
package app.ui.listeners

import Mf.W_2
import app.flow.LambdaCollector
import app.inappmessage.ActionDispatcher

class ScopedCollectCoroutine(
    val scope: W_2,
    val target: LayoutHost,
) {
    suspend fun collect() {
        val lambda = ActionDispatcher(8, target)
        val flow = LambdaCollector(lambda, 10)
        scope.a.b(flow)
    }
}
