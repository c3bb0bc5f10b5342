/*
 * Forwards callbacks of a CashbackDetailsActivity to its CashbackDetailsPresenter and to
 * Navigator. A tapped Store opens that store's details for the current cashback. Page-action
 * bundles drive either the item-added notice or the view model's progress and error. Any R1.j
 * event reloads the presenter's data.
 */
package app.ui

import android.os.Bundle
import app.navigation.Navigator
import app.presenter2.CashbackDetailsPresenter
import app.ui.listener.OnActionListener
import app.ui.listener.OnItemListener
import app.ui.pageaction.ActivityItemAdded
import com.velvalix.app.model.Store
import com.velvalix.app.ui.CashbackDetailsActivity

/**
 * kind matters only in onAction: 2 goes back, and any other value opens legal content 102 (the
 * terms and conditions).
 * As a callbacks.Action (the sign-in dialog's two buttons) it runs onAction.
 */
class CashbackDetailsCallback(
    private val activity: CashbackDetailsActivity,
    private val kind: Int
) : OnItemListener, androidx.fragment.app.i0_2, OnActionListener, callbacks.Action, R1.j {

    override fun onItem(o: Any?) {
        val b = activity
        val store = o as Store
        val presenter = (b.presenterDelegate.i() as CashbackDetailsPresenter)
        val storeId = store.id
        // When resolveContext returns null for the presenter's view, the tap does nothing.
        Navigator.resolveContext(presenter.view)?.let {
            Navigator.openStoreDetails(it, storeId, false, false, "cashback", presenter.cashbackId, null, true, "Cashback details page")
        }
    }

    override fun f(bundle: Bundle, s: String) {
        val b = activity
        if (bundle.getBoolean("pageActionItemAdded")) {
            // With no cashback loaded, 0 is passed as the id.
            ActivityItemAdded.show(b, b.cashback?.id ?: 0, true, 400)
        } else if (!bundle.getBoolean("pageActionItemRemoved")) {
            if (bundle.getBoolean("pageActionShowProgress")) {
                b.getViewModel().showProgress(true)
            } else if (bundle.getBoolean("pageActionError")) {
                b.getViewModel().showError(400, bundle["throwable"] as Throwable)
            }
        }
    }

    override fun onAction() {
        val b = activity
        when (kind) {
            2 -> {
                val presenter = (b.presenterDelegate.i() as CashbackDetailsPresenter)
                Navigator.goBack(presenter.view)
            }
            else -> {
                val presenter = (b.presenterDelegate.i() as CashbackDetailsPresenter)
                Navigator.openLegalContent(102, presenter.view)
            }
        }
    }

    /**
     * Reloads on every event; neither the source nor the event is inspected.
     */
    override fun j(source: R1.k, event: R1.c_2) {
        val b = activity
        (b.presenterDelegate.i() as CashbackDetailsPresenter).loadData()
    }
}
