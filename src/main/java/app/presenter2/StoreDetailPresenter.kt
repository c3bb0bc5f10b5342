/*
 * Builds a store's detail screen. It reads the store, its per-date open intervals, a source tag
 * and two hide flags from the fragment's arguments, then fills the fragment's bound views with
 * contact buttons, fax, email and network link rows, the current status and a per-day
 * opening-hours table. Both attachView and showLoading go through populateView, which sets the
 * presenter fields that loadStoreDetails reads later, so the arguments must be parsed before any
 * request is made. After the first full build the fragment's shouldRestoreState flag is set, and
 * later calls only restore the content state and return. When hideStoresNearby is false, each full
 * build ends by requesting the store's open intervals, and the loaded and loading flags turn
 * repeat calls into no-ops.
 */
package app.presenter2

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.text.util.Linkify
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.automation.ResultCallback
import app.integration.ErrorCallback
import app.presenter.AppUtils as AppUtilsKt
import app.presenter3.LoadingPresenter
import app.shopping.TrackingRepository
import app.support.StatusSpannableBuilder
import app.support.StoreStatusFactory
import com.velvalix.app.LocalConfig
import com.velvalix.app.R
import com.velvalix.app.api.APIClient
import com.velvalix.app.api.OpenIntervalsRequest
import com.velvalix.app.api.ResultMapper
import com.velvalix.app.api.ResultsPostProcessor
import com.velvalix.app.model.OpenIntervalsForDate
import com.velvalix.app.model.PublicHoliday
import com.velvalix.app.model.Store
import com.velvalix.app.model.StoreContactData
import com.velvalix.app.model.StoreLink
import com.velvalix.app.model.StoreLinkCollection
import app.ui.StoreDetailClickListener as StoreActionClickListener
import app.ui.StoreDetailFragment
import java.util.Date
import java.util.Locale
import presentation.StatefulView
import ui.StoreType

class StoreDetailPresenter : LoadingPresenter<Any>() {

    /**
     * Set from the "target_store" argument in populateView. It must be non-null before
     * loadStoreDetails runs, because that method dereferences its id with !!.
     */
    var store: Store? = null
    /**
     * Per-date opening hours from the "target_store_open_intervals_for_dates" argument. When that
     * key is present but its list is null, this field is set to null.
     */
    var openIntervals: ArrayList<OpenIntervalsForDate>? = null
    /**
     * Only its size is read here, as the skip offset for the next request.
     */
    val items = ArrayList<Any>()

    /**
     * Together with loading, this makes loadStoreDetails return at once after a load has finished
     * or while one is running.
     */
    var loaded = false
    var loading = false

    var hideAllStoresOption = false
    var hideStoresNearby = false

    /**
     * Holds the "common_source" argument string. It is left unchanged when the key is missing.
     */
    var commonSource: String? = null

    @JvmField var trackingRepository: TrackingRepository? = null

    /**
     * Starts one asynchronous request for the current store. Success is handed to a ResultCallback
     * and failure to an ErrorCallback, each wrapped in a ConsumerAdapter.
     */
    fun loadStoreDetails(showProgress: Boolean) {
        // Sets loading before the request starts, so a second call made while this one is pending
        // returns here.
        if (loaded || loading) return
        loading = true
        // request the next page, skipping the items already loaded
        val skip = items.size
        // Throws NullPointerException if no store was supplied, so populateView must have read
        // "target_store" first.
        val storeId: Int = store?.id!!
        val client = apiClient as APIClient
        // The request carries the skip offset and the store id that were computed above.
        val request = client.executeRequest(2, false, OpenIntervalsRequest(client, skip, storeId, 1))
        val mapper = ResultMapper(ResultsPostProcessor(client, 10), 4)
        val single = Le.d_2(Le.f_2(request, mapper, 0).g(if_.f_2.b), 2, ze.b_2.a())
        // showProgress is passed to the success callback together with this presenter. The
        // presenter is also what the error callback receives.
        val onSuccess = ResultCallback(this, showProgress, 14)
        val successConsumer = ConsumerAdapter(onSuccess, 21)
        val onError = ErrorCallback(26, this)
        single.d(successConsumer, ConsumerAdapter(onError, 22))
    }

    /**
     * Both showLoading and attachView route through populateView. It calls super.showLoading
     * itself, so this override does not call it directly.
     */
    override fun showLoading(view: StatefulView?) {
        // The view must be a StoreDetailFragment or null, or this cast throws ClassCastException.
        // The same holds for attachView.
        populateView(view as StoreDetailFragment?)
    }

    override fun attachView(view: Any?) {
        populateView(view as StoreDetailFragment?)
    }

    /**
     * Left empty. Loading is started from populateView, which calls loadStoreDetails.
     */
    override fun loadData() {

    }

    fun populateView(view: StoreDetailFragment?) {
        // Runs before the arguments are read, so the loading state is shown even when the view is
        // null.
        super.showLoading(view)

        val arguments: Bundle? = view?.arguments

        if (arguments != null) {
            if (arguments.containsKey("target_store")) {
                store = arguments.getParcelable("target_store")
            }
            if (arguments.containsKey("target_store_open_intervals_for_dates")) {
                val list = arguments.getParcelableArrayList<OpenIntervalsForDate>("target_store_open_intervals_for_dates")
                // A key that is missing leaves the previous value in place. A key whose list is
                // null clears the field.
                openIntervals = if (list != null) AppUtilsKt.toArrayList(list) else null
            }
            if (arguments.containsKey("common_source")) {
                commonSource = arguments.getString("common_source")
            }

            // Both flags fall back to false when their key is absent. Unlike the other arguments,
            // they are reset on every call that has arguments.
            hideAllStoresOption = arguments.getBoolean("target_store_hide_all_stores_option", false)
            hideStoresNearby = arguments.getBoolean("target_store_hide_stores_nearby", false)
        }

        // A fragment that was already populated is only switched back to content. This return also
        // skips the loadStoreDetails call at the end.
        if (view?.shouldRestoreState == true) {
            view?.setStateContent()
            return
        }

        // Inside this block the receiver is the fragment, so currentStore, binding, getString and
        // requireContext all resolve against it.
        view?.run {
            val store = store
            val openIntervals = openIntervals

            val shouldHideStoresOption = hideAllStoresOption

            val assetsImageLoader: ya.x_2 = (apiClient as APIClient).assetsImageLoader

            currentStore = store

            // show the telephone option only if a telephone number is present
            var telephone: String? = null
            val contactData: StoreContactData? = currentStore?.contactData

            contactData?.let {
                telephone = it.telephone
            }

            // TextUtils.isEmpty treats both null and "" as empty, so a store with no contact data
            // also hides the phone button.
            if (!TextUtils.isEmpty(telephone)) {
                binding!!.phoneButton.visibility = View.VISIBLE
            }
            else {
                binding!!.phoneButton.visibility = View.GONE
            }

            val links: StoreLinkCollection? = currentStore?.links

            if (links != null && links.hasHomePage() == true) {
                binding!!.homepageButton.visibility = View.VISIBLE
            }
            else {
                binding!!.homepageButton.visibility = View.GONE
            }

            // if shouldHideStoresOption is true then hide the all stores option; else show it
            if (shouldHideStoresOption) {
                binding!!.allStoresButton.visibility = View.GONE
            }
            else {
                binding!!.allStoresButton.visibility = View.VISIBLE
            }

            // hide location line if location is unavailable
            if (currentStore?.location != null) {
                binding!!.locationRow.visibility = View.VISIBLE
            }
            else {
                binding!!.locationRow.visibility = View.GONE
            }

            // show oncall duty date if available
            if (currentStore?.oncallDutyUntilDate == null) {
                binding!!.oncallDutyContainer.visibility = View.GONE
            }
            else {
                binding!!.oncallDutyContainer.visibility = View.VISIBLE
                // The template is formatted with LocalConfig.DEFAULT_LOCALE, while the date uses
                // the device locale. In an English locale the date might read "Mon 03.06. /
                // 18:00".
                binding!!.oncallDutyText.text = String.format(LocalConfig.DEFAULT_LOCALE, requireContext().getString(R.string.store_details_oncall_duty_until), AppUtilsKt.formatDateWithLocale(currentStore?.oncallDutyUntilDate, "EEE dd.MM. / HH:mm", Locale.getDefault()))
            }

            binding!!.oncallDutyLabel.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.text_secondary))
            binding!!.oncallDutyText.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.text_secondary))

            val storeLinks: StoreLinkCollection? = currentStore?.links

            // Links are collected in a fixed order: online shop, Facebook, Twitter, Pinterest,
            // Tumbler, YouTube, Instagram. Their rows appear in that order after the fax and email
            // rows.
            val networkLinks = mutableListOf<StoreLink>()

            if (storeLinks != null && storeLinks.hasOnlineShop()) {
                networkLinks.add(storeLinks.onlineShop!!)
            }
            if (storeLinks != null && storeLinks.hasFacebook()) {
                networkLinks.add(storeLinks.facebook!!)
            }
            if (storeLinks != null && storeLinks.hasTwitter()) {
                networkLinks.add(storeLinks.twitter!!)
            }
            if (storeLinks != null && storeLinks.hasPinterest()) {
                networkLinks.add(storeLinks.pInterest!!)
            }
            if (storeLinks != null && storeLinks.hasTumbler()) {
                networkLinks.add(storeLinks.tumbler!!)
            }
            if (storeLinks != null && storeLinks.hasYoutube()) {
                networkLinks.add(storeLinks.youtube!!)
            }
            if (storeLinks != null && storeLinks.hasInstagram()) {
                networkLinks.add(storeLinks.instagram!!)
            }

            // Clearing the container first keeps rows from piling up when the view is populated
            // again.
            binding!!.linksContainer.removeAllViews()

            if (!TextUtils.isEmpty(currentStore?.contactData?.fax)) {
                val fax = addLinkRow(binding!!.linksContainer)

                val titleTextView = fax.findViewById<TextView>(R.id.link_title)
                titleTextView.text = getString(R.string.store_details_online_fax)

                val subtitle1TextView = fax.findViewById<TextView>(R.id.link_subtitle1)
                // This block runs only when fax is non-empty, so contactData is non-null here.
                subtitle1TextView.text = currentStore?.contactData!!.fax
            }

            // Show email if present
            if (!TextUtils.isEmpty(currentStore?.contactData?.email)) {
                val email = addLinkRow(binding!!.linksContainer)

                val titleTextView = email.findViewById<TextView>(R.id.link_title)
                titleTextView.text = getString(R.string.store_details_online_email)

                val subtitle1TextView = email.findViewById<TextView>(R.id.link_subtitle1)
                subtitle1TextView.text = currentStore?.contactData!!.email
                subtitle1TextView.isClickable = true
                subtitle1TextView.isFocusable = true
                // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint flags the TextView already had.
                subtitle1TextView.paintFlags = subtitle1TextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                subtitle1TextView.setOnClickListener(StoreActionClickListener(this, 7))
            }

            // Show networks links
            for (link in networkLinks) {
                // The title is the link's displayText, and the subtitle shows a shortened URL that
                // Linkify turns into a clickable web link.
                val fax = addLinkRow(binding!!.linksContainer)

                val titleTextView = fax.findViewById<TextView>(R.id.link_title)
                titleTextView.text = link.displayText

                val subtitle1TextView = fax.findViewById<TextView>(R.id.link_subtitle1)
                var url = ""

                link.url?.let {
                    url = it.lowercase(Locale.getDefault()).replace("http://", "").replace("https://", "").trim { c -> c <= ' ' }
                }

                // Only one trailing slash is removed, so "a.com//" becomes "a.com/".
                if (url.endsWith("/")) {
                    url = url.substring(0, url.length - 1)
                }

                subtitle1TextView.text = url

                // The scheme was stripped from the text, but Linkify still matches bare domains as
                // WEB_URLS.
                Linkify.addLinks(subtitle1TextView, Linkify.WEB_URLS)
                subtitle1TextView.setLinksClickable(true)
            }

            // The header is hidden only when there are no rows at all: no network links, no fax
            // and no email.
            val shouldHideNetworkLinksTitle = networkLinks.size <= 0
                                        && TextUtils.isEmpty(currentStore?.contactData?.fax)
                                        && TextUtils.isEmpty(currentStore?.contactData?.email)

            if (shouldHideNetworkLinksTitle) {
                binding!!.linksHeader.visibility = View.GONE
                binding!!.linksDivider.visibility = View.GONE
            }
            else {
                binding!!.linksHeader.visibility = View.VISIBLE
            }

            // Status
            binding!!.statusContainer.removeAllViews()

            // The status container is cleared even when there is no store, so an old status row
            // never stays behind.
            if (currentStore != null) {
                // Show Store Status info
                val statusTextView: TextView = addTextRow(binding!!.statusContainer)

                // The status type picks the icon. CLOSED and OPENS_SOON show the closed icon, OPEN
                // and CLOSES_SOON show the opened icon, and PUBLIC_HOLIDAY has its own icon.
                // Because the when is used as an expression, any new StoreType value needs a
                // branch here.
                val status = StoreStatusFactory.createStoreStatus(requireContext(), currentStore!!)
                val (storeType: StoreType, actualStatusFormatted: CharSequence?, storeStatus: String?) = Triple(status.a as StoreType, status.b as CharSequence?, status.c as String?)

                // Set Store status icon
                val iconResource = when (storeType) {
                    StoreType.CLOSED,
                    StoreType.OPENS_SOON -> R.drawable.store_closed
                    StoreType.OPEN,
                    StoreType.CLOSES_SOON -> R.drawable.store_opened
                    StoreType.PUBLIC_HOLIDAY -> R.drawable.store_public_holiday
                }

                // Set status texts, icon and today's date
                binding!!.statusSummary.text = actualStatusFormatted
                // A null status string shows as empty text rather than "null".
                statusTextView.text = storeStatus ?: ""
                binding!!.statusIcon.background = androidx.core.content.ContextCompat.getDrawable(requireContext(), iconResource)
                // Today's date is shown as day and month only, for example "03.06.".
                binding!!.todayDate.text = AppUtilsKt.formatDate("dd.MM.", Date())

                val holiday: PublicHoliday? = currentStore?.publicHoliday

                // The holiday text is made visible only when both the holiday and its name are
                // present. Nothing in this method hides it again.
                holiday?.let {
                    holiday.name?.let {
                        binding!!.publicHolidayText.visibility = View.VISIBLE
                        binding!!.publicHolidayText.text = StatusSpannableBuilder.buildStatusText(requireContext(), it)
                    }
                }
            }

            // Set Open Intervals
            openIntervals?.let { openIntervals ->
                binding!!.openIntervalsContainer.removeAllViews()

                // The table is built only when there are at least two dates. With one or none, the
                // container was just cleared and stays empty.
                if (openIntervals.size > 1) {
                    for (i in 0 until openIntervals.size) {
                        val openIntervalsForDate = openIntervals[i]
                        val container = binding!!.openIntervalsContainer
                        // Each date inflates its own row layout, which is attached to the
                        // container right away.
                        val openIntervalsLayout = layoutInflater.inflate(R.layout.velvalix_store_details_open_intervals_row_layout, container, false) as LinearLayout
                        container.addView(openIntervalsLayout)

                        val statusIcon = openIntervalsLayout.findViewById<View>(R.id.icon)
                        val dayOfWeek = openIntervalsLayout.findViewById<TextView>(R.id.day_of_week)
                        val statusText = openIntervalsLayout.findViewById<TextView>(R.id.status_text)
                        val date = openIntervalsLayout.findViewById<TextView>(R.id.date)
                        val intervalsLayout = openIntervalsLayout.findViewById<LinearLayout>(R.id.intervals_layout)
                        var closed: Int

                        date.text = AppUtilsKt.formatDate("dd.MM.", openIntervalsForDate.date)

                        // The first row is labelled with the on-call subtitle string instead of a
                        // weekday name. It is the only row whose status icon is set by default.
                        if (i == 0) {
                            dayOfWeek.text = getString(R.string.store_details_oncall_duty_il_subtitle)
                            // Any on-call duty date shows the opened icon. Without one, the icon
                            // follows isOpen, and a null isOpen counts as closed.
                            closed = if (currentStore?.oncallDutyUntilDate == null) {
                                if (currentStore?.isOpen == true) {
                                    R.drawable.store_opened
                                }
                                else {
                                    R.drawable.store_closed
                                }
                            }
                            else {
                                R.drawable.store_opened
                            }
                            statusIcon.background = androidx.core.content.ContextCompat.getDrawable(requireContext(), closed)
                        }
                        else {
                            // INVISIBLE rather than GONE keeps the icon's space, so weekday names
                            // stay aligned with the first row.
                            statusIcon.visibility = View.INVISIBLE
                            dayOfWeek.text = AppUtilsKt.formatDateWithLocale(openIntervalsForDate.date, "EEEE", Locale.getDefault())
                        }

                        // Each interval gets its own text row built from the template. A date with
                        // an empty interval list gets a single "closed" row.
                        if (openIntervalsForDate.intervals.isNotEmpty()) {
                            for (interval in openIntervalsForDate.intervals) {
                                val intervalTextView = addTextRow(intervalsLayout)
                                intervalTextView.text = String.format(LocalConfig.DEFAULT_LOCALE, getString(R.string.store_details_open_intervals_interval_template), interval.getFormattedInterval("kk:mm", " - ", "kk:mm"))
                            }
                        }
                        else {
                            addTextRow(intervalsLayout).text = getString(R.string.store_details_open_intervals_closed)
                        }

                        // A named public holiday overrides the row's icon, even when it was
                        // invisible, and shows its status text.
                        openIntervalsForDate.publicHoliday?.let { publicHoliday ->
                            publicHoliday.name?.let {
                                statusIcon.visibility = View.VISIBLE
                                statusIcon.background = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.store_public_holiday)
                                statusText.visibility = View.VISIBLE
                                statusText.text = StatusSpannableBuilder.buildStatusText(requireContext(), it)
                            }
                        }
                    }
                }
            }

            // The content state is set, and the restore flag is raised, only after the whole view
            // has been built. From then on, populateView takes the early return above.
            setStateContent()
            shouldRestoreState = true
        }

        // The request is started only after the arguments have been parsed, because
        // loadStoreDetails needs the store that was read from them.
        if (!hideStoresNearby) {
            loadStoreDetails(true)
        }
    }
}
