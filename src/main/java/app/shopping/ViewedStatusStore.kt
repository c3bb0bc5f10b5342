/*
 * Records when leaflet flights, offers and cashbacks were viewed, keeping id-to-timestamp maps in
 * memory with one PreferenceStore per kind. Each persist method wipes its store and rewrites the
 * map as an indexed list plus a count, dropping entries older than 180 days. Marking a flight
 * records it once, persists it and posts an event. Marking offers only updates the in-memory map
 * and posts an event.
 */
package app.shopping

import Tg.d_2
import app.core.PreferenceStore
import app.navigation.FavoriteChangedEvent
import app.navigation.FavoritesChangedEvent
import app.util.Strings
import android.content.Context
import android.text.TextUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ViewedStatusStore(
    context: Context
) {
    val leafletPrefs: PreferenceStore
    val offersPrefs: PreferenceStore
    val cashbackPrefs: PreferenceStore
    val leafletFlightTimes = HashMap<Int, Long>()
    val offerTimes = HashMap<Int, Long>()
    val cashbackTimes = HashMap<Int, Long>()

    init {
        val leafletName = if (TextUtils.isEmpty("viewed_status_repository")) {
            context.packageName
        } else {
            "viewed_status_repository"
        }
        leafletPrefs = PreferenceStore(context, leafletName, 0, false)
        val offersName = if (TextUtils.isEmpty("viewed_offers_status_repository")) {
            context.packageName
        } else {
            "viewed_offers_status_repository"
        }
        offersPrefs = PreferenceStore(context, offersName, 0, false)
        val cashbackName = if (TextUtils.isEmpty("viewed_cashback_status_repository")) {
            context.packageName
        } else {
            "viewed_cashback_status_repository"
        }
        cashbackPrefs = PreferenceStore(context, cashbackName, 0, false)
    }

    /**
     * Writes surviving entries at consecutive indices from 0, so the stored count always equals
     * the number written, with no gaps. For example, three entries with the middle one 200 days
     * old are written at indices 0 and 1 with a count of 2. Old entries are left in cashbackTimes.
     */
    fun persistCashbackStatus() {
        cashbackPrefs.editor().clear().apply()
        var i = 0
        for ((key, value) in cashbackTimes) {
            // Only entries from the last 180 days are kept
            if (value >= System.currentTimeMillis() - TimeUnit.DAYS.toMillis(180L)) {
                cashbackPrefs.putInt(key, Strings.withIndex(i, "cashback_id_"))
                val timestampKey = "cashback_timestamp_$i"
                cashbackPrefs.putLong(timestampKey, value)
                i++
            }
        }
        cashbackPrefs.putInt(i, "cashbacks_count")
        if (!cashbackPrefs.autoApply) {
            cashbackPrefs.editor().apply()
        }
    }

    /**
     * Uses the same indexed layout as the cashback store, with leaflet_flight_ keys and
     * leaflet_flights_count.
     */
    fun persistLeafletFlightStatus() {
        leafletPrefs.editor().clear().apply()
        var i = 0
        for ((key, value) in leafletFlightTimes) {
            // Only entries from the last 180 days are kept
            if (value >= System.currentTimeMillis() - TimeUnit.DAYS.toMillis(180L)) {
                leafletPrefs.putInt(key, Strings.withIndex(i, "leaflet_flight_id_"))
                val timestampKey = "leaflet_flight_timestamp_$i"
                leafletPrefs.putLong(timestampKey, value)
                i++
            }
        }
        leafletPrefs.putInt(i, "leaflet_flights_count")
        if (!leafletPrefs.autoApply) {
            leafletPrefs.editor().apply()
        }
    }

    fun markLeafletFlightViewed(flightId: Int) {
        // Only the first view of a flight is recorded; a repeat returns without changing the time,
        // persisting or posting an event.
        if (leafletFlightTimes.containsKey(flightId)) return
        leafletFlightTimes[flightId] = System.currentTimeMillis()
        persistLeafletFlightStatus()
        d_2.b().e(FavoritesChangedEvent())
    }

    fun markOffersViewed(offerIds: ArrayList<Number>) {
        // Unlike flights, each call overwrites the time, so the latest view wins, and nothing is
        // persisted. One FavoriteChangedEvent is posted per call, even for an empty list.
        for (id in offerIds) {
            offerTimes[id.toInt()] = System.currentTimeMillis()
        }
        d_2.b().e(FavoriteChangedEvent())
    }
}
