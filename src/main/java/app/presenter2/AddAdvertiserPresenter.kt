/*
 * Runs the screen for adding a missing advertiser. When the view attaches, bindView sends a
 * tracking event and copies the preselected advertisers and the custom-input flag from the
 * launching intent into the activity. It then either loads advertisers off the main thread or
 * shows the content the activity already has. Load results come back on the main thread through
 * two ActionConsumer callbacks. The presenter registers with EventBus at the end of bindView and
 * unregisters in onDestroy, and while registered, any NavigationEvent opens maintenance mode.
 */
package app.presenter2

import com.velvalix.app.api.APIClient
import com.velvalix.app.model.Advertiser
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.ui.AddAdvertiserActivity

import app.navigation.NavigationEvent
import app.navigation.Navigator
import presentation.StatefulActivity
import app.presenter3.LoadingPresenter
import app.shopping.TrackingRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddAdvertiserPresenter : LoadingPresenter<AddAdvertiserActivity>() {

    /**
     * Must be assigned before the view attaches, because bindView uses it straight away and an
     * unset lateinit throws.
     */
    lateinit var mTrackingRepository: TrackingRepository

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun takeView(view: AddAdvertiserActivity) {
        // The base class sets the view, then attachView binds it.
        super.takeView(view)
    }

    override fun attachView(view: AddAdvertiserActivity) {
        // attachView goes through bindView, which calls the base attachView first, so the base
        // class holds the view before any screen setup reads this.view.
        bindView(view)
    }

    override fun loadData() {
        loadAdvertisers()
    }

    /**
     * The success and error results go to AddAdvertiserCallback modes 0 and 1. loadData runs the
     * same load again.
     */
    fun loadAdvertisers() {
        (apiClient as APIClient).loadPrimaryData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ActionConsumer(AddAdvertiserCallback(this, 0), 0),
                ActionConsumer(AddAdvertiserCallback(this, 1), 1)
            )
    }

    fun bindView(view: AddAdvertiserActivity) {
        super.attachView(view)
        // If the base attach leaves no view, nothing is tracked, loaded or registered with
        // EventBus.
        if (this.view == null) {
            return
        }
        mTrackingRepository.dispatchTrackingEvent(AppTrackingEvent(9300, "Add missing retailer page", view.javaClass.simpleName))
        // The key must be present, and its value is cast unchecked to ArrayList<Advertiser>, so a
        // different stored type fails only when the list's elements are read.
        if (view.intent.extras?.get("selected_advertisers") != null) {
            val selectedAdvertisers = view.intent.extras?.get("selected_advertisers") as ArrayList<Advertiser>
            (view as AddAdvertiserActivity).adapter?.selectedAdvertisers = selectedAdvertisers
        }
        if (view.intent.extras?.get("show_custom_advertiser_input") != null) {
            // The flag is read only when the key exists, so the !! below throws only if the stored
            // value is not a Boolean.
            val showCustomInput = view.intent.extras?.getBoolean("show_custom_advertiser_input")
            (view as AddAdvertiserActivity).showEmptyMessage = showCustomInput!!
        }
        // Advertisers are only loaded when the view has no content yet.
        if (!(this.view!! as StatefulActivity).hasData) {
            loadAdvertisers()
        } else {
            (this.view!! as StatefulActivity).setStateContent()
        }
        // Registration comes last, so navigation events are delivered only after the view is fully
        // set up.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(event: NavigationEvent) {
        Navigator.openMaintenanceMode(this.view)
    }
}
