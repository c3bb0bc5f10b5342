/*
 * Drives a screen where the user attaches a barcode, or a no-barcode flag, to the product lines of
 * one receipt and submits each line to the server. attachView reads a receipt id or a receipt from
 * the view's intent extras, then loads or binds it and registers on the EventBus. onStop posts the
 * held receipt with the ids in scannedBarcodes and unregisters. lineIndex must be set before
 * handleScannedBarcode gets the scan result. Each successful submission removes the pre-request
 * line from the held receipt, adds its reward to totalReward and rebinds the view, with tracking
 * updates along the way.
 */
package app.presenter2

import app.presenter3.LoadingPresenter
import com.velvalix.app.ui.BcspReceiptDetailsActivity
import app.ui.BcspScanResult
import app.ui.ConfirmDialogFragment
import app.navigation.ReceiptEvent
import app.navigation.NavigationEvent
import app.navigation.Navigator
import app.shopping.TrackingRepository
import app.support.BundleUtils
import app.support.ThrowableFormatter
import app.callbacks.ItemComparator
import com.velvalix.app.model.BcspProductLine
import com.velvalix.app.model.BcspReceipt
import com.velvalix.app.model.ProductScan
import com.velvalix.app.api.APIClient
import com.velvalix.app.api.ApiCall
import com.velvalix.app.api.ApiCallTask
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.repository.model.AppTrackingState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import android.view.View
import java.util.Date
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BcspScanBarcodesPresenter: LoadingPresenter<BcspReceiptDetailsActivity>() {

    /**
     * Used without a guard in attachView, so it must be injected before the first attach; reading
     * an uninitialized lateinit property throws.
     */
    @Inject lateinit var trackingRepository: TrackingRepository

    /**
     * Takes precedence over receipt in both attachView and loadData. It is read from the extras
     * only while null, so a value the presenter already holds survives a reattach.
     */
    var receiptId: Int? = null
    /**
     * Replaced by the fetched receipt after loadReceiptById, and by the rebuilt receipt after each
     * submission response.
     */
    var receipt: BcspReceipt? = null
    /**
     * Index into receipt.products of the line awaiting a scan result. It is cleared after any
     * result intent that carries either scan extra, whether or not a request was sent.
     */
    var lineIndex: Int? = null
    /**
     * Holds product line ids, not barcodes, with -1 when a line has no id. One entry is added per
     * successful response; any entry makes closeOrShowDialog ask for confirmation.
     */
    val scannedBarcodes = ArrayList<Int>()
    /**
     * Running sum of the rewards granted in this session. For example, a barcode line with reward
     * 0.5 and a no-code line with noCodeReward 0.2 give 0.7, which replaces the receipt's
     * currentReward.
     */
    var totalReward = 0.0

    override fun attachView(view: BcspReceiptDetailsActivity?) {
        super.attachView(view)

        if (view != null) {
            // Nothing here runs when the intent or its extras are null, but the EventBus
            // registration below still happens.
            view.intent?.extras?.let { extras ->
                if (receiptId == null && extras.containsKey("target_bcsp_receipt_id")) {
                    receiptId = extras.getInt("target_bcsp_receipt_id")
                }

                if (receipt == null && extras.containsKey("target_bcsp_receipt")) {
                    receipt = BundleUtils.getParcelable(extras, "target_bcsp_receipt", BcspReceipt::class.java)
                }

                // A true flag shows the close button and hides share, false does the reverse, and
                // a missing flag leaves both as they were.
                if (extras.containsKey("target_bcsp_is_modal")) {
                    val isModal = extras.getBoolean("target_bcsp_is_modal")
                    ((view as BcspReceiptDetailsActivity).binding.closeButton as View).visibility = if(isModal)View.VISIBLE else View.GONE
                    (view.binding.shareButton as View).visibility = if(isModal) View.GONE else View.VISIBLE
                }

                // A view that already has data is only switched to content, with no reload;
                // otherwise the order is id first, then receipt, then an error.
                if(view.hasData){
                    view.setStateContent()

                } else if (receiptId != null) {
                    loadReceiptById()

                } else if (receipt != null) {
                    showReceipt()

                } else {
                    view.showError(ThrowableFormatter.stackTraceToString(Throwable("Technical error")))

                }

                // Dispatched on every attach that has extras, whichever branch ran above.
                trackingRepository.dispatchTrackingEvent(AppTrackingEvent(9300,
                    "Bcsp scan barcodes page",
                    view::class.java.simpleName))

            }
        }

        // Paired with the unregister in onStop; while registered, onEvent handles NavigationEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // The result is posted only when a receipt is held, so a screen that never got one posts
        // nothing.
        receipt?.let { receipt ->
            EventBus.getDefault().post(BcspScanResult(receipt, scannedBarcodes))
        }
        EventBus.getDefault().unregister(this)
    }

    override fun loadData() {
        // Follows the same order as attachView, but without the hasData shortcut.
        when {
            receiptId != null -> loadReceiptById()
            receipt != null -> showReceipt()
            else -> view?.showError(ThrowableFormatter.stackTraceToString(Throwable("Technical error")))
        }

    }

    /**
     * Fetches on the io scheduler and handles the result on the main thread. A result that is not
     * a BcspReceipt fails the cast inside map, and RxJava routes that to the error callback.
     */
    private fun loadReceiptById() {
        receiptId?.let { id ->
            (apiClient as APIClient).createObservable(2, false, ApiCall(apiClient as APIClient, id, 3)).map { it as BcspReceipt }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.bindReceipt(it, false)
                    receipt = it
                    // Runs after the field is assigned because trackReceiptSummary reads receipt,
                    // not the fetched value.
                    trackReceiptSummary()
                }, {
                    view?.showError(ThrowableFormatter.stackTraceToString(it))
                })

        } ?: run {
            view?.showError(ThrowableFormatter.stackTraceToString(Throwable("Technical error")))

        }
    }

    private fun showReceipt() {
        receipt?.let { receipt ->
            view?.bindReceipt(receipt, false)
            trackReceiptSummary()

        } ?: run {
            view?.showError(ThrowableFormatter.stackTraceToString(Throwable("Technical error")))

        }
    }

    /**
     * Asks for confirmation when this session submitted anything or when any line already has
     * isCodeScanned set; otherwise the screen finishes directly.
     */
    fun closeOrShowDialog() =
        if (scannedBarcodes.isNotEmpty() || (receipt?.products?.count { it.isCodeScanned } ?: 0) > 0) {
            (view as BcspReceiptDetailsActivity?)?.let {
                ConfirmDialogFragment().show(it.supportFragmentManager, "ReceiptDetailsCloseBottomSheetDialogFragment")
            }

        } else {
            view?.finish()
        }


    fun handleScannedBarcode(scanResultIntent: Intent?) {

        // Intents without either extra are ignored entirely, and lineIndex keeps its value for a
        // later result.
        if (scanResultIntent != null && (scanResultIntent.hasExtra("target_bcsp_scanned_barcode")
                        || scanResultIntent.hasExtra("target_bcsp_scanned_no_barcode"))) {

            // Null when the result only carries the no-barcode flag.
            val barcode = scanResultIntent.getStringExtra("target_bcsp_scanned_barcode")
            // Does nothing when lineIndex is null or out of range, because getOrNull yields null
            // and updatedProductLine stays null.
            lineIndex?.let { index ->
                val updatedProductLine =
                        receipt?.products?.getOrNull(index)?.copy(
                                barcode = barcode,
                                hasNoCode = scanResultIntent.getBooleanExtra("target_bcsp_scanned_no_barcode", false),
                                lastUpdated = Date()
                        )

                if (updatedProductLine != null) {
                    receipt?.run {
                        // The line as it stood before the request. The response removes it from
                        // the receipt held when it arrives.
                        val scannedLine = products?.getOrNull(index)

                        // The request line carries only what the server needs. The no-code flag
                        // wins over a barcode and sends id, flag and noCodeReward; a barcode sends
                        // id and barcode; with neither, line is null and no request goes out.
                        val line =
                                if (updatedProductLine.hasNoCode) BcspProductLine(
                                        id = updatedProductLine.id,
                                        hasNoCode = updatedProductLine.hasNoCode,
                                        noCodeReward = updatedProductLine.noCodeReward
                                ) else if (updatedProductLine.barcode != null) BcspProductLine(
                                        id = updatedProductLine.id,
                                        barcode = updatedProductLine.barcode
                                ) else null

                        // The request body copies the empty receipt with just this receipt's id,
                        // its retailerId and the single line.
                        if(line != null) {
                            (apiClient as APIClient)
                                    .createObservable(2, false, ApiCallTask(apiClient, 3, BcspReceipt.EmptyBcspReceipt.copy(
                                            id = this.id,
                                            retailerId = this.retailerId,
                                            products = Collections.singletonList(line))))
                                    .map { it as List<ProductScan> }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        // The line holds the barcode or no-code flag scanned here;
                                        // a barcode sent counts as scanned.
                                        val scannedProductLine: BcspProductLine? = updatedProductLine.copy(isCodeScanned = line.barcode != null)

                                        // The two counters below each grow by 0 or 1; a barcode
                                        // line adds 1 to submitted and 0 to no-barcode.
                                        if (scannedProductLine != null) {
                                            scannedBarcodes.add(scannedProductLine.id ?: -1)
                                            val barcodeScanned = if(scannedProductLine.isCodeScanned) 1 else 0
                                            val noBarcodeSubmitted = if (scannedProductLine.hasNoCode) 1 else 0

                                            //Tracking
                                            trackingRepository.updateTrackingState(AppTrackingState("Total bcsp barcodes submitted")
                                                    .withIntegerValue(barcodeScanned)
                                                    .asIncremental())

                                            trackingRepository.updateTrackingState(AppTrackingState("Total bcsp no barcodes submitted")
                                                    .withIntegerValue(noBarcodeSubmitted)
                                                    .asIncremental())

                                            // The elvis applies only to the else branch. A no-code
                                            // line with noCodeReward 0.2 adds 0.2, and a barcode
                                            // line with a null reward adds 0.0.
                                            trackingRepository.updateTrackingState(AppTrackingState("Total bcsp reward granted")
                                                    .withDoubleToFinancialValue(if(line.hasNoCode) scannedProductLine.noCodeReward else scannedProductLine.reward ?: 0.0)
                                                    .asIncremental())

                                            // "Barcodes not scanned" counts lines with a null
                                            // barcode in the receipt held at response time, before
                                            // this line is removed from it.
                                            trackingRepository.dispatchTrackingEvent(AppTrackingEvent(1192)
                                                    .withParam("Barcodes scanned", barcodeScanned)
                                                    .withParam("Barcodes not scanned", receipt?.products?.count { it.barcode == null } ?: 0)
                                                    .withParam("No barcodes available", noBarcodeSubmitted)
                                                    .withParam("Claimed reward", receipt?.currentReward)
                                                    .withParam("Retailer name", receipt?.retailerName)
                                                    .withParam("Retailer id", receipt?.retailerId)
                                                    .withParam("Ticket id", receipt?.id)
                                                    .withParam("Advertiser ID", receipt?.advertiserId)
                                                    .withParam("Advertiser name", receipt?.advertiserName)
                                                    .withParam("Cashback name", receipt?.cashbackCampaignName)
                                                    .withParam("Cashback ID", receipt?.cashbackCampaignId)
                                                    .withParam("Advertorial type", "cashback")
                                                    .withSource("Bcsp scan barcodes page"))
                                            //Tracking

                                            this@BcspScanBarcodesPresenter.totalReward += if(line.hasNoCode) scannedProductLine.noCodeReward else scannedProductLine.reward ?: 0.0
                                        }

                                        // Starts from the receipt held when the response arrives,
                                        // not the one captured at request time, so earlier
                                        // responses' removals are kept.
                                        val scannedProducts = this@BcspScanBarcodesPresenter.receipt?.products?.toMutableList()
                                        // Removal is by equality with the line as it stood before
                                        // the request; if no element is equal, the list keeps its
                                        // length.
                                        scannedLine?.let { scannedProducts?.remove(it) }
                                        // The list is re-sorted after every removal, before it is
                                        // bound.
                                        scannedProducts?.sortWith(ItemComparator(3))

                                        // This copies the receipt held when the response arrives.
                                        // Its currentReward becomes the session total, not the
                                        // server value.
                                        val updatedReceipt = (this@BcspScanBarcodesPresenter.receipt ?: this).copy(
                                                products = scannedProducts,
                                                currentReward = this@BcspScanBarcodesPresenter.totalReward
                                        )

                                        // Bound with true here, whereas the load paths bind with
                                        // false.
                                        view?.bindReceipt(updatedReceipt, true)
                                        receipt = updatedReceipt
                                        // Posted after the field is updated, so handlers that read
                                        // the presenter see the new receipt.
                                        EventBus.getDefault().post(ReceiptEvent())

                                        // If any returned item still needs a product scan,
                                        // feedback opens for the first such one. Otherwise a thank-you
                                        // follows after 2 seconds.
                                        if (it.isNotEmpty() && it.any { it.productScanRequired }) {
                                            // Opens the product scan for the first returned item
                                            // that requires one and passes the name of the line
                                            // just submitted.
                                            Navigator.openProductScan(it.first { it.productScanRequired }.id, 1, view, updatedProductLine.name)

                                        } else if(receipt != null) {
                                            // receipt was assigned a non-null value just above, so
                                            // this branch runs whenever no returned item needs a
                                            // product scan.
                                            Observable.timer(2, TimeUnit.SECONDS)
                                                    .subscribeOn(AndroidSchedulers.mainThread())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doOnNext {
                                                        // The view is checked when the timer fires; if it is
                                                        // gone or has another type, nothing is shown, but
                                                        // the sticky post still happens.
                                                        when (view) {
                                                            is BcspReceiptDetailsActivity -> (view as BcspReceiptDetailsActivity).showThanksForSubmitting()
                                                        }
                                                    }
                                                    .doFinally {
                                                        // doFinally runs on completion and on disposal. The
                                                        // sticky post is kept by the bus for subscribers
                                                        // that register later.
                                                        EventBus.getDefault().postSticky(EmptyPayload)
                                                    }
                                                    .subscribe()
                                        }
                                    }, {
                                        view?.showError(ThrowableFormatter.stackTraceToString(it))
                                    })
                        }

                    }
                }
            }

            // Cleared synchronously, long before the response arrives; the response callback works
            // from the index captured in the closure.
            lineIndex = null

        }
    }

    fun trackReceiptSummary() {
            // Reads the receipt field, so parameters are sent as null when no receipt is held.
            trackingRepository.dispatchTrackingEvent(AppTrackingEvent(1186)
                    .withParam("Total possible reward", receipt?.totalReward)
                    .withParam("Qualified line item count", receipt?.products?.size)
                    .withParam("Advertiser ID", receipt?.advertiserId)
                    .withParam("Advertiser name", receipt?.advertiserName)
                    .withParam("Retailer name", receipt?.retailerName)
                    .withParam("Retailer id", receipt?.retailerId)
                    .withParam("Cashback name", receipt?.cashbackCampaignName)
                    .withParam("Cashback ID", receipt?.cashbackCampaignId)
                    .withParam("Ticket id", receipt?.id)
                    .withSource("Bcsp scan barcodes page"))
    }

    @Subscribe
    fun onEvent(event: NavigationEvent) {
        // Any NavigationEvent received while registered, between attachView and onStop, opens the
        // main activity.
        Navigator.openMainActivity(false, view)
    }
}
