/*
 * Turns a list of user history records into list rows. g picks a numeric layout code from each
 * record's runtime type, o inflates the matching layout and wraps its looked-up views in a holder,
 * and m fills that holder's views from the record at the given position. Both o and m branch on
 * the code that g picks. Codes 1 and 6 share one layout and holder class, as do 8 and 9, and code
 * 2 reuses the cashback binding class with a different view in each slot. o stores the parent's
 * context in a shared property that m and getContextString later read, so o has to run before any
 * bind. A text-link helper is also kept as shared state, and status strings in the data decide
 * labels, colours and which date sections are visible.
 */
package app.leaflet

import camera.processing.ActivityBinding
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.holder.CashbackItemBinding
import app.presenter.formatDate
import app.presenter.formatEuro
import app.presenter.formatPrice
import app.support.LinkTextSetter
import app.ui.UserHistoryClickHandler
import app.items.BonusItemBinding
import com.velvalix.app.LocalConfig
import com.velvalix.app.model.CashbackImageURL
import com.velvalix.app.model.UserHistoryItem
import com.velvalix.app.model.UserHistoryItemBalanceRemoval
import com.velvalix.app.model.UserHistoryItemBcsp
import com.velvalix.app.model.UserHistoryItemBonus
import com.velvalix.app.model.UserHistoryItemCashback
import com.velvalix.app.model.UserHistoryItemLeafletScanner
import com.velvalix.app.model.UserHistoryItemOnlineCashback
import com.velvalix.app.model.UserHistoryItemPayout
import com.velvalix.app.model.UserHistoryItemPromoCode
import g1.L_2
import g1.j0_2
import androidx.core.content.ContextCompat
import i6.p_2
import androidx.viewbinding.ViewBindings
import app.binding.FilterPartViewBinding as CashbackPromotionBinding
import app.bindings.BalanceRemovalItemBinding
import ya.x_2

/**
 * Holds the history list and the image loader it was built with. items may be null, but e and
 * every bind branch except 8 and 9 dereference it with !!, so a null list throws on the first
 * count or bind.
 */
class UserHistoryAdapter(@JvmField val picasso: x_2, @JvmField val items: List<UserHistoryItem>?) : L_2() {
    @JvmField
    var emptyBinding: UserHistoryClickHandler? = null
    @JvmField
    var errorBinding: UserHistoryClickHandler? = null
    @JvmField
    var footerBinding: UserHistoryClickHandler? = null
    @JvmField
    var headerBinding: UserHistoryClickHandler? = null
    @JvmField
    var loadingBinding: UserHistoryClickHandler? = null
    @JvmField
    var retryBinding: UserHistoryClickHandler? = null
    /**
     * Built from context the first time a code 1 or code 6 row is bound, then shared by all later
     * rows of either code. Its calls use ?., so while it is null they skip link formatting.
     */
    @JvmField
    var textLinker: p_2? = null
    /**
     * Set by o from the parent view each time a holder is created, and read by every bind. Reading
     * it before the first o call throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Row count is the list size. A null list makes the !! throw rather than report zero rows.
     */
    override fun e(): Int {
        return items!!.size
    }

    /**
     * Maps each record to the code that o and m switch on, by runtime type: cashback 1, payout 2,
     * promo code 3, bonus 4 or 5, online cashback 6, balance removal 7, Bcsp 8 and leaflet scanner
     * 9. Anything else gives 0, including the null that items?.get returns when the list is null.
     */
    override fun g(i: Int): Int {
        val item = items?.get(i)
        return when (item) {
            is UserHistoryItemCashback -> 1
            is UserHistoryItemOnlineCashback -> 6
            is UserHistoryItemPayout -> 2
            is UserHistoryItemPromoCode -> 3
            is UserHistoryItemBonus -> when {
                // Bonus type is compared ignoring case, so "Blind" or "BLIND" both give code 4.
                item.bonusType.equals("blind", ignoreCase = true) -> 4
                // An "mgm" bonus and a bonus of any other type both end at code 5, so only "blind"
                // gets its own layout.
                item.bonusType.equals("mgm", ignoreCase = true) -> 5
                else -> 5
            }
            is UserHistoryItemBalanceRemoval -> 7
            is UserHistoryItemBcsp -> 8
            is UserHistoryItemLeafletScanner -> 9
            else -> 0
        }
    }

    /**
     * Binds one row. The holder's view type, fixed when o created it from g's code, picks the
     * branch. Each branch then casts the holder and the record at position to the classes that
     * code implies, so a record whose type no longer matches would fail the cast. Codes outside 1
     * to 9 bind nothing.
     */
    override fun m(holder: j0_2, position: Int) {
        val historyHolder = holder as ComponentViewHolder
        val items = this.items
        val picasso = this.picasso
        // Fallback status label when a record's state matches none of the values a branch knows.
        val empty = ""
        when (historyHolder.itemViewType) {
            1 -> {
                val cashbackHolder = historyHolder as ListBindingHolder
                val cashback = items!![position] as UserHistoryItemCashback
                val created = cashback.state.equals("created", ignoreCase = true)
                val accepted = cashback.state.equals("accepted", ignoreCase = true)
                val rejected = cashback.state.equals("rejected", ignoreCase = true)
                // Each branch also writes a per-type heading into a child found by id under the
                // row root. findViewById returns null when the id is absent, and setting text on
                // it would then throw.
                val binding = cashbackHolder.binding
                (binding.root as LinearLayout).findViewById<TextView>(2131362495).text = getContextString(2132018408)
                // Lazy creation of the shared text linker. The first cashback or online cashback
                // bind creates it, and later binds of either code reuse it.
                if (textLinker == null) {
                    textLinker = p_2.f(context)
                }
                (binding.nameText as TextView).text = cashback.name
                // Label priority is rejected, then accepted, then created. For example, state
                // "Accepted" fills acceptedText, and since rejected is false, statusLabel takes
                // it. An unknown state such as "pending" leaves the empty fallback.
                val createdText = if (created) getContextString(2132018427) else empty
                val acceptedText = if (accepted) getContextString(2132018426) else createdText
                val statusLabel = if (rejected) getContextString(2132018428) else acceptedText
                val statusText = binding.statusText as TextView
                statusText.text = statusLabel
                val stripe = binding.stripe as View
                // Sets the same string again by resource id and applies one colour resource to
                // both the stripe and the text. For a state outside the three known ones, this
                // bind changes neither colour.
                if (created) {
                    statusText.setText(2132018427)
                    stripe.setBackgroundColor(ContextCompat.getColor(context, 2131100612))
                    statusText.setTextColor(ContextCompat.getColor(context, 2131100612))
                } else if (accepted) {
                    statusText.setText(2132018426)
                    stripe.setBackgroundColor(ContextCompat.getColor(context, 2131100555))
                    statusText.setTextColor(ContextCompat.getColor(context, 2131100555))
                } else if (rejected) {
                    statusText.setText(2132018428)
                    stripe.setBackgroundColor(ContextCompat.getColor(context, 2131099730))
                    statusText.setTextColor(ContextCompat.getColor(context, 2131099730))
                }
                // The image is requested only when a URL object exists, using its "small" variant.
                // With no URL object, this bind leaves the ImageView alone.
                if (cashback.cashbackImageURL != null) {
                    val cashbackImageURL = cashback.cashbackImageURL
                    val requestCreator = picasso.d(cashbackImageURL!!.getUrl("small"))
                    requestCreator.c = true
                    requestCreator.d(binding.image as ImageView, null)
                }
                (binding.detailsContainer as ConstraintLayout).setOnClickListener(CashbackClickListener(this, cashback, 0))
                val modifiedContainer = binding.modifiedContainer as ConstraintLayout
                // The modified section, and the free text inside it, are filled only when a
                // modified date exists. With no date, the whole container is hidden.
                if (cashback.modifiedDate != null) {
                    modifiedContainer.visibility = View.VISIBLE
                    (binding.modifiedDateView as TextView).text = formatDate("dd.MM.yyyy", cashback.modifiedDate)
                    val freeTextView = binding.freeTextView as TextView
                    // Only accepted records reach this path, since the three state flags cannot be
                    // true together. Non-empty free text goes through the shared linker, gets the
                    // link colour and a touch handler with selector 0. Otherwise an amount
                    // template is filled, which needs amount to be non-null because of !!.
                    if (!created && accepted) {
                        if (!TextUtils.isEmpty(cashback.freeText)) {
                            textLinker?.t(freeTextView, cashback.freeText!!)
                            freeTextView.setLinkTextColor(ContextCompat.getColor(context, 2131100543))
                            freeTextView.movementMethod = LinkTouchMovementMethod(0, this)
                        } else {
                            val locale = LocalConfig.DEFAULT_LOCALE
                            val format = getContextString(2132018409)
                            // formatPrice receives true as its second argument. Its result fills
                            // the template's placeholder using the default locale from
                            // LocalConfig.
                            freeTextView.text = String.format(locale, format, formatPrice(cashback.amount!!, true))
                        }
                    }
                    // Covers rejected records and any state other than created or accepted. Free
                    // text, if present, takes priority over the reject reason, and its touch
                    // handler uses selector 1.
                    if (!created && !accepted) {
                        if (!TextUtils.isEmpty(cashback.freeText)) {
                            textLinker?.t(freeTextView, cashback.freeText!!)
                            freeTextView.setLinkTextColor(ContextCompat.getColor(context, 2131100543))
                            freeTextView.movementMethod = LinkTouchMovementMethod(1, this)
                        } else {
                            val rejectReason = cashback.rejectReason
                            // Reasons match ignoring case. A null or unrecognised reason falls
                            // back to the same generic string. For example, "RECEIPTBLURRY"
                            // matches receiptBlurry, while "blurry" gets the generic text.
                            val reasonText = when {
                                rejectReason == null -> getContextString(2132018412)
                                rejectReason.equals("receiptToOld", ignoreCase = true) -> getContextString(2132018420)
                                rejectReason.equals("receiptAlreadyUsed", ignoreCase = true) -> getContextString(2132018417)
                                rejectReason.equals("importantDetailsMissing", ignoreCase = true) -> getContextString(2132018413)
                                rejectReason.equals("receiptBlurry", ignoreCase = true) -> getContextString(2132018418)
                                rejectReason.equals("wrongProduct", ignoreCase = true) -> getContextString(2132018424)
                                rejectReason.equals("priceTooLow", ignoreCase = true) -> getContextString(2132018415)
                                rejectReason.equals("retailerNotVisible", ignoreCase = true) -> getContextString(2132018421)
                                rejectReason.equals("dateNotVisible", ignoreCase = true) -> getContextString(2132018411)
                                rejectReason.equals("totalSumNotVisible", ignoreCase = true) -> getContextString(2132018422)
                                rejectReason.equals("noReceipt", ignoreCase = true) -> getContextString(2132018414)
                                rejectReason.equals("receiptInvalid", ignoreCase = true) -> getContextString(2132018419)
                                rejectReason.equals("wrongBrand", ignoreCase = true) -> getContextString(2132018423)
                                rejectReason.equals("wrongRetailer", ignoreCase = true) -> getContextString(2132018425)
                                rejectReason.equals("productUnidentifiable", ignoreCase = true) -> getContextString(2132018416)
                                else -> getContextString(2132018412)
                            }
                            // The reason string is set through LinkTextSetter with a URL click
                            // function using selector 0, so reason texts can carry tappable links.
                            LinkTextSetter.set(freeTextView, reasonText, UrlClickFunction(this, 0))
                        }
                    }
                } else {
                    modifiedContainer.visibility = View.GONE
                }
                // The created section mirrors the modified one: visible with the formatted date
                // and its label when createdDate exists, hidden otherwise.
                val createdContainer = binding.createdContainer as ConstraintLayout
                if (cashback.createdDate != null) {
                    createdContainer.visibility = View.VISIBLE
                    (binding.createdDateView as TextView).text = formatDate("dd.MM.yyyy", cashback.createdDate)
                    (binding.createdLabel as TextView).setText(2132018410)
                } else {
                    createdContainer.visibility = View.GONE
                }
                // The ticket link appears only for records that carry a ticket id.
                val showLinkTicket = cashback.cashbackTicketId != null
                val ticketLink = binding.ticketLink as TextView
                ticketLink.visibility = if (showLinkTicket) View.VISIBLE else View.GONE
                val guideline = binding.guideline as Guideline
                // When the link shows, its whole text is underlined, and taps go to the cashback
                // listener with selector 1. The guideline then sits at 38 percent instead of 50
                // percent. For a parent 1000 px long on the guideline's axis, that is 380 px
                // rather than 500 px.
                if (showLinkTicket) {
                    val linkText = getContextString(2132018429)
                    val underlined = SpannableString(linkText)
                    underlined.setSpan(UnderlineSpan(), 0, linkText.length, 33)
                    ticketLink.text = underlined
                    ticketLink.setOnClickListener(CashbackClickListener(this, cashback, 1))
                    guideline.setGuidelinePercent(0.38f)
                } else {
                    guideline.setGuidelinePercent(0.5f)
                }
            }
            // Payout records use four known states. showSubmitted is true for submitted, failed
            // and externalFailed, so only created payouts, or unknown states, hide the submitted
            // section. After the state-driven sections, the created section is always made visible
            // and filled from createdDate, and the slot holding the created label gets its fixed
            // string.
            2 -> {
                val payoutHolder = historyHolder as ExpandableViewHolder
                val payout = items!![position] as UserHistoryItemPayout
                val created = payout.state.equals("created", ignoreCase = true)
                val submitted = payout.state.equals("submitted", ignoreCase = true)
                val failed = payout.state.equals("failed", ignoreCase = true)
                val isExternalFailed = payout.state.equals("externalFailed", ignoreCase = true)
                val showSubmitted = isExternalFailed || submitted || failed
                // The payout layout shares the cashback binding class; its views sit in other slots.
                val binding = payoutHolder.binding
                (binding.root as LinearLayout).findViewById<TextView>(2131362495).text = getContextString(2132018438)
                // In this layout, statusText holds the row title and createdLabel holds the payout
                // status. The other slots follow the order o passes for code 2, so image is the
                // failed-state container and stripe is the submitted container.
                val titleText = binding.statusText as TextView
                titleText.setText(2132018438)
                // Status label priority is externalFailed, then failed, then submitted, then
                // created. externalFailed and failed use the same string, so the status line shows
                // them alike.
                val createdText = if (created) getContextString(2132018443) else empty
                val submittedText = if (submitted) getContextString(2132018445) else createdText
                val failedText = if (failed) getContextString(2132018444) else submittedText
                val statusLabel = if (isExternalFailed) getContextString(2132018444) else failedText
                val payoutStatus = binding.createdLabel as TextView
                payoutStatus.text = statusLabel
                // Status colour uses the same three colour resources as cashback created, accepted
                // and rejected. failed and externalFailed share the rejected one.
                if (created) {
                    payoutStatus.setTextColor(ContextCompat.getColor(context, 2131100612))
                } else if (submitted) {
                    payoutStatus.setTextColor(ContextCompat.getColor(context, 2131100555))
                } else if (failed || isExternalFailed) {
                    payoutStatus.setTextColor(ContextCompat.getColor(context, 2131099730))
                }
                // Only externalFailed shows the failed section, filled with payoutFailedDate, its
                // label and a stripe in the rejected colour. A plain failed payout keeps this
                // section hidden.
                val failedContainer = binding.image as ConstraintLayout
                if (isExternalFailed) {
                    failedContainer.visibility = View.VISIBLE
                    (binding.freeTextView as TextView).text = formatDate("dd.MM.yyyy", payout.payoutFailedDate)
                    (binding.modifiedContainer as TextView).setText(2132018441)
                    val alertColor = ContextCompat.getColor(context, 2131099730)
                    (binding.modifiedDateView as View).setBackgroundColor(alertColor)
                } else {
                    failedContainer.visibility = View.GONE
                }
                val submittedContainer = binding.stripe as ConstraintLayout
                if (showSubmitted) {
                    submittedContainer.visibility = View.VISIBLE
                    (binding.detailsContainer as TextView).text = formatDate("dd.MM.yyyy", payout.submittedDate)
                    val submittedStripe = binding.createdContainer as View
                    val submittedLabel = binding.guideline as TextView
                    // Within the submitted section, only a plain failed payout gets the first
                    // label and the rejected-colour stripe. submitted and externalFailed both get
                    // the second label and the accepted colour. For example, state
                    // "externalFailed" shows the failed section and also a submitted section in
                    // the accepted colour.
                    if (!submitted && !isExternalFailed) {
                        submittedLabel.setText(2132018440)
                        submittedStripe.setBackgroundColor(ContextCompat.getColor(context, 2131099730))
                    } else {
                        submittedLabel.setText(2132018442)
                        submittedStripe.setBackgroundColor(ContextCompat.getColor(context, 2131100555))
                    }
                } else {
                    submittedContainer.visibility = View.GONE
                }
                (binding.createdDateView as ConstraintLayout).visibility = View.VISIBLE
                (binding.ticketLink as TextView).text = formatDate("dd.MM.yyyy", payout.createdDate)
                (binding.nameText as TextView).setText(2132018439)
            }
            // Promo code rows show the name, put the accepted colour on the accent text (also set
            // when o built the holder), and add an optional image and date. They also get a
            // description built from name and code, and a dispatching click listener with selector
            // 11 that carries the record.
            3 -> {
                val loadingViewHolder = historyHolder as LoadingViewHolder
                val promoCode = items!![position] as UserHistoryItemPromoCode
                val binding = loadingViewHolder.binding
                (binding.root as LinearLayout).findViewById<TextView>(2131362495).text = getContextString(2132018446)
                (binding.nameText as TextView).text = promoCode.name
                val acceptColor = ContextCompat.getColor(context, 2131100555)
                (binding.colorText as TextView).setTextColor(acceptColor)
                // target and its URL are re-read with !! and an explicit cast rather than relying
                // on smart casts. The is check also means a URL of any other type loads no image.
                if (promoCode.target != null &&
                    promoCode.target!!.frontImageUrl != null &&
                    promoCode.target!!.frontImageUrl is CashbackImageURL
                ) {
                    val frontImageUrl = promoCode.target!!.frontImageUrl
                    val requestCreator = picasso.d((frontImageUrl as CashbackImageURL).getUrl("small"))
                    requestCreator.c = true
                    requestCreator.d(binding.image as ImageView, null)
                }
                // Without a created date, this bind does not write dateText.
                if (promoCode.createdDate != null) {
                    (binding.dateText as TextView).text = formatDate("dd.MM.yyyy", promoCode.createdDate)
                }
                // The template gets the promo name as its first argument and the code as its
                // second, in LocalConfig's default locale.
                val locale = LocalConfig.DEFAULT_LOCALE
                val format = context.getString(2132018447)
                (binding.descriptionText as TextView).text =
                    String.format(locale, format, promoCode.name, promoCode.promoCode)
                (binding.detailsContainer as ConstraintLayout).setOnClickListener(DispatchingClickListener(this, 11, promoCode))
            }
            // Blind bonus row. Code 5 below does the same steps with different heading, title and
            // amount-template strings. Both throw on a null amount through !!.
            4 -> {
                val itemBindingHolder = historyHolder as ItemBindingHolder
                val bonus = items!![position] as UserHistoryItemBonus
                val binding = itemBindingHolder.binding
                binding.root.findViewById<TextView>(2131362495).text = getContextString(2132018404)
                binding.titleText.setText(2132018404)
                val acceptColor = ContextCompat.getColor(context, 2131100555)
                binding.accentText.setTextColor(acceptColor)
                if (bonus.createdDate != null) {
                    binding.dateText.text = formatDate("dd.MM.yyyy", bonus.createdDate)
                }
                val locale = LocalConfig.DEFAULT_LOCALE
                val format = context.getString(2132018402)
                binding.amountText.text = String.format(locale, format, formatEuro(bonus.amount!!))
            }
            // Rows for "mgm" and every other non-blind bonus type. The steps match code 4, with
            // other string resources.
            5 -> {
                val referralBonusHolder = historyHolder as ItemBindingHolder
                val bonus = items!![position] as UserHistoryItemBonus
                val binding = referralBonusHolder.binding
                binding.root.findViewById<TextView>(2131362495).text = getContextString(2132018407)
                binding.titleText.setText(2132018407)
                val acceptColor = ContextCompat.getColor(context, 2131100555)
                binding.accentText.setTextColor(acceptColor)
                if (bonus.createdDate != null) {
                    binding.dateText.text = formatDate("dd.MM.yyyy", bonus.createdDate)
                }
                val locale = LocalConfig.DEFAULT_LOCALE
                val format = context.getString(2132018405)
                binding.amountText.text = String.format(locale, format, formatEuro(bonus.amount!!))
            }
            // Online cashback shares the cashback layout and holder. Its known states are lead,
            // sale and declined, with the same label priority pattern: declined over sale over
            // lead, and empty for anything else. At the end of this branch the created section is
            // always hidden, and the ticket link and guideline are not touched.
            6 -> {
                val onlineCashbackHolder = historyHolder as ListBindingHolder
                val cashback = items!![position] as UserHistoryItemOnlineCashback
                val lead = cashback.state.equals("lead", ignoreCase = true)
                val sale = cashback.state.equals("sale", ignoreCase = true)
                val declined = cashback.state.equals("declined", ignoreCase = true)
                val binding = onlineCashbackHolder.binding
                (binding.root as LinearLayout).findViewById<TextView>(2131362495).text = getContextString(2132018431)
                if (textLinker == null) {
                    textLinker = p_2.f(context)
                }
                (binding.nameText as TextView).text = cashback.name
                val leadText = if (lead) getContextString(2132018436) else empty
                val saleText = if (sale) getContextString(2132018437) else leadText
                val statusLabel = if (declined) getContextString(2132018435) else saleText
                val statusText = binding.statusText as TextView
                statusText.text = statusLabel
                val stripe = binding.stripe as View
                if (lead) {
                    statusText.setText(2132018436)
                    stripe.setBackgroundColor(ContextCompat.getColor(context, 2131100612))
                    statusText.setTextColor(ContextCompat.getColor(context, 2131100612))
                } else if (sale) {
                    statusText.setText(2132018437)
                    stripe.setBackgroundColor(ContextCompat.getColor(context, 2131100555))
                    statusText.setTextColor(ContextCompat.getColor(context, 2131100555))
                } else if (declined) {
                    statusText.setText(2132018435)
                    stripe.setBackgroundColor(ContextCompat.getColor(context, 2131099730))
                    statusText.setTextColor(ContextCompat.getColor(context, 2131099730))
                }
                // Same image rule as cashback: only when a URL object exists, using its "small"
                // variant.
                if (cashback.cashbackImageURL != null) {
                    val onlineCashbackImageURL = cashback.cashbackImageURL
                    val requestCreator = picasso.d(onlineCashbackImageURL!!.getUrl("small"))
                    requestCreator.c = true
                    requestCreator.d(binding.image as ImageView, null)
                }
                (binding.detailsContainer as ConstraintLayout).setOnClickListener(RetryClickListener(this, 0))
                val modifiedDateView = binding.modifiedDateView as TextView
                val freeTextView = binding.freeTextView as TextView
                // With a modified date, the container is shown, the date filled, and the text
                // chosen by state. Without one, a general template fills the free text, and the
                // modified date view shows createdDate instead when that exists.
                if (cashback.modifiedDate != null) {
                    (binding.modifiedContainer as ConstraintLayout).visibility = View.VISIBLE
                    modifiedDateView.text = formatDate("dd.MM.yyyy", cashback.modifiedDate)
                    // Only sale records pass this test. Free text goes through the linker with
                    // selector 2. Otherwise a conditions template is filled with the formatted
                    // amount and a fixed info page address, then made clickable with URL function
                    // selector 1. amount must be non-null here.
                    if (!lead && sale) {
                        if (!TextUtils.isEmpty(cashback.freeText)) {
                            textLinker?.t(freeTextView, cashback.freeText!!)
                            freeTextView.setLinkTextColor(ContextCompat.getColor(context, 2131100543))
                            freeTextView.movementMethod = LinkTouchMovementMethod(2, this)
                        } else {
                            val format = getContextString(2132018434)
                            val locale = LocalConfig.DEFAULT_LOCALE
                            val conditions = String.format(
                                locale,
                                format,
                                formatPrice(cashback.amount!!, true),
                                "https://info.shopguide.example/onlinecashback/"
                            )
                            LinkTextSetter.set(freeTextView, conditions, UrlClickFunction(this, 1))
                        }
                    }
                    // Declined and unknown states. Free text uses touch selector 3. Otherwise a
                    // template holding only the info page address is used, with URL function
                    // selector 2.
                    if (!lead && !sale) {
                        if (!TextUtils.isEmpty(cashback.freeText)) {
                            textLinker?.t(freeTextView, cashback.freeText!!)
                            freeTextView.setLinkTextColor(ContextCompat.getColor(context, 2131100543))
                            freeTextView.movementMethod = LinkTouchMovementMethod(3, this)
                        } else {
                            val format = getContextString(2132018432)
                            LinkTextSetter.set(
                                freeTextView,
                                String.format(LocalConfig.DEFAULT_LOCALE, format, "https://info.shopguide.example/onlinecashback/"),
                                UrlClickFunction(this, 2)
                            )
                        }
                    }
                } else {
                    // With no modified date, a third template is used with URL function selector
                    // 3. The modified container's visibility is not set on this path.
                    val format = getContextString(2132018433)
                    LinkTextSetter.set(
                        freeTextView,
                        String.format(LocalConfig.DEFAULT_LOCALE, format, "https://info.shopguide.example/onlinecashback/"),
                        UrlClickFunction(this, 3)
                    )
                    if (cashback.createdDate != null) {
                        modifiedDateView.text = formatDate("dd.MM.yyyy", cashback.createdDate)
                    }
                }
                (binding.createdContainer as ConstraintLayout).visibility = View.GONE
            }
            // Balance removal rows. Unlike the other branches, state is compared with ==, so it is
            // case-sensitive: "Warning" matches neither known value.
            7 -> {
                val containerHolder = historyHolder as ContainerHolder
                val removal = items!![position] as UserHistoryItemBalanceRemoval
                val binding = containerHolder.binding
                (binding.root as LinearLayout).findViewById<TextView>(2131362495).text = getContextString(2132018394)
                (binding.titleText as TextView).setText(2132018395)
                (binding.detailsContainer as ConstraintLayout).setOnClickListener(RetryClickListener(this, 1))
                // statusText first gets the accepted colour. The warning and expired paths then
                // replace it, so only other states keep it.
                val acceptColor = ContextCompat.getColor(context, 2131100555)
                val statusText = binding.statusText as TextView
                statusText.setTextColor(acceptColor)
                val isWarning = removal.state == "warning"
                val statusStripe = binding.statusStripe as View
                val dateText = binding.dateText as TextView
                val reasonText = binding.reasonText as TextView
                val warningContainer = binding.warningContainer as ConstraintLayout
                val expiredContainer = binding.expiredContainer as ConstraintLayout
                // Warning: only the warning container shows, with its reason and createdDate.
                // Status text and stripe use the created colour resource.
                if (isWarning) {
                    expiredContainer.visibility = View.GONE
                    warningContainer.visibility = View.VISIBLE
                    statusText.text = getContextString(2132018397)
                    reasonText.text = getContextString(2132018398)
                    dateText.text = formatDate("dd.MM.yyyy", removal.createdDate)
                    statusText.setTextColor(ContextCompat.getColor(context, 2131100612))
                    statusStripe.setBackgroundColor(ContextCompat.getColor(context, 2131100612))
                } else if (removal.state == "expired") {
                    warningContainer.visibility = View.VISIBLE
                    expiredContainer.visibility = View.VISIBLE
                    statusStripe.setBackgroundColor(ContextCompat.getColor(context, 2131099730))
                    statusText.text = getContextString(2132018396)
                    reasonText.text = getContextString(2132018393)
                    dateText.text = formatDate("dd.MM.yyyy", removal.modifiedDate)
                    (binding.expiredLabel as TextView).text = getContextString(2132018398)
                    (binding.expiredDateText as TextView).text = formatDate("dd.MM.yyyy", removal.createdDate)
                    statusText.setTextColor(ContextCompat.getColor(context, 2131099730))
                }
            }
            // Reads the record with getOrNull and a safe cast. A missing or mismatched record
            // therefore falls back to count 0, a non-created state and amount 0.0 instead of
            // throwing. Code 9 below repeats these steps for leaflet scanner records with a
            // different heading.
            8 -> {
                val stackedHolder = historyHolder as StackedHolder
                val item = items?.getOrNull(position)
                val bcsp = item as? UserHistoryItemBcsp
                val isCreated = bcsp?.state == "created"
                val itemCount = bcsp?.itemCount ?: 0
                val binding = stackedHolder.binding
                (binding.root as LinearLayout).findViewById<TextView>(2131362495).text = getContextString(2132018399)
                val description = SpannableStringBuilder()
                // itemCount both picks the plural form and fills the placeholder as text. The
                // resulting count phrase is styled across its full length.
                val quantityString = context.resources.getQuantityString(2131886096, itemCount, itemCount.toString())
                val boldQuantity = SpannableStringBuilder(quantityString)
                boldQuantity.setSpan(StyleSpan(1), 0, quantityString.length, 33)
                description.append(boldQuantity)
                // Created records get a state phrase chosen by count alone. Other states get a
                // different plural phrase with the count as its argument.
                val stateText = if (isCreated) {
                    context.resources.getQuantityString(2131886082, itemCount)
                } else {
                    context.resources.getQuantityString(2131886095, itemCount, itemCount.toString())
                }
                // For 3 items in a non-created state with amount 4.5, the text becomes: count
                // phrase for 3, a space, state phrase for 3, a space, the styled formatEuro(4.5),
                // a space, then the suffix string. Created records stop after this append, so they
                // end with its trailing space.
                description.append(" $stateText ")
                if (!isCreated) {
                    // A missing amount formats as 0.0 rather than failing.
                    val amountText = formatEuro(bcsp?.amount ?: 0.0)
                    val boldAmount = SpannableStringBuilder(amountText)
                    boldAmount.setSpan(StyleSpan(1), 0, amountText.length, 33)
                    description.append(boldAmount)
                    description.append(" " + context.resources.getString(2132018401))
                }
                (binding.descriptionText as TextView).text = description
                // The date is written only when both the record and its created date exist.
                if (bcsp != null) {
                    val createdDate = bcsp.createdDate
                    if (createdDate != null) {
                        (binding.dateText as TextView).text = formatDate("dd.MM.yyyy", createdDate)
                    }
                }
            }
            // Leaflet scanner rows follow the code 8 steps exactly, with their own heading string.
            9 -> {
                val stackedHolder = historyHolder as StackedHolder
                val item = items?.getOrNull(position)
                val scanner = item as? UserHistoryItemLeafletScanner
                val isCreated = scanner?.state == "created"
                val itemCount = scanner?.itemCount ?: 0
                val binding = stackedHolder.binding
                (binding.root as LinearLayout).findViewById<TextView>(2131362495).text = getContextString(2132018430)
                val description = SpannableStringBuilder()
                val quantityString = context.resources.getQuantityString(2131886096, itemCount, itemCount.toString())
                val boldQuantity = SpannableStringBuilder(quantityString)
                boldQuantity.setSpan(StyleSpan(1), 0, quantityString.length, 33)
                description.append(boldQuantity)
                val stateText = if (isCreated) {
                    context.resources.getQuantityString(2131886082, itemCount)
                } else {
                    context.resources.getQuantityString(2131886095, itemCount, itemCount.toString())
                }
                description.append(" $stateText ")
                if (!isCreated) {
                    val amountText = formatEuro(scanner?.amount ?: 0.0)
                    val boldAmount = SpannableStringBuilder(amountText)
                    boldAmount.setSpan(StyleSpan(1), 0, amountText.length, 33)
                    description.append(boldAmount)
                    description.append(" " + context.resources.getString(2132018401))
                }
                (binding.descriptionText as TextView).text = description
                if (scanner != null) {
                    val createdDate = scanner.createdDate
                    if (createdDate != null) {
                        (binding.dateText as TextView).text = formatDate("dd.MM.yyyy", createdDate)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Creates a holder for a code from g. It first stores the parent's context for later binds,
     * then inflates the layout without attaching it. Every expected view is resolved through
     * findRequiredView, so a layout missing any listed id throws before a holder exists. Lookups
     * whose result is dropped still serve as that check. Any code other than 1 to 9, including 0,
     * throws.
     */
    override fun o(viewType: Int, parent: ViewGroup): j0_2 {
        val context = parent.context
        this.context = context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            // Cashback and online cashback share this layout, holder class and binding. The
            // binding's argument order fixes which view each slot name in m refers to.
            1, 6 -> {
                val view = inflater.inflate(2131558681, parent, false)
                findRequiredView(view, 2131362051)
                val image = findRequiredView(view, 2131362083) as ImageView
                findRequiredView(view, 2131362084)
                val modifiedContainer = findRequiredView(view, 2131362429) as ConstraintLayout
                val freeTextView = findRequiredView(view, 2131362453) as TextView
                val modifiedDateView = findRequiredView(view, 2131362454) as TextView
                val stripe = findRequiredView(view, 2131362455)
                val guideline = findRequiredView(view, 2131362493) as Guideline
                val detailsContainer = findRequiredView(view, 2131362496) as ConstraintLayout
                val root = view as LinearLayout
                val createdContainer = findRequiredView(view, 2131363340) as ConstraintLayout
                val createdLabel = findRequiredView(view, 2131363445) as TextView
                val createdDateView = findRequiredView(view, 2131363446) as TextView
                findRequiredView(view, 2131363469)
                val statusText = findRequiredView(view, 2131363470) as TextView
                val nameText = findRequiredView(view, 2131363606) as TextView
                val ticketLink = findRequiredView(view, 2131363804) as TextView
                ListBindingHolder(
                    CashbackItemBinding(
                        root, image, modifiedContainer, freeTextView, modifiedDateView, stripe, guideline,
                        detailsContainer, createdContainer, createdLabel, createdDateView, statusText, nameText,
                        ticketLink, 1
                    )
                )
            }
            // Payout layout. The same ids cashback uses for image, the modified section and so on
            // here find the failed, submitted and created sections. They are passed in the same
            // argument positions, which is why m's code 2 branch reads binding.image as the failed
            // container.
            2 -> {
                val view = inflater.inflate(2131558683, parent, false)
                val failedContainer = findRequiredView(view, 2131362429) as ConstraintLayout
                val failedLabel = findRequiredView(view, 2131362453) as TextView
                val failedDate = findRequiredView(view, 2131362454) as TextView
                val failedStripe = findRequiredView(view, 2131362455)
                findRequiredView(view, 2131362493)
                findRequiredView(view, 2131362496)
                val root = view as LinearLayout
                findRequiredView(view, 2131363101)
                findRequiredView(view, 2131363102)
                val submittedContainer = findRequiredView(view, 2131363340) as ConstraintLayout
                val submittedLabel = findRequiredView(view, 2131363445) as TextView
                val submittedDate = findRequiredView(view, 2131363446) as TextView
                val submittedStripe = findRequiredView(view, 2131363447)
                findRequiredView(view, 2131363469)
                val payoutStatus = findRequiredView(view, 2131363470) as TextView
                val createdContainer = findRequiredView(view, 2131363588) as ConstraintLayout
                val titleText = findRequiredView(view, 2131363606) as TextView
                val createdLabel = findRequiredView(view, 2131363627) as TextView
                val createdDate = findRequiredView(view, 2131363628) as TextView
                ExpandableViewHolder(
                    CashbackItemBinding(
                        root, failedContainer, failedLabel, failedDate, failedStripe, submittedContainer,
                        submittedLabel, submittedDate, submittedStripe, payoutStatus, createdContainer, titleText,
                        createdLabel, createdDate, 2
                    )
                )
            }
            // Promo code layout, wrapped in the aliased binding class. The accent text's colour is
            // set here once and again at every bind.
            3 -> {
                val view = inflater.inflate(2131558684, parent, false)
                findRequiredView(view, 2131362051)
                val image = findRequiredView(view, 2131362083) as ImageView
                findRequiredView(view, 2131362084)
                findRequiredView(view, 2131362429)
                val descriptionText = findRequiredView(view, 2131362453) as TextView
                val dateText = findRequiredView(view, 2131362454) as TextView
                findRequiredView(view, 2131362455)
                findRequiredView(view, 2131362493)
                val detailsContainer = findRequiredView(view, 2131362496) as ConstraintLayout
                val root = view as LinearLayout
                findRequiredView(view, 2131363469)
                val colorText = findRequiredView(view, 2131363470) as TextView
                val nameText = findRequiredView(view, 2131363606) as TextView
                val binding = CashbackPromotionBinding(
                    root, image, descriptionText, dateText, detailsContainer, colorText, nameText, 17
                )
                // this.context was assigned at the top of o, so it is the same context the
                // inflater used.
                colorText.setTextColor(ContextCompat.getColor(this.context, 2131100555))
                LoadingViewHolder(binding)
            }
            // Blind bonus layout. Code 5 inflates another layout, checks a different id in one
            // position, and passes 1 instead of 0 as the last binding argument.
            4 -> {
                val view = inflater.inflate(2131558679, parent, false)
                findRequiredView(view, 2131362429)
                val amountText = findRequiredView(view, 2131362453) as TextView
                val dateText = findRequiredView(view, 2131362454) as TextView
                findRequiredView(view, 2131362455)
                findRequiredView(view, 2131362493)
                findRequiredView(view, 2131362496)
                findRequiredView(view, 2131362532)
                findRequiredView(view, 2131362535)
                val root = view as LinearLayout
                findRequiredView(view, 2131363469)
                val accentText = findRequiredView(view, 2131363470) as TextView
                val titleText = findRequiredView(view, 2131363606) as TextView
                val binding = BonusItemBinding(root, amountText, dateText, accentText, titleText, 0)
                accentText.setTextColor(ContextCompat.getColor(this.context, 2131100555))
                ItemBindingHolder(binding)
            }
            5 -> {
                val view = inflater.inflate(2131558680, parent, false)
                findRequiredView(view, 2131362429)
                val amountText = findRequiredView(view, 2131362453) as TextView
                val dateText = findRequiredView(view, 2131362454) as TextView
                findRequiredView(view, 2131362455)
                findRequiredView(view, 2131362493)
                findRequiredView(view, 2131362496)
                findRequiredView(view, 2131362533)
                findRequiredView(view, 2131362535)
                val root = view as LinearLayout
                findRequiredView(view, 2131363469)
                val accentText = findRequiredView(view, 2131363470) as TextView
                val titleText = findRequiredView(view, 2131363606) as TextView
                val binding = BonusItemBinding(root, amountText, dateText, accentText, titleText, 1)
                accentText.setTextColor(ContextCompat.getColor(this.context, 2131100555))
                ItemBindingHolder(binding)
            }
            // The balance removal binding is built empty and filled field by field, unlike the
            // constructor-built bindings above.
            7 -> {
                val view = inflater.inflate(2131558677, parent, false)
                findRequiredView(view, 2131361977)
                findRequiredView(view, 2131361978)
                val warningContainer = findRequiredView(view, 2131362429) as ConstraintLayout
                val reasonText = findRequiredView(view, 2131362453) as TextView
                val dateText = findRequiredView(view, 2131362454) as TextView
                val statusStripe = findRequiredView(view, 2131362455)
                findRequiredView(view, 2131362493)
                val detailsContainer = findRequiredView(view, 2131362496) as ConstraintLayout
                val root = view as LinearLayout
                val expiredContainer = findRequiredView(view, 2131363340) as ConstraintLayout
                val expiredLabel = findRequiredView(view, 2131363445) as TextView
                val expiredDateText = findRequiredView(view, 2131363446) as TextView
                findRequiredView(view, 2131363469)
                val statusText = findRequiredView(view, 2131363470) as TextView
                val titleText = findRequiredView(view, 2131363606) as TextView
                // The field names assigned here are the ones m's code 7 branch reads, so a view
                // left unassigned would fail there rather than here.
                val binding = BalanceRemovalItemBinding()
                binding.root = root
                binding.warningContainer = warningContainer
                binding.reasonText = reasonText
                binding.dateText = dateText
                binding.statusStripe = statusStripe
                binding.detailsContainer = detailsContainer
                binding.expiredContainer = expiredContainer
                binding.expiredLabel = expiredLabel
                binding.expiredDateText = expiredDateText
                binding.statusText = statusText
                binding.titleText = titleText
                statusText.setTextColor(ContextCompat.getColor(this.context, 2131100555))
                ContainerHolder(binding)
            }
            // Bcsp and leaflet scanner rows share this layout and holder. Only a date view and a
            // description view are kept.
            8, 9 -> {
                val view = inflater.inflate(2131558678, parent, false)
                val dateText = findRequiredView(view, 2131362220) as TextView
                findRequiredView(view, 2131362429)
                val root = view as LinearLayout
                val descriptionText = findRequiredView(view, 2131363606) as TextView
                StackedHolder(ActivityBinding(root, dateText, descriptionText, 6))
            }
            else -> throw RuntimeException("Unknown view holder type.")
        }
    }

    // Looks up a child view of an inflated item and fails with its resource name when it is absent.
    private fun findRequiredView(root: View, id: Int): View {
        // The lookup goes through ViewBindings.findChildViewById under the inflated root. The
        // error message resolves the id with getResourceName, so the failure names the missing
        // view.
        return ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Shorthand used throughout the bind code. It depends on context having been set by o.
     */
    fun getContextString(id: Int): String {
        return context.getString(id)
    }
}
