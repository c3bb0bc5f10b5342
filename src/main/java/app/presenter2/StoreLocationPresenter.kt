/*
 * Fills the shopping-centre sheet with its stores and the address of its location, all read from
 * the fragment's arguments. Attaching the view copies the store list and coordinates, requests the
 * industry filters, reverse-geocodes the coordinates on a background thread and shows the stores
 * in retailer order. Stopping posts an UpdateUiElementsEvent to the bus for its subscribers.
 */
package app.presenter2

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvalix.app.model.ShoppingCenterStore
import app.callback.ResultCallback
import app.presenter3.LoadingPresenter
import app.filters.IndustryFilterRepository
import app.ui.ShoppingCenterDialogFragment
import app.ui.UpdateUiElementsEvent
import app.presenter.AppUtils
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.util.Locale

class StoreLocationPresenter : LoadingPresenter<Any>() {
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Starts empty and is replaced in showStores; it becomes null when the arguments carry no
     * store list.
     */
    var stores: ArrayList<ShoppingCenterStore>? = ArrayList()

    override fun onStop() {
        EventBus.getDefault().post(UpdateUiElementsEvent())
    }

    // The sheet is kept as the view (the industries' answer and a store's tap read it); attachView shows the stores.
    override fun takeView(view: Any?) {
        super.takeView(view)
    }

    override fun attachView(view: Any?) {
        showStores(view as ShoppingCenterDialogFragment?)
    }

    override fun loadData() {
        TODO("not implemented")
    }

    fun showStores(fragment: ShoppingCenterDialogFragment?) {
        super.attachView(fragment)
        val arguments = fragment?.arguments!!
        val storeList = arguments.getParcelableArrayList<ShoppingCenterStore>("target_store_list")
        stores = if (storeList != null) AppUtils.toArrayList(storeList) else null
        // Bundle.getDouble returns 0.0 for a missing key, so both coordinates are non-null after
        // these lines.
        latitude = arguments.getDouble("target_latitude")
        longitude = arguments.getDouble("target_longitude")

        // The industry filters' answer goes to ResultCallback(25, this) when it arrives.
        val single = Le.d_2(IndustryFilterRepository.fetchIndustryFilters(apiClient, false, false, 8).g(if_.f_2.b), 2, ze.b_2.a())
        single.e(Ge.b_2(LambdaConsumer(ResultCallback(25, this), 7), 1, Ee.d_2.d))

        val lat: Double = latitude!!
        val lon: Double = longitude!!
        val binding = fragment!!.binding!!
        val context: Context = fragment.requireContext()
        // Header shows "street number" of the first geocoded address
        val offersView = binding.offersView as TextView
        // Geocoder.getFromLocation blocks, so it runs off the main thread; the text is set back
        // through post because views may only be changed on the main thread.
        Thread {
            val fromLocation: List<Address>? = try {
                Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1)
            } catch (e: IOException) {
                null
            }
            val address: Address? = fromLocation?.firstOrNull()
            val street = if (address?.thoroughfare != null) address.thoroughfare + " " else ""
            // E.g. thoroughfare "Main St" and featureName "12" give "Main St 12"; with no
            // thoroughfare, only the feature name shows.
            val addressLine = if (address?.featureName != null) street + address.featureName else street
            offersView.post { offersView.text = addressLine }
        }.start()

        val storesToShow = stores as ArrayList<ShoppingCenterStore>
        val adapter = fragment.adapter!!
        // sortedWith returns a new list; stores keeps its argument order. The stores go by retailer
        // name (the app's comparator of shopping-centre stores).
        adapter.items = storesToShow.sortedWith { a, b -> app.ui.ShoppingOffersFunction.compareRetailers.invoke(a, b) as Int }
        (fragment.binding!!.bottomView as RecyclerView).adapter = fragment.adapter
        fragment.setStateContent()
    }
}
