package app.presenter2

import android.os.Parcelable
import app.navigation.Navigator
import app.presenter.FeatureFlag
import app.presenter3.RefreshablePresenter
import app.shopping.AppPreferences
import app.shopping.RemoteConfigManager
import app.shopping.SignInPresenter
import app.shopping.TrackingRepository
import app.shopping.ViewedStatusStore
import com.velvalix.app.api.APIClient
import com.velvalix.app.api.ApiCall
import com.velvalix.app.api.ApiRequestTask2
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.BcspBanner
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.ResultsContainer
import com.velvalix.app.repository.model.AppTrackingEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * The cashback feed (CashbackListFragment). Each attach tracks the page and loads the cashback
 * teasers, the cashbacks and the BCSP banner together; CashbackListLambda turns the remote flag
 * into the banner (cases 1 and 0), shows the combined results (case 3) and reports errors to the
 * view (any other case).
 */
class CashbackFeedPresenter : RefreshablePresenter<Any>() {

    @Inject
    lateinit var navigationManager: Navigator

    @Inject
    lateinit var trackingRepository: TrackingRepository

    @Inject
    lateinit var dataViewedStatusRepository: ViewedStatusStore

    @Inject
    lateinit var globalPrefsRepository: AppPreferences

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigManager

    @Inject
    lateinit var userAccountRepository: SignInPresenter

    /** The cashbacks of the last load, null until one arrived. */
    @JvmField
    var cashbacks: List<Cashback>? = null

    /** The banner built from the user's receipts, kept only when there was something to show. */
    @JvmField
    var bcspBanner: BcspBanner? = null

    /** The list's saved scroll state, handed to each new adapter. */
    var listState: Parcelable? = null

    var loadSubscription: Disposable? = null

    override fun takeView(view: Any?) {
        super.takeView(view)
        trackingRepository.dispatchTrackingEvent(AppTrackingEvent(9300, "Cashback feed page"))
        loadData()
    }

    override fun loadData() {
        val api = apiClient as APIClient
        val teasers = api.createObservable(
            2, false, ApiRequestTask2(api, AdCollection.AD_COLLECTION_TYPE_CASHBACK_TEASER, null, 0)
        ).map { (it as ResultsContainer<*>).results ?: ArrayList<Any>() }
        val feed = api.createObservable(2, false, ApiCall(api, 64, 10))
            .map { (it as ResultsContainer<*>).results ?: ArrayList<Any>() }
        val banner = remoteConfigRepository.createSingle(FeatureFlag.RFF_BCSP)
            .flatMap { CashbackListLambda(this, 1).invoke(it) as SingleSource<Any> }

        loadSubscription?.dispose()
        loadSubscription = Single.zip(teasers, feed, banner) { teaserList, cashbackList, bannerPair ->
            val pair = bannerPair as Pair<*, *>
            CombinedResults(teaserList as List<*>, cashbackList as List<*>, pair.first as BcspBanner?, pair.second as Boolean?)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ CashbackListLambda(this, 3).invoke(it) }, { CashbackListLambda(this, 4).invoke(it) })
    }

    override fun dropView() {
        loadSubscription?.dispose()
        loadSubscription = null
        super.dropView()
    }

    /** The ids of the loaded cashbacks not viewed yet, in list order. */
    fun collectUnviewedIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        for (cashback in cashbacks ?: emptyList()) {
            if (!dataViewedStatusRepository.cashbackTimes.containsKey(cashback.id)) {
                ids.add(cashback.id)
            }
        }
        return ids
    }
}
