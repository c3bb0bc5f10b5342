/*
 * Shows one offer's details either as a bottom-sheet dialog or embedded in a screen, and reports
 * what the user did with it. createContentView builds the binding by hand, one view lookup at a
 * time. onViewCreated then wires clicks to OfferDetailClickListener with a code per control, and
 * routes child fragment results and the activity-result launcher to OfferActionCallbacks with
 * codes 1 to 3. showResult switches between the two action buttons and shows short messages in the
 * progress dialog. The binding only lives from createContentView to onDestroyView, and every
 * binding!! in between relies on that window.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Z_2
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import annotations.ViewModelBinding
import presentation.NotificationPermissionFragment
import presentation.StatefulView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.makeramen.roundedimageview.RoundedImageView
import com.velvalix.app.ui.AdvertiserLogoPartView
import com.velvalix.app.ui.AvailableStoresPartView
import com.velvalix.app.ui.widget.DrawableAlignedButton
import common.DelayedAction
import app.databinding.ProfilePartLayoutBinding
import androidx.appcompat.app.AlertDialog
import app.cache.delegate.DelegatingHolder
import app.cache.delegate.TaggedWrapper
import kotlinx.coroutines.launch
import app.presenter2.OfferDetailsFragment
import app.support.FragmentResultHelper
import app.lib.version.ComponentHolder

/**
 * The presenter behind this screen is an OfferDetailsFragment, reached through presenterDelegate;
 * onDismiss casts it back to that type to read the offer id.
 */
@ViewModelBinding(OfferDetailsFragment::class)
class ScanOfferDialogFragment :
    NotificationPermissionFragment<OfferDetailsFragment>(),
    StatefulView {
    /**
     * Set only when every required view lookup in createContentView succeeds, and set back to null
     * in onDestroyView, so any binding!! outside that span throws a NullPointerException.
     */
    var binding: ProfilePartLayoutBinding? = null
    /**
     * Only read in onStart, where a dialog that is still showing starts LoadAfterDelayCoroutine.
     */
    var activeDialog: AlertDialog? = null
    /**
     * Stays null when the fragment is embedded rather than shown as a dialog, since onViewCreated
     * only assigns it when dialog is non-null.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    val items = arrayListOf<Any>()
    /**
     * When true at dismissal, onDismiss sends the presenter's target offer id to the parent under
     * "requestKeyScanOffer"; when false, dismissal sends nothing.
     */
    var offerScanned = false
    /**
     * Created on first access with this fragment and then kept, so every showResult call works on
     * the same dialog, handler and pending delayed action.
     */
    val progressHelper: ProgressDialogHelper by lazy {
        ProgressDialogHelper(this)
    }
    /**
     * Assigned in onCreate, so it is null before the fragment has been created.
     */
    @JvmField var resultLauncher: f.b_2<*>? = null
    var pendingRefresh: Boolean = false

    /**
     * Shows the button matching [loading], reports a failed request and, when the progress dialog
     * is there, shows the message for [type] in it in place of its progress bar.
     *
     * @param loading selects which of the two action buttons is visible
     * @param type the kind of message to show
     * @param success false when the request failed
     * @param error the failure to report
     */
    fun showResult(loading: Boolean?, type: Int, success: Boolean?, error: Throwable?) {
        (binding!!.actionButton as DrawableAlignedButton).visibility =
            if (loading == false) View.VISIBLE else View.GONE
        (binding!!.progressButton as DrawableAlignedButton).visibility =
            if (loading == true) View.VISIBLE else View.GONE
        // Runs on every call, whatever the flags, before any error is reported.
        setStateContent()
        // report the error when the request failed
        if (success != null && !success)
            // Only an explicit false reports the error; a null success skips reporting, just like
            // true.
            progressHelper.showError(error)
        // The message part runs only while a progress dialog exists; without one, the call just
        // sets the button visibility and content state.
        val helper = progressHelper
        if (helper.progressDialog != null) {
            val context = helper.context
            var message = ""
            // Types 1 and 2 pick two different strings; any other type leaves the message empty,
            // but the text view is still made visible with that empty text.
            if (type == 1) {
                message = context.getString(2132017890)
            }
            if (type == 2) {
                message = context.getString(2132017910)
            }
            val barView = helper.progressDialog!!.a
            // Hides one child of the bar and shows the message view in its place, so the bar shows
            // the message rather than its progress.
            barView.findViewById<View>(2131363172).visibility = View.GONE
            val messageView = barView.findViewById<View>(2131362389) as TextView
            messageView.text = message
            messageView.visibility = View.VISIBLE
            // Tapping the message bar is handled by MessageBarClickListener with code 1 on the
            // same helper.
            barView.setOnClickListener(MessageBarClickListener(1, helper))
            val handler = helper.handler
            // Clears every pending callback on the handler first, so repeated calls leave only one
            // DelayedAction queued, and the latest message gets the full MESSAGE_DELAY.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(DelayedAction(18, helper), ProgressDialogHelper.MESSAGE_DELAY)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching and then added to the container by hand on the
        // next line.
        val view = inflater.inflate(2131558576, container, false)
        container.addView(view)

        // id of the required view that is looked up last, reported when it is missing
        var missingId = 2131361905
        // Each required lookup ends with return@lookup on null. That only leaves this labelled
        // block, and control falls through to the throw after it.
        run lookup@{
            val planOfferTextView =
                ViewBindings.findChildViewById<DrawableAlignedButton>(view, 2131361905) ?: return@lookup
            missingId = 2131361916
            val advertiserLogoView =
                ViewBindings.findChildViewById<AdvertiserLogoPartView>(view, 2131361916) ?: return@lookup
            missingId = 2131361917
            val advertiserMessageTextView =
                ViewBindings.findChildViewById<TextView>(view, 2131361917) ?: return@lookup
            // Optional: there is no return@lookup here and missingId is left as it was, so a
            // missing view just gives null.
            val contentLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, 2131362176)
            missingId = 2131362244
            // Only its presence is checked; the view itself is not kept.
            ViewBindings.findChildViewById<TextView>(view, 2131362244) ?: return@lookup
            missingId = 2131362267
            val usedOffersTextView =
                ViewBindings.findChildViewById<TextView>(view, 2131362267) ?: return@lookup
            missingId = 2131362357
            val dataLockedTextView =
                ViewBindings.findChildViewById<TextView>(view, 2131362357) ?: return@lookup
            missingId = 2131362545
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362545) ?: return@lookup
            missingId = 2131362863
            val infoViewGroupId =
                ViewBindings.findChildViewById<Group>(view, 2131362863) ?: return@lookup

            missingId = 2131362929
            val planOfferFavouriteView =
                ViewBindings.findChildViewById<View>(view, 2131362929) ?: return@lookup
            // The included layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val planOfferFavouriteLayout = planOfferFavouriteView as ConstraintLayout
            // the included layout reports its own missing children
            val missingFavouriteId = when {
                ViewBindings.findChildViewById<View>(planOfferFavouriteView, 2131362930) == null -> 2131362930
                ViewBindings.findChildViewById<ImageView>(planOfferFavouriteView, 2131362931) == null -> 2131362931
                ViewBindings.findChildViewById<TextView>(planOfferFavouriteView, 2131362932) == null -> 2131362932
                else -> 0
            }
            if (missingFavouriteId != 0) {
                throw NullPointerException(
                    "Missing required view with ID: " +
                        planOfferFavouriteView.resources.getResourceName(missingFavouriteId)
                )
            }
            val planOfferFavouriteHolder =
                DelegatingHolder(planOfferFavouriteLayout, 8, planOfferFavouriteLayout)

            missingId = 2131363001
            val availableStoreOffers =
                ViewBindings.findChildViewById<AvailableStoresPartView>(view, 2131363001) ?: return@lookup
            missingId = 2131363004
            val showMoreButton =
                ViewBindings.findChildViewById<TextView>(view, 2131363004) ?: return@lookup
            // Optional and passed to the binding as-is, so that binding field can be null.
            val shopToolbarResultLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363005)
            missingId = 2131363012
            val shopImageView =
                ViewBindings.findChildViewById<RoundedImageView>(view, 2131363012) ?: return@lookup
            missingId = 2131363019
            val shopNameTextView =
                ViewBindings.findChildViewById<TextView>(view, 2131363019) ?: return@lookup
            missingId = 2131363028
            val descriptionTextView =
                ViewBindings.findChildViewById<TextView>(view, 2131363028) ?: return@lookup
            missingId = 2131363029
            val divider =
                ViewBindings.findChildViewById<View>(view, 2131363029) ?: return@lookup
            missingId = 2131363037
            val expandButton =
                ViewBindings.findChildViewById<AppCompatButton>(view, 2131363037) ?: return@lookup
            missingId = 2131363143
            val subtitleTextView =
                ViewBindings.findChildViewById<TextView>(view, 2131363143) ?: return@lookup
            missingId = 2131363147
            val validityTextView =
                ViewBindings.findChildViewById<TextView>(view, 2131363147) ?: return@lookup
            // Optional; a missing view gives null.
            val validityLabelTextView =
                ViewBindings.findChildViewById<TextView>(view, 2131363148)
            missingId = 2131363160
            val priceTextView =
                ViewBindings.findChildViewById<TextView>(view, 2131363160) ?: return@lookup
            missingId = 2131363229
            val secondaryButton =
                ViewBindings.findChildViewById<DrawableAlignedButton>(view, 2131363229) ?: return@lookup

            missingId = 2131363236
            val hideOfferView =
                ViewBindings.findChildViewById<View>(view, 2131363236) ?: return@lookup
            // Same check as for the favourite include: the first missing child of three is
            // reported, and 0 means none is missing.
            val missingHideOfferId = when {
                ViewBindings.findChildViewById<View>(hideOfferView, 2131363233) == null -> 2131363233
                ViewBindings.findChildViewById<ImageView>(hideOfferView, 2131363237) == null -> 2131363237
                ViewBindings.findChildViewById<TextView>(hideOfferView, 2131363238) == null -> 2131363238
                else -> 0
            }
            if (missingHideOfferId != 0) {
                throw NullPointerException(
                    "Missing required view with ID: " +
                        hideOfferView.resources.getResourceName(missingHideOfferId)
                )
            }
            val hideOfferLayout = hideOfferView as ConstraintLayout
            val hideOfferHolder = TaggedWrapper(hideOfferLayout, 9, hideOfferLayout)

            missingId = 2131363308
            val scanButton =
                ViewBindings.findChildViewById<AppCompatButton>(view, 2131363308) ?: return@lookup
            // The inflated root must be a NestedScrollView. It goes into the binding twice, as the
            // first and as a later argument.
            val nestedScrollView = view as NestedScrollView
            missingId = 2131363377
            val headerImageView =
                ViewBindings.findChildViewById<ImageView>(view, 2131363377) ?: return@lookup
            missingId = 2131363599
            // Required to exist but not kept; the same goes for the lookup below.
            ViewBindings.findChildViewById<TextView>(view, 2131363599) ?: return@lookup
            missingId = 2131363621
            ViewBindings.findChildViewById<View>(view, 2131363621) ?: return@lookup

            missingId = 2131363822
            val showInventoryView =
                ViewBindings.findChildViewById<View>(view, 2131363822) ?: return@lookup
            // Same first-missing-child check, for the inventory include.
            val missingShowInventoryId = when {
                ViewBindings.findChildViewById<View>(showInventoryView, 2131363820) == null -> 2131363820
                ViewBindings.findChildViewById<ImageView>(showInventoryView, 2131363823) == null -> 2131363823
                ViewBindings.findChildViewById<TextView>(showInventoryView, 2131363824) == null -> 2131363824
                else -> 0
            }
            if (missingShowInventoryId != 0) {
                throw NullPointerException(
                    "Missing required view with ID: " +
                        showInventoryView.resources.getResourceName(missingShowInventoryId)
                )
            }
            val showInventoryLayout = showInventoryView as ConstraintLayout
            val showInventoryHolder = ComponentHolder(showInventoryLayout, showInventoryLayout)

            // Reached only after every required lookup and all three include checks have passed.
            binding = ProfilePartLayoutBinding(
                nestedScrollView,
                planOfferTextView,
                advertiserLogoView,
                advertiserMessageTextView,
                usedOffersTextView,
                dataLockedTextView,
                infoViewGroupId,
                planOfferFavouriteHolder,
                availableStoreOffers,
                showMoreButton,
                shopToolbarResultLayout,
                shopImageView,
                shopNameTextView,
                descriptionTextView,
                divider,
                expandButton,
                subtitleTextView,
                validityTextView,
                priceTextView,
                secondaryButton,
                hideOfferHolder,
                scanButton,
                nestedScrollView,
                headerImageView,
                showInventoryHolder
            )

            // Since run is inline, this returns from createContentView itself, so the throw below
            // runs only after a failed lookup.
            return nestedScrollView
        }
        // For example, if the validity view is absent, missingId was last set to 2131363147, and
        // this throws with that resource's full name.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs binding to have been set by createContentView, since each line below dereferences
        // it with !!.
        super.onViewCreated(view, savedInstanceState)
        (binding!!.actionButton as DrawableAlignedButton).setOnClickListener(
            OfferDetailClickListener(this, 4)
        )
        (binding!!.progressButton as DrawableAlignedButton).setOnClickListener(
            OfferDetailClickListener(this, 5)
        )
        ((binding!!.showInventoryItem as ComponentHolder).root as ConstraintLayout).setOnClickListener(
            OfferDetailClickListener(this, 6)
        )
        ((binding!!.planOfferFavouriteItem as DelegatingHolder).root as ConstraintLayout).setOnClickListener(
            OfferDetailClickListener(this, 7)
        )
        ((binding!!.hideOfferItem as TaggedWrapper).root as ConstraintLayout).setOnClickListener(
            OfferDetailClickListener(this, 8)
        )
        // Taps on the root itself go to code 9, apart from the codes 4 to 8 used by the controls
        // above.
        binding!!.rootView.setOnClickListener(OfferDetailClickListener(this, 9))

        // Results for the two keys go to OfferActionCallbacks with codes 2 and 3.
        childFragmentManager.setFragmentResultListener(
            "requestKey",
            this,
            OfferActionCallbacks(this, 2)
        )

        // Both listeners are registered on childFragmentManager with this fragment as lifecycle
        // owner, so only results set by child fragments arrive here, and only while this
        // fragment's lifecycle is active.
        childFragmentManager.setFragmentResultListener(
            "scan_mode_request_key",
            this,
            OfferActionCallbacks(this, 3)
        )

        // The scan button starts hidden, but it still gets its code 0 listener below, so it works
        // if something shows it later.
        binding!!.scanBarcodeButton.visibility = View.GONE

        binding!!.scanBarcodeButton.setOnClickListener(OfferDetailClickListener(this, 0))
        // A non-null dialog means the fragment is shown as a bottom sheet; otherwise it is
        // embedded, the top part is hidden and the offer image becomes tappable with code 2.
        dialog?.let {
            bottomSheetBehavior = (it as BottomSheetDialog).behavior
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded; being
            // hideable lets it be swiped away.
            bottomSheetBehavior?.state = 3
            bottomSheetBehavior?.isHideable = true
            (binding!!.modalTopPart as Group).visibility = View.VISIBLE
            // The open-in-leaflet control is hidden only in bottom-sheet mode.
            binding!!.openInLeaflet.visibility = View.GONE
        } ?: run {
            (binding!!.modalTopPart as Group).visibility = View.GONE
            (binding!!.offerImage as RoundedImageView).setOnClickListener(
                OfferDetailClickListener(this, 2)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Nothing happens when no dialog is kept or when it is no longer showing.
        activeDialog?.let {
            if (it.isShowing)
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed; it gets the launch's own scope.
                lifecycleScope.launch { LoadAfterDelayCoroutine(this@ScanOfferDialogFragment).invoke(this) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops all view references once the view is gone; any later binding!! throws until a new
        // view is created.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismissal without a scanned offer sends no result to the parent.
        if (offerScanned) {
            // notify subscribers of this result
            val data: Bundle = bundleOf(
                "key_scanned_offer_id" to
                    (presenterDelegate.presenter as OfferDetailsFragment).targetOfferId
            )
            // The parent receives a bundle whose "key_scanned_offer_id" holds the presenter's
            // targetOfferId at the moment of dismissal.
            FragmentResultHelper.setParentFragmentResult(
                data,
                this,
                "requestKeyScanOffer"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A DialogFragment with this set cannot be dismissed with back or an outside tap, so it
        // only closes when the code dismisses it.
        isCancelable = false
        // 0 is DialogFragment.STYLE_NORMAL, paired with a theme resource.
        setStyle(0, 2132082993)
        // Registering here keeps it before the fragment reaches STARTED, where
        // registerForActivityResult would throw. Results arrive at OfferActionCallbacks with code
        // 1.
        this.resultLauncher = f.b_2.of(this.registerForActivityResult(
            Z_2(5),
            OfferActionCallbacks(this, 1)
        ))
    }
}
