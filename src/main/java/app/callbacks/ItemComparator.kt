/*
 * Orders objects for sorting, with one integer kind fixed at construction that picks which type
 * both arguments are cast to and which field is compared. Each compare call goes through a single
 * when on kind, so callers must pass only objects of the type that kind expects, or the cast
 * throws ClassCastException. Any kind not listed falls back to Category name order. Descending
 * orders swap a and b rather than negating the result. The private period helper supplies validity
 * dates for kinds 31 and 32 from whichever payload a shopping-list item holds.
 */
package app.callbacks

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry
import android.view.View
import comparison.Comparisons
import pairs.Pair2
import ranking.RankedEntry
import sorting.SortableEntry
import timing.TimedEntry
import scoring.ScoredEntry
import indexing.IndexedEntry

/**
 * Comparator whose ordering is selected by [kind].
 */
class ItemComparator(@JvmField val kind: Int) : Comparator<Any>{

    /**
     * kind is a val read on every call, so one instance always gives the same order, and a list
     * sorted with ItemComparator(k) must hold only elements that kind k can cast.
     */
    override fun compare(a: Any, b: Any): Int = when (kind){
        0 -> Comparisons.compareValues((a as ConsentsBufferEntry).a, (b as ConsentsBufferEntry).a)
        // Both keys must be Strings. String.compareTo is case-sensitive, so a key "Zeta" sorts
        // before "apple".
        1 -> { val ea = a as Map.Entry<*, *>; val eb = b as Map.Entry<*, *>; (ea.key as String).compareTo(eb.key as String) }
        2 -> Comparisons.compareValues((a as SortableEntry).sortKey, (b as SortableEntry).sortKey)
        3 -> Comparisons.compareValues((a as com.velvalix.app.model.BcspProductLine).lastUpdated, (b as com.velvalix.app.model.BcspProductLine).lastUpdated)
        // The arguments are swapped, so the highest promotionLevel comes first: levels 1 and 3 put
        // the level-3 leaflet ahead.
        4 -> Comparisons.compareValues((b as com.velvalix.app.model.LeafletRepresentation).promotionLevel, (a as com.velvalix.app.model.LeafletRepresentation).promotionLevel)
        // Names are lowercased with Locale.ROOT, so "aldi" and "Aldi" tie. A leaflet with no
        // advertiser or no name yields a null key.
        5 -> { val fa = (a as com.velvalix.app.model.FavoritesAdapterItem.Leaflet).flight; val fb = (b as com.velvalix.app.model.FavoritesAdapterItem.Leaflet).flight; Comparisons.compareValues(fa.advertiser?.name?.lowercase(java.util.Locale.ROOT), fb.advertiser?.name?.lowercase(java.util.Locale.ROOT)) }
        // Earliest end date first; leaflets without dates go last
        6 -> { val fa = (a as com.velvalix.app.model.FavoritesAdapterItem.Leaflet).flight; val fb = (b as com.velvalix.app.model.FavoritesAdapterItem.Leaflet).flight; Comparisons.compareValues(fa.flightsProvider?.flightList?.minOfOrNull { it.validTo as java.util.Date } ?: java.util.Date(Long.MAX_VALUE), fb.flightsProvider?.flightList?.minOfOrNull { it.validTo as java.util.Date } ?: java.util.Date(Long.MAX_VALUE)) }
        // Latest start date first; leaflets without dates go last
        7 -> { val fa = (a as com.velvalix.app.model.FavoritesAdapterItem.Leaflet).flight; val fb = (b as com.velvalix.app.model.FavoritesAdapterItem.Leaflet).flight; Comparisons.compareValues(fb.flightsProvider?.flightList?.maxOfOrNull { it.validFrom as java.util.Date } ?: java.util.Date(Long.MIN_VALUE), fa.flightsProvider?.flightList?.maxOfOrNull { it.validFrom as java.util.Date } ?: java.util.Date(Long.MIN_VALUE)) }
        // Uses the same key as kind 5 with the arguments swapped, giving reverse alphabetical
        // order.
        8 -> { val fa = (a as com.velvalix.app.model.FavoritesAdapterItem.Leaflet).flight; val fb = (b as com.velvalix.app.model.FavoritesAdapterItem.Leaflet).flight; Comparisons.compareValues(fb.advertiser?.name?.lowercase(java.util.Locale.ROOT), fa.advertiser?.name?.lowercase(java.util.Locale.ROOT)) }
        9 -> Comparisons.compareValues((b as com.velvalix.app.model.LeafletRepresentation).promotionLevel, (a as com.velvalix.app.model.LeafletRepresentation).promotionLevel)
        10 -> Comparisons.compareValues((b as com.velvalix.app.model.LeafletRepresentation).promotionLevel, (a as com.velvalix.app.model.LeafletRepresentation).promotionLevel)
        11 -> Comparisons.compareValues((b as com.velvalix.app.model.LeafletRepresentation).promotionLevel, (a as com.velvalix.app.model.LeafletRepresentation).promotionLevel)
        // The promotion level is read from the suggestion's data, highest first, as in kind 4.
        12 -> Comparisons.compareValues((b as com.velvalix.app.model.SuggestionItem).data.promotionLevel, (a as com.velvalix.app.model.SuggestionItem).data.promotionLevel)
        13 -> Comparisons.compareValues((b as com.velvalix.app.model.LeafletRepresentation).promotionLevel, (a as com.velvalix.app.model.LeafletRepresentation).promotionLevel)
        14 -> Comparisons.compareValues((b as com.velvalix.app.model.LeafletRepresentation).promotionLevel, (a as com.velvalix.app.model.LeafletRepresentation).promotionLevel)
        // Ascending sortOrder, so the item with sortOrder 0 precedes the one with 1.
        15 -> Comparisons.compareValues((a as com.velvalix.app.model.ShoppingListItem).sortOrder, (b as com.velvalix.app.model.ShoppingListItem).sortOrder)
        // The retailer filter's (name, count) pairs, by name.
        16 -> Comparisons.compareValues((a as kotlin.Pair<*, *>).first as String, (b as kotlin.Pair<*, *>).first as String)
        // Each item's data must be a ShoppingListItemCashback, or the cast throws. An item whose
        // cashback is null compares by a null availability.
        17 -> Comparisons.compareValues(((a as com.velvalix.app.model.ShoppingListItem).data as com.velvalix.app.model.ShoppingListItemCashback).cashback?.campaignAvailability, ((b as com.velvalix.app.model.ShoppingListItem).data as com.velvalix.app.model.ShoppingListItemCashback).cashback?.campaignAvailability)
        18 -> Comparisons.compareValues((a as com.velvalix.app.model.ShoppingListItem).sortOrder, (b as com.velvalix.app.model.ShoppingListItem).sortOrder)
        // Newest time first, with ties broken by key ascending. Times 5 and 9 give Long.compare(9,
        // 5) = 1, so the time-9 entry comes first. Equal times fall back to key order.
        19 -> { val ta = a as TimedEntry; val tb = b as TimedEntry; if (tb.time == ta.time) ta.key.compareTo(tb.key) else java.lang.Long.compare(tb.time, ta.time) }
        // Swapped arguments put the view with the higher elevation first, so z 8 precedes z 2.
        20 -> Comparisons.compareValues((b as View).z, (a as View).z)
        // Topmost view first. For tops 100 and 40 the result is 60, which places the view at 40
        // first.
        21 -> (a as View).top - (b as View).top
        22 -> {
            val fa = a as com.velvalix.app.model.FavoriteItem
            val ref = fa.referencedEntity
            val fb = b as com.velvalix.app.model.FavoriteItem
            // Items with a referenced name sort after items without one, and two unnamed items
            // tie.
            when {
                // Both names are uppercased with the app's default locale before comparing, so
                // case differences don't change the order.
                ref?.name != null && fb.referencedEntity?.name != null -> fa.referencedEntity!!.name!!.uppercase(com.velvalix.app.LocalConfig.DEFAULT_LOCALE).compareTo(fb.referencedEntity!!.name!!.uppercase(com.velvalix.app.LocalConfig.DEFAULT_LOCALE))
                // Only a has a name here, so it returns 1 and sorts after the unnamed b.
                ref?.name != null -> 1
                fb.referencedEntity?.name != null -> -1
                else -> 0
            }
        }
        // Compares uppercased search terms first. Only when they are equal does it compare zip
        // codes, so two "milk" alerts order by zipCode.
        23 -> with(a as com.velvalix.app.model.SearchSubscription){ val s1 = searchTerm.uppercase(com.velvalix.app.LocalConfig.DEFAULT_LOCALE).compareTo((b as com.velvalix.app.model.SearchSubscription).searchTerm.uppercase(com.velvalix.app.LocalConfig.DEFAULT_LOCALE)); if (s1 == 0) zipCode.compareTo(b.zipCode) else s1 }
        24 -> Comparisons.compareValues((a as RankedEntry).rank, (b as RankedEntry).rank)
        // Ascending index by subtraction: indices 7 and 3 give 4, so index 3 comes first.
        25 -> (a as IndexedEntry).index - (b as IndexedEntry).index
        26 -> Comparisons.compareValues((a as ScoredEntry).score, (b as ScoredEntry).score)
        // Category names are compared as they are, with no case folding, unlike kinds 33 to 36.
        27 -> Comparisons.compareValues((a as com.velvalix.app.model.Category).name, (b as com.velvalix.app.model.Category).name)
        28 -> Comparisons.compareValues((a as com.velvalix.app.model.Category).name, (b as com.velvalix.app.model.Category).name)
        // Log files by name, plain String order ("log10" before "log2").
        29 -> (a as java.io.File).name.compareTo((b as java.io.File).name)
        // Shopping-list items: newest first (30), by start of validity (31), by end of validity (32).
        30 -> Comparisons.compareValues((b as com.velvalix.app.model.ShoppingListItem).createdOn, (a as com.velvalix.app.model.ShoppingListItem).createdOn)
        // period returns null for data that is not an offer, leaflet or campaign, and a missing
        // offer gives a null date. Either way the key is null here.
        31 -> Comparisons.compareValues(period(a)?.first, period(b)?.first)
        // Orders by the end of validity. Items with the same data shapes as kind 31 also yield
        // null keys here.
        32 -> Comparisons.compareValues(period(a)?.second, period(b)?.second)
        // Advertisers by name, ignoring case (the retailer choice's alphabet sections).
        33 -> Comparisons.compareValues((a as com.velvalix.app.model.Advertiser).name?.lowercase(java.util.Locale.ROOT), (b as com.velvalix.app.model.Advertiser).name?.lowercase(java.util.Locale.ROOT))
        // Followed retailers by advertiser name, ignoring case.
        34 -> Comparisons.compareValues((a as com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser).advertiser?.name?.lowercase(java.util.Locale.ROOT), (b as com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser).advertiser?.name?.lowercase(java.util.Locale.ROOT))
        // Keyword alerts by their subscription's search term, ignoring case (as kind 23).
        35 -> Comparisons.compareValues((a as com.velvalix.app.model.manip.OffersForSearchSubscription).searchSubscription?.searchTerm?.uppercase(com.velvalix.app.LocalConfig.DEFAULT_LOCALE), (b as com.velvalix.app.model.manip.OffersForSearchSubscription).searchSubscription?.searchTerm?.uppercase(com.velvalix.app.LocalConfig.DEFAULT_LOCALE))
        // Filter sheet items (retailers, industries) by name, ignoring case.
        36 -> Comparisons.compareValues((a as com.velvalix.app.model.FilterItem).name.lowercase(java.util.Locale.ROOT), (b as com.velvalix.app.model.FilterItem).name.lowercase(java.util.Locale.ROOT))
        else -> Comparisons.compareValues((a as com.velvalix.app.model.Category).name, (b as com.velvalix.app.model.Category).name)
    }

    /** The validity period of a shopping-list item's offer, leaflet or campaign. */
    private fun period(item: Any): kotlin.Pair<java.util.Date?, java.util.Date?>? = when (val data = (item as com.velvalix.app.model.ShoppingListItem).data) {
        is com.velvalix.app.model.ShoppingListItemOffer -> kotlin.Pair(data.offer?.validFrom, data.offer?.validTo)
        is com.velvalix.app.model.ShoppingListItemLeaflet -> kotlin.Pair(data.leaflet?.validFrom, data.leaflet?.validTo)
        is com.velvalix.app.model.ShoppingListItemLeafletCampaign -> kotlin.Pair(data.adCollection?.validFrom, data.adCollection?.validTo)
        else -> null
    }
}
