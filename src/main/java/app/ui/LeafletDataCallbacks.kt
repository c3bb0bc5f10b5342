/*
 * Turns the leaflet scanner presenter's asynchronous results into list, error, search and dialog
 * updates, with one instance per behaviour picked by caseIndex and handed out as a callback. Case
 * 0 rebuilds the presenter's offer list from a loaded result and the scannable references, resets
 * the categories and moves the view to its content state. Case 1 reports a load failure on the
 * view. Case 2 is a search predicate that returns a Boolean. Case 3 starts a two-second timer that
 * runs a case 4 instance. Any other index builds a dialog on the activity. Every case except 2
 * returns Unit.
 */
package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.presenter.ActionRunnable
import com.velvalix.app.model.Offer
import com.velvalix.app.model.ResultsContainer
import com.velvalix.app.model.ScannableOffers
import com.velvalix.app.ui.LeafletScannerListActivity
import com.velvalix.app.ui.LeafletScannerListActivity as LeafletScannerListView
import layouts.ButtonRowBinding
import presentation.StatefulActivity
import java.util.concurrent.TimeUnit

/**
 * Callbacks of the leaflet scanner list presenter, selected by [caseIndex].
 */
public class LeafletDataCallbacks(val viewModel: LeafletScannerListPresenter, val caseIndex: Int) : Function1<Any, Any> {

  /**
   * The argument type depends on caseIndex: a Pair for 0, a Throwable for 1, an Offer for 2, and
   * anything for 3 and above. A mismatched argument fails the cast with ClassCastException.
   */
  override fun invoke(o: Any): Any {
    when(caseIndex) {
      0 -> {
        val pair = o as Pair<*, *>
        // The presenter's list is refilled in place, so anything holding a reference to
        // viewModel.offers sees the new content.
        viewModel.offers.clear()
        val results = (pair.first as ResultsContainer<Offer>).results
        val offers = viewModel.offers
        val scannableOffers = pair.second as ScannableOffers
        if (results != null) {
          for (offer in results) {
            offer.displayFullName = offer.getDisplayFullName(true)
            // Reference ids are strings parsed to Int, so a non-numeric id never matches. An offer
            // is kept only if a matching reference is also flagged scannable.
            if (scannableOffers.references.any { it.id.toIntOrNull() == offer.id && it.scannable }) {
              offers.add(offer)
            }
          }
        }

        if (offers.size > 1) {
          offers.sortWith(MultiSortComparator(1))
        }

        // Keep only the offers listed in the presenter's id order
        val orderedOffers = viewModel.offerIds.mapNotNull { id -> offers.firstOrNull { it.id == id } }
        offers.clear()
        offers.addAll(orderedOffers)
        viewModel.offerCount = scannableOffers.remainingScanCount

        for (offer in offers) {
          // Takes the first reference whose numeric id matches, so a later duplicate reference
          // never supplies the incentive.
          val reference = scannableOffers.references.firstOrNull { it.id.toIntOrNull() == offer.id }
          if (reference != null) {
            offer.incentive = reference.incentive
          }
        }

        val categories = viewModel.categories
        categories.clear()
        val defaultCategory = viewModel.allCategory
        // Leaves exactly one category, a copy of allCategory whose sixth component is replaced by
        // the selected category id. The selectCategory call right after works on this one-item
        // list.
        categories.add(defaultCategory.copy(
          defaultCategory.component1(),
          defaultCategory.component2(),
          defaultCategory.component3(),
          defaultCategory.component4(),
          defaultCategory.component5(),
          viewModel.selectedCategoryId))
        viewModel.selectCategory(viewModel.selectedCategoryId, false)

        // The view may be null when the screen is detached, and then no view update is made.
        val view = viewModel.view as LeafletScannerListView?
        if (view != null) {
          (view as LeafletScannerListActivity).updateEmptyState(viewModel.offerCount, offers.isNotEmpty())
        }

        val contentView = viewModel.view as LeafletScannerListView?
        if (contentView != null) {
          (contentView as LeafletScannerListActivity).setStateContent()
        }
      }
      1 -> {
        val error = o as Throwable
        val view = viewModel.view as LeafletScannerListView?
        if (view != null) {
          // The error text is built from a fixed prefix plus the result of a helper applied to the
          // throwable.
          val message = "Can't load leaflet data: " + app.support.T3_2.a(error)
          (view as StatefulActivity).showError(message)
        }
      }
      2 -> {
        val offer = o as Offer
        val brand = offer.brand
        var matches = true
        val brandName = brand?.name
        // An offer matches when its brand name contains the query, ignoring case. Otherwise it
        // must have a product whose name contains the query. A null brand name falls through to
        // the product check, and a missing product means no match.
        if (brandName == null || !brandName.contains(viewModel.searchQuery, true)) {
          val product = offer.product
          if (product != null) {
            val productName = product.name
            if (productName == null || !productName.contains(viewModel.searchQuery, true)) {
              matches = false
            }
          } else {
            matches = false
          }
        }
        return matches
      }
      3 -> {
        val presenter = viewModel
        // Builds a two-second timer whose completion runs a case 4 instance on the same presenter.
        // ActionRunnable(14, presenter) is attached before the chain is started.
        val timer = He.g_2.a.a(2L, TimeUnit.SECONDS).g(ze.b_2.a())
        val scheduler = ze.b_2.a()
        He.k(He.f_2(timer, scheduler, 1), { LeafletDataCallbacks(presenter, 4).invoke(it) }, Ee.d_2.c, Ee.d_2.b)
          .b(ActionRunnable(14, presenter))
          .c()
      }
      else -> {
        val view = viewModel.view as LeafletScannerListView?
        if (view != null) {
          val activity = view as LeafletScannerListActivity
          // Builds a dialog from the button-row layout with a fixed message and icon. Setting m to
          // false and s to the row's root are both done before f() creates the dialog, which is
          // then stored on the activity.
          val dialogBinding = ButtonRowBinding.inflate(activity.layoutInflater)
          (dialogBinding.messageView as TextView).text = activity.getString(2132017397)
          (dialogBinding.iconView as ImageView).setImageResource(2131231282)
          val builder: B1.a_2 = O4.b_2(2132083001, activity)
          val params = builder.c as i.d_2
          params.m = false
          params.s = dialogBinding.rootView as LinearLayout
          activity.dialogHelper = builder.f()
        }
      }
    }

    return Unit
  }
}
