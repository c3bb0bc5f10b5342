/*
 * Loads pages of receipts for the receipt list screen and keeps a cached copy in step with scan
 * results from the event bus. When a view is attached, it reads a one-time filter flag from the
 * launching intent. It then either keeps the existing content or starts a first-page load, asking
 * remote config first when the feature flag is still unknown. The flag picks one of two loaders;
 * both page through the API in steps of 32, share the isLoading guard and request the
 * configuration alongside the page. onStart injects dependencies and registers for events, and
 * onStop unregisters, so events arrive only between the two.
 */
package app.presenter2

import android.content.Intent
import android.os.Bundle
import com.velvalix.app.api.APIClient
import com.velvalix.app.api.ApiCall
import com.velvalix.app.api.ApiRequestTask
import com.velvalix.app.di.VelvalixApp
import com.velvalix.app.model.BcspReceipt
import com.velvalix.app.model.ResultsContainer
import com.velvalix.app.repository.model.AppTrackingEvent
import app.navigation.NavigationEvent
import app.navigation.Navigator
import app.navigation.ReceiptEvent
import app.presenter3.LoadingPresenter
import app.shopping.TrackingRepository
import app.presenter.FeatureFlag
import app.shopping.RemoteConfigManager
import app.shopping.SignInPresenter
import com.velvalix.app.ui.BcspReceiptListActivity
import app.ui.BcspScanResult
import app.presenter.AppUtils
import app.shopping.ResultCombiner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BcspReceiptListPresenter : LoadingPresenter<Any>() {
    lateinit var trackingRepository: TrackingRepository
    lateinit var mRemoteConfigRepository: RemoteConfigManager
    lateinit var receiptRepository: SignInPresenter
    /**
     * Set by any ReceiptEvent; it makes the next handleIntent reload even on a tablet-width
     * screen, and is cleared there once that branch runs.
     */
    var needsReload: kotlin.Boolean = false
    /**
     * Read from the intent extras only while still null, so the first attach with extras fixes its
     * value.
     */
    @JvmField var filterEnabled: kotlin.Boolean? = null
    /**
     * Zero-based page index; the request offset is pageNumber * 32.
     */
    var pageNumber: Int = 0
    /**
     * Set true when a load starts; while it is true, both loaders return at once.
     */
    var isLoading: kotlin.Boolean = false
    /**
     * Null until the feature flag is known; only true selects loadReceiptsWithCache.
     */
    var bcspRemoteFlag: kotlin.Boolean? = null
    @JvmField val displayedReceipts: ArrayList<BcspReceipt> = ArrayList()
    @JvmField val receiptCache: ArrayList<BcspReceipt> = ArrayList()

    @Subscribe
    fun onEvent(event: ReceiptEvent) {
        needsReload = true
    }

    @Subscribe
    fun onEvent(event: BcspScanResult?) {
        val receipts = receiptCache
        // A null event or a null scanned receipt matches nothing, so the cache is left unchanged.
        val index = receipts.indexOfFirst { receipt ->
            val scannedReceipt = event?.receipt
            scannedReceipt != null && receipt.id == scannedReceipt.id
        }

        if (index != -1) {
            val receipt = receipts[index]
            val products = receipts[index].products
            // Keep only the products whose id was not scanned
            val remaining = products?.filter { line ->
                val scannedIds = event?.scannedProductsIds
                // A product stays unless the scanned-id list is non-empty and holds its id; e.g.
                // products 1, 2, 3 with scanned ids [2] leave 1 and 3, and a null or empty list
                // keeps all three.
                !(scannedIds != null && !scannedIds.isEmpty() && scannedIds.any { line.id == it })
            }
            // The slot is replaced with a copy rather than the receipt being mutated; a receipt
            // with null products keeps null.
            receipts[index] = receipt.copy(products = remaining)
        }
    }

    @Subscribe
    fun onEvent(event: NavigationEvent) {
        // Every NavigationEvent opens maintenance mode for the current view, whatever the event
        // carries.
        Navigator.openMaintenanceMode(view)
    }

    override fun onStart() {
        // Injection comes before registration, so the lateinit repositories are set before any bus
        // event reaches this presenter.
        VelvalixApp.inject(this)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
    }

    override fun takeView(view: Any?) {
        // The base sets the view and runs onStart, then attachView below handles the intent.
        super.takeView(view)
    }

    override fun attachView(view: Any?) {
        // handleIntent itself calls the base attachView before it reads the intent.
        handleIntent(view as BcspReceiptListActivity?)
    }

    override fun loadData() {
        val activity = view as BcspReceiptListActivity?
        if (activity != null) {
            // The loading state is shown only when a view is attached; the load starts either way.
            activity.setStateLoading()
        }
        loadReceiptPage(true)
    }

    fun loadReceipts(reset: kotlin.Boolean) {
        // A call made while another load is in flight is dropped, so two page requests never
        // overlap.
        if (isLoading) {
            return
        }
        isLoading = true
        // A reset empties both lists and returns to page 0; otherwise the page advances before the
        // offset is computed, so the first call after a reset asks for offset 32.
        if (reset) {
            receiptCache.clear()
            displayedReceipts.clear()
            pageNumber = 0
        } else {
            pageNumber++
        }

        val client = apiClient as APIClient
        // 32 receipts per page
        val offset = pageNumber * 32
        // The receipt page and the configuration are requested together and merged by
        // ResultCombiner(14); reset is handed on to the success callback.
        val zipped = xe.r_2.i(
            client.createObservable(2, false, ApiCall(client, offset, 2)).g(AppUtils.requestScheduler()),
            client.createObservable(2, false) { client.getConfigurationsApi().fetchConfiguration() }.g(AppUtils.requestScheduler()),
            ResultCombiner(14)
        ).g(AppUtils.combineScheduler())
        val single = Le.d_2(zipped, 2, ze.b_2.a())
        val onSuccess = CallbackConsumer(ReceiptsResultCallback(this, reset, 0), 18)
        val onError = CallbackConsumer(BcspPresenterCallback(this, 1), 19)
        single.d(onSuccess, onError)
    }

    fun loadReceiptsWithCache(reset: kotlin.Boolean) {
        if (isLoading) {
            return
        }
        isLoading = true
        val cache = receiptCache
        // Unlike loadReceipts, this path clears the cache on every call, not only on reset.
        cache.clear()
        if (reset) {
            displayedReceipts.clear()
            pageNumber = 0
        } else {
            pageNumber++
        }

        val client = apiClient as APIClient
        val offset = pageNumber * 32
        val page = client.createObservable(2, false, ApiCall(client, offset, 2)).g(AppUtils.requestScheduler())
        val receipts = if (!cache.isEmpty()) {
            xe.r_2.c(cache)
        } else {
            val receiptClient = apiClient as APIClient
            // The receipts still open, as a list: the ones the cashback feed's banner counts.
            receiptClient.createObservable(2, false, ApiRequestTask(receiptClient, 2))
        }
        // Three sources are combined here: the receipt page, the open-receipt list and the
        // configuration, merged by ResultCombiner(13).
        val zipped = xe.r_2.j(
            page,
            receipts.g(AppUtils.requestScheduler()),
            client.createObservable(2, false) { client.getConfigurationsApi().fetchConfiguration() }.g(AppUtils.requestScheduler()),
            ResultCombiner(13)
        ).g(AppUtils.combineScheduler())
        val single = Le.d_2(zipped, 2, ze.b_2.a())
        val onSuccess = CallbackConsumer(ReceiptsResultCallback(this, reset, 1), 15)
        val onError = CallbackConsumer(BcspPresenterCallback(this, 2), 16)
        single.d(onSuccess, onError)
    }

    fun loadReceiptPage(reset: kotlin.Boolean) {
        // Only an explicit true picks the cached path; false and a still-unknown null both use
        // loadReceipts.
        if (bcspRemoteFlag == true) {
            loadReceiptsWithCache(reset)
        } else {
            loadReceipts(reset)
        }
    }

    fun handleIntent(activity: BcspReceiptListActivity?) {
        // The base attach runs first, so view is set before the intent is read.
        super.attachView(activity)
        if (activity != null) {
            val intent: Intent? = activity.intent
            if (intent != null) {
                val extras: Bundle? = intent.extras
                if (extras != null) {
                    if (filterEnabled == null) {
                        filterEnabled = extras.getBoolean("target_bcsp_show_all_receipts")
                    }

                    // On a tablet-width screen the existing content is kept unless a ReceiptEvent
                    // has marked it stale.
                    if (activity.isTabletWidth && !needsReload) {
                        activity.setStateContent()
                    } else {
                        needsReload = false
                        val remoteFlag = bcspRemoteFlag
                        if (remoteFlag == true) {
                            loadReceiptsWithCache(true)
                        } else if (remoteFlag == false) {
                            loadReceipts(true)
                        } else if (remoteFlag == null) {
                            // The feature flag decides which loading path is used
                            val flagSource = mRemoteConfigRepository.createSingle(FeatureFlag.RFF_BCSP).g(if_.f_2.b)
                            val single = Le.d_2(flagSource, 2, ze.b_2.a())
                            val onSuccess = CallbackConsumer(BcspPresenterCallback(this, 0), 17)
                            // The flag's answer goes to BcspPresenterCallback variant 0; no load
                            // is started here in this case.
                            single.e(Ge.b_2(onSuccess, 1, Ee.d_2.d))
                        }
                    }

                    // Tracked on every attach that has extras, whether or not a load was started.
                    trackingRepository.dispatchTrackingEvent(
                        AppTrackingEvent(9300, "Bcsp receipt list page", activity.javaClass.simpleName)
                    )
                }
            }
        }
    }
}
