package airship.sync

import com.urbanairship.automation.engine.AutomationStore
import triggers.TriggerData
import app.util2.MultiPurposeHolder

/**
 * Converts the trigger data to entities and runs them on the database of the store's DAO.
 */
suspend fun triggerDataBatchSubmit(owner: MultiPurposeHolder, triggerDataList: ArrayList<TriggerData>) {
    val scope = (owner.primary as AutomationStore).r()
    // Every entity gets 0 as its first argument; an empty list still reaches the transaction.
    val triggers = triggerDataList.map { data ->
        TriggerEntity(0, data.triggerId, data.scheduleId, data.toJsonValue())
    }
    l4.L_2.a(scope.database, DaoListTransactionBlock(scope, 0, triggers))
}
