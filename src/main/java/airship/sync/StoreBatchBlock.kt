package airship.sync

import com.urbanairship.automation.engine.AutomationStore
import app.util2.MultiPurposeHolder

/**
 * Runs [block] for [items] on the database of the store's DAO.
 */
suspend fun storeBatchBlock(owner: MultiPurposeHolder, items: List<Any?>, block: (Any?, Any?) -> Any?): Any? {
    val scope = (owner.primary as AutomationStore).r()
    // The same scope supplies both the database and the wrapper; items are passed unchanged.
    return l4.L_2.a(scope.database, DaoTransactionBlock(scope, items, block))
}
