package app.presenter2

import com.velvalix.app.ui.BcspReceiptListActivity
import com.velvalix.app.model.BcspReceipt
import com.velvalix.app.model.Configuration
import com.velvalix.app.model.ResultsContainer
import com.velvalix.app.repository.model.AppTrackingEvent

/**
 * Handles a page of receipts when only the receipt list itself was requested.
 */
fun BcspReceiptListPresenter.handleReceiptResults(isRefresh: Boolean): (Pair<ResultsContainer<BcspReceipt>, *>) -> Unit =
    { (container, _) ->
        displayedReceipts.addAll(container.results ?: emptyList())
        filterEnabled = true

        (view as BcspReceiptListActivity?)?.showReceipts(
                displayedReceipts,
                true,
                displayedReceipts.isNotEmpty(),
                false,
                displayedReceipts.size < container.totalResults,
                isRefresh
        )
        isLoading = false
    }

/**
 * Handles a page of receipts together with the receipts still open for scanning and the configuration
 * used to fill in their product rewards.
 */
fun BcspReceiptListPresenter.handleAllReceiptResults(isRefresh: Boolean): (Triple<ResultsContainer<BcspReceipt>, List<BcspReceipt>, Configuration>) -> Unit =
    { (container, pendingReceipts, configuration) ->
        displayedReceipts.addAll(container.results ?: emptyList())
        receiptCache.addAll(pendingReceipts)

        if (receiptCache.isNotEmpty()) {
            val updatedReceipts = receiptCache.map { receipt ->
                val updatedReceipt = receipt.copy(products =
                    receipt.products?.map { line ->
                        line.copy(
                            reward = receipt.rewardPerProduct ?: 0.0,
                            noCodeReward = configuration.bcsMinimumIncentiveValue ?: 0.0
                        )
                    }
                )

                // replace the displayed copy of the same receipt, if it is shown
                displayedReceipts.indexOfFirst { it.id == updatedReceipt.id }
                        .takeIf { it > -1 }
                        ?.let { displayedReceipts[it] = updatedReceipt }

                updatedReceipt
            }

            // The pending list is replaced in place so later pages and taps see the filled-in
            // rewards.
            receiptCache.clear()
            receiptCache.addAll(updatedReceipts)

        } else {
            // With no pending receipts, the full list is shown. Otherwise filterEnabled keeps
            // its value, and null is read as true.
            filterEnabled = true
        }

        (view as BcspReceiptListActivity?)?.showReceipts(
                if(filterEnabled != false) displayedReceipts else receiptCache,
                filterEnabled ?: true,
                displayedReceipts.isNotEmpty(),
                receiptCache.isNotEmpty(),
                displayedReceipts.size < container.totalResults,
                isRefresh
        )

        isLoading = false

        trackingRepository.dispatchTrackingEvent(
                AppTrackingEvent(1193)
                        .withParam("Total possible reward", receiptCache.map{ it.totalReward ?: 0.0 }.sum())
                        .withParam("Qualified line item count", receiptCache.map{ it.products?.size ?: 0 }.sum())
                        .withSource("Bcsp receipt list page"))
    }
