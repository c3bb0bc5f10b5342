/*
 * Drives the profile screen. Both attach entry points cast the view to ProfileHost and run one
 * setup path: it shows the loading config, requests the profile from the API client and shows any
 * cached profile at once. It also subscribes to location updates, sends a page-view tracking event
 * and registers on the default EventBus. The lateinit repositories must be injected before attach.
 * detachView must undo the location subscription and the EventBus registration before the next
 * attach. The prompt handlers track which answer was chosen; one opens the zip selection screen
 * and the other records a postpone time.
 */
package app.presenter2

import android.view.View
import android.widget.ScrollView
import app.navigation.NavigationEvent
import app.navigation.Navigator
import app.presenter.ContentPresenter
import app.presenter3.LoadingPresenter
import app.shopping.TrackingRepository
import app.shopping.AppPreferences
import app.shopping.LocationRepository
import app.shopping.PromptScheduler
import app.shopping.RemoteConfigManager
import app.shopping.SignInPresenter
import app.ui.ProfileHost
import com.velvalix.app.api.APIClient
import com.velvalix.app.api.ApiRequestTask
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.ui.ProfileActivity
import com.velvalix.app.ui.ProfilePartView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import presentation.LifecycleAware
import presentation.StatefulActivity
import presentation.StatefulView
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

internal class ProfilePresenter : LoadingPresenter<Any>() {

    lateinit var profileRepository: RemoteConfigManager
    /**
     * Read on every attach and by handleLocationResult to choose between loading the profile and
     * showing the signed-out content.
     */
    lateinit var userAccountRepository: SignInPresenter
    lateinit var cachePrefs: AppPreferences
    lateinit var globalPrefs: AppPreferences
    lateinit var inContentPromptRepository: PromptScheduler
    lateinit var trackingRepository: TrackingRepository
    lateinit var locationRepository: LocationRepository

    /**
     * Kept so detachView can release the location subscription.
     */
    var locationDisposable: Ge.c_2? = null

    /**
     * The same instance is given to the view as screenConfig and reused by handleLocationResult,
     * so both act on one loading state.
     */
    val loadingState: ContentPresenter = ContentPresenter(null, true, 1)

    /**
     * Both this override and showLoading funnel into attachView(ProfileHost), which calls the base
     * showLoading itself.
     */
    override fun attachView(view: Any?) = attachView(view as ProfileHost)

    public override fun showLoading(view: StatefulView) = attachView(view as ProfileHost)

    override fun loadData() {
    }

    fun attachView(view: ProfileHost) {
        super.showLoading(view)

        (view as ProfileActivity).apply {
            screenConfig = loadingState
            // The scroll to the top happens only on layouts that are not tablet width.
            if (isTabletWidth().not()) (binding.second as ScrollView).apply {
                fullScroll(View.FOCUS_UP)
            }
        }

        val profileObservable = (this.apiClient as APIClient).createObservable(2, false, ApiRequestTask(apiClient as APIClient, 9))
        Le.d_2(profileObservable.g(if_.f_2.b), 2, ze.b_2.a())
            .e(Ge.b_2(CallbackConsumer(ProfileCallback(this, 0), 5), 1, CallbackConsumer(ProfileCallback(this, 1), 6)))

        // A cached profile is shown right away while the API request is still in flight.
        // Signed-out users and users with no cache get nothing here.
        if (userAccountRepository.isLoggedIn()) {
            userAccountRepository.getCachedProfile()?.let {
                view.onProfileLoaded(it)
            }
        }

        val locationRepository = this.locationRepository
        (this.view as ProfileHost?)?.let {
            val locationObservable = locationRepository.observeLocation(it as StatefulActivity)
            val locationDisposable = Ge.c_2(CallbackConsumer(ProfileCallback(this, 5), 4), EmptyAction(18))
            locationObservable.c(locationDisposable)
            this.locationDisposable = locationDisposable
        }

        this.trackingRepository.dispatchTrackingEvent(AppTrackingEvent(9300, "Profile page", (view as Any).javaClass.simpleName))

        // This registers on every attach. EventBus throws when a subscriber registers twice, so
        // detachView must run between attaches.
        EventBus.getDefault().register(this)
    }

    /**
     * Tracks the prompt answer and opens the location/zip selection screen.
     */
    fun trackAndOpenPermissionScreen(z: Boolean) {
        // z picks the tracked branch: true sends "permission" and "pd3", false sends "trouble" and
        // "ad3".
        this@ProfilePresenter.trackingRepository.dispatchTrackingEvent(
            AppTrackingEvent(1300)
                .withParam("Duration", inContentPromptRepository.getTotalSecondsSinceStart())
                .withParam("Type", when {
                    z -> "permission"
                    else -> "trouble"
                })
                .withParam("Point", when {
                    z -> "pd3"
                    else -> "ad3"
                })
        )
        Navigator.openLocationSetZipDefault(this@ProfilePresenter.navigator, this@ProfilePresenter.view, true)
    }

    /**
     * Unlike trackAndOpenPermissionScreen, this only stores the time and tracks the event. It does
     * not navigate. z maps to "pd4" or "ad4".
     */
    fun postponeLocationInit(z: Boolean) {
        val globalPrefs = this@ProfilePresenter.globalPrefs
        // Wall-clock time, as LaunchPresenter reads it, so the stamp survives a reboot.
        val postponedAt = System.currentTimeMillis()
        globalPrefs.prefs.putLong("location_init_postponed_at", postponedAt)
        this@ProfilePresenter.trackingRepository.dispatchTrackingEvent(
            AppTrackingEvent(1300)
                .withParam("Duration", this@ProfilePresenter.inContentPromptRepository.getTotalSecondsSinceStart())
                .withParam("Type", when {
                    z -> "permission"
                    else -> "trouble"
                })
                .withParam("Point", when {
                    z -> "pd4"
                    else -> "ad4"
                })
        )
    }

    @Suppress("unused")
    @Subscribe
    fun onEvent(event: NavigationEvent) {
        // Any NavigationEvent received while registered opens maintenance mode, whatever the event
        // holds.
        Navigator.openMaintenanceMode(view)
    }

    override fun detachView() {
        // The location subscription is disposed only after this check on the stored object passes.
        if (this.locationDisposable?.d() == false) {
            this.locationDisposable?.let { DisposableHelper.dispose(it) }
        }
        // This pairs with the register call in attachView. Skipping it would make the next attach
        // register twice.
        EventBus.getDefault().unregister(this)
    }

    companion object {

        @JvmStatic
        fun handleLocationResult(presenter: ProfilePresenter) {
            // A signed-in user gets the profile loaded through loadingState. Otherwise the profile
            // part is reset, profileLoaded is cleared and the content state is shown.
            if (presenter.userAccountRepository.isLoggedIn()) {
                ContentPresenter.attachView(presenter.loadingState, presenter.view as LifecycleAware?,
                    ProfileLoadAction(presenter, 0),
                    null,
                    ProfileCallback(presenter, 4),
                    ProfileLoadAction(presenter, 1),
                    0
                )
            } else {
                (presenter.view as ProfileHost?)?.apply {
                    this as ProfileActivity
                    (binding.content as ProfilePartView).initialize()
                    this.profileLoaded = false
                    this.setStateContent()
                }
            }
        }
    }

}
