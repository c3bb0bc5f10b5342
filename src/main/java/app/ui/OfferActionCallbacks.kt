/*
 * Handles callbacks for ScanOfferDialogFragment through three interfaces: an activity-result
 * callback (b), a fragment-result listener (f), and a store item click. Instances are created per
 * use, with caseIndex choosing how f treats a fragment result.
 */
package app.ui

import adapter.OnItemClickListener
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import com.velvalix.app.model.Store
import app.navigation.Navigator

public class OfferActionCallbacks(val fragment: ScanOfferDialogFragment, val caseIndex: Int) :
  OnItemClickListener<Store>, f.a_2<Any>, androidx.fragment.app.i0_2 {

  override fun b(result: Any) {
    val fragment: ScanOfferDialogFragment = fragment
    // -1 is Activity.RESULT_OK. The follow-up work is posted on the scroll view 50 ms later, and
    // any other result code is ignored.
    if ((result as ActivityResult).resultCode == -1) {
      val binding = fragment.binding!!
      (binding.scrollView as NestedScrollView).postDelayed(DispatchRunnable(fragment, 2, result), 50L)
    }
  }

  override fun f(bundle: Bundle, requestKey: String) {

    when (this.caseIndex) {
      2 -> {
        // Flags are checked in order: added, then removed, then progress, then error. Only the
        // first true one acts, and a bundle with none of them does nothing.
        if (bundle.getBoolean("pageActionItemAdded")) {
          fragment.showResult(true, 1, true, null)
        } else if (bundle.getBoolean("pageActionItemRemoved")) {
          fragment.showResult(false, 2, true, null)
        } else {
          val showProgress = bundle.getBoolean("pageActionShowProgress")
          if (showProgress) {
            fragment.progressHelper?.showDialog()
          } else if (bundle.getBoolean("pageActionError")) {
            fragment.progressHelper?.showError(bundle.get("throwable") as Throwable)
          }
        }
      }
      else -> {
        val presenter = fragment.presenter
        // Any caseIndex other than 2 ignores the bundle and opens the barcode flow with the
        // fragment's result launcher.
        presenter.showBarcode(fragment.resultLauncher)
      }
    }

  }

  override fun onItemClick(item: Store) {
    val presenter = fragment.presenter
    val storeId = item.id
    val navigator = presenter.navigator
    val view = presenter.view
    val offerId = presenter.targetOfferId
    // Store details open only when a context can be resolved from the presenter's view. Otherwise
    // the tap is dropped.
    val context = Navigator.resolveContext(view)
    if (context != null) {
      Navigator.openStoreDetails(context, storeId, false, false, "offer", offerId, null, true, "Offer details page")
    }
  }

}
