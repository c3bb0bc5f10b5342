/*
 * Turns a click inside the shopping-list item dialog into one of four actions, chosen by the mode
 * fixed at construction. Mode 0 asks the owner's presenter to navigate, mode 1 opens an editable
 * comment dialog, mode 2 starts AddAdvertiserActivity with the item's advertisers, and any other
 * mode opens a dialog showing the item header. The owner fragment's presenter and shoppingListItem
 * are read at click time, and both dialogs report back through a ShoppingListItemHandler bound to
 * the same owner.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.velvalix.app.R
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.ui.AddAdvertiserActivity
import app.presenter2.ShoppingListItemModalPresenter
import app.navigation.Navigator

/**
 * The presenter casts throw ClassCastException unless the owner's presenter is a
 * ShoppingListItemModalPresenter.
 */
class ItemClickListener(
    val owner: ShoppingListItemDialogFragment,
    val mode: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                (owner.presenter as ShoppingListItemModalPresenter).navigateToTarget()
            }
            1 -> {
                // A missing item, data or comment pre-fills the dialog with an empty string
                // instead of null.
                val comment = owner.shoppingListItem?.data?.comment ?: ""

                // requireContext throws when the fragment is detached, so the dialog is skipped
                // unless an activity is present.
                if (owner.activity != null) {
                    // The handler mode here is 2, while the header dialog below uses 0, so the two
                    // edits come back through different handler paths.
                    val dialog = CustomDialog(
                        owner.requireContext(),
                        owner.getString(R.string.comment),
                        owner.getString(R.string.comment),
                        comment,
                        true,
                        97,
                        0,
                        ShoppingListItemHandler(owner, 2)
                    )
                    dialog.show()
                }
            }
            2 -> {
                val presenter = owner.presenter as ShoppingListItemModalPresenter
                // Only cashbackCampaign and freeText items supply advertisers; any other type, or
                // no item, sends a null extra.
                val advertisers = when {
                    presenter.shoppingListItem?.type == "cashbackCampaign" -> {
                        (presenter.shoppingListItem?.data as ShoppingListItemCashback).advertisers
                    }
                    presenter.shoppingListItem?.type == "freeText" -> {
                        (presenter.shoppingListItem?.data as ShoppingListItemFreeText).advertisers
                    }
                    else -> {
                        null
                    }
                }

                presenter.contentLoaded = true

                with(presenter.navigator) {
                    // When no context can be resolved from the presenter's view, the let block
                    // does nothing and no activity starts.
                    Navigator.resolveContext(presenter.view).let { context ->
                        context?.run {
                            startActivity(Intent(this, AddAdvertiserActivity::class.java).apply {
                                putExtra("selected_advertisers", advertisers)
                                // The picker opens with the current selection and with custom
                                // advertiser input turned off.
                                putExtra("show_custom_advertiser_input", false)
                            })
                        }
                    }
                }
            }
            else -> {
                // The header may be null and is passed to the dialog unchanged.
                val item = owner.shoppingListItem?.data?.header

                if (owner.activity != null) {
                    val dialog = CustomDialog(
                        owner.requireContext(),
                        owner.getString(R.string.dialog_button_click_listener_title),
                        owner.getString(R.string.dialog_button_click_listener_title),
                        item,
                        false,
                        97,
                        100,
                        ShoppingListItemHandler(owner, 0)
                    )
                    dialog.show()
                }
            }
        }
    }
}
