package airship.sync

import com.urbanairship.automation.engine.AutomationStore
import app.util2.MultiPurposeHolder

/**
 * Runs [block] for [name] on the database of the store's DAO.
 */
suspend fun storeTransactionBlock(owner: MultiPurposeHolder, name: String, block: (Any?) -> Any?): Any? {
    val scope = (owner.primary as AutomationStore).r()
    // The same scope supplies both the database and the wrapper, so both use one store.
    return l4.L_2.a(scope.database, DaoTransactionBlock(scope, name, block))
}
