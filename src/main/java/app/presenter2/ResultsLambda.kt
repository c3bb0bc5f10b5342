/*
 * Turns one class into many single-argument functions. Each companion instance fixes a caseIndex,
 * and invoke casts its untyped argument to the type that case expects. Depending on the case, it
 * then calls LoggerHolder.logger, tests a FavoritesAdapterItem subtype, labels a TCFVendor,
 * unwraps a ResultsContainer, or merges an array of parallel results into a SearchResultsState or
 * SearchResultsState2. Callers use the shared companion instances wherever a Function1 is needed.
 * An argument of the wrong type fails at the leading cast with ClassCastException before any other
 * work is done.
 */
package app.presenter2

import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.AdvertiserFlightCollection
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.FavoritesAdapterItem
import com.velvalix.app.model.Flight
import com.velvalix.app.model.Industry
import com.velvalix.app.model.LeafletRepresentation
import com.velvalix.app.model.Offer
import com.velvalix.app.model.ResultsContainer
import com.velvalix.app.model.RetailerFeed
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import app.logging.LoggerHolder
import kotlin.jvm.internal.Lambda

/** Shared single-argument lambda; the behaviour is picked by [caseIndex]. */
@Suppress("UNCHECKED_CAST")
class ResultsLambda(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
  /**
   * The when is an expression, so every branch's last value becomes the Any? result. Logging and
   * no-op branches yield whatever the logger call returns or Unit, so callers of those cases
   * should not rely on the result.
   */
  override fun invoke(p1: Any?): Any? = when (caseIndex) {
    0 -> {
      // The cast only checks the argument's type; the Throwable itself is not handed to the logger
      // call below.
      p1 as Throwable
      with(LoggerHolder.logger) {
        logVerbose()
      }
    }

    // Builds a label from the vendor's name followed by its id in brackets, for example a vendor
    // with name Foo and id 7 gives "Foo [7]".
    1 -> { p1 as TCFVendor
      "${p1.name} [${p1.id}]"
    }

    // Ignores the argument entirely and returns Unit, so any input type is accepted here.
    2 -> {  }

    3 -> {
      p1 as Throwable
      with(LoggerHolder.logger) {
        resetAll()
      }
    }

    4 -> {  }

    5 -> {
      p1 as Throwable
      with(LoggerHolder.logger) {
        resetAll()
      }
    }

    // Returns true for the Leaflet and EmptyRetailers subtypes and false for every other
    // FavoritesAdapterItem.
    6 -> { p1 as FavoritesAdapterItem
      p1 is FavoritesAdapterItem.Leaflet || p1 is FavoritesAdapterItem.EmptyRetailers
    }

    7 -> {
      p1 as Throwable
      with(LoggerHolder.logger) {
        logVerbose()
      }
    }

    // Cases 8 through 11 share this body and are true only for Leaflet; case 12 below accepts the
    // same two subtypes as case 6.
    8 -> { p1 as FavoritesAdapterItem
      (p1 is FavoritesAdapterItem.Leaflet)
    }

    9 -> { p1 as FavoritesAdapterItem
      (p1 is FavoritesAdapterItem.Leaflet)
    }

    10 -> { p1 as FavoritesAdapterItem
      (p1 is FavoritesAdapterItem.Leaflet)
    }

    11 -> { p1 as FavoritesAdapterItem
      (p1 is FavoritesAdapterItem.Leaflet)
    }

    12 -> { p1 as FavoritesAdapterItem
      (p1 is FavoritesAdapterItem.EmptyRetailers || p1 is FavoritesAdapterItem.Leaflet)
    }

    13 -> {
      p1 as Throwable
      with(LoggerHolder.logger) {
        logVerbose()
      }
    }

    // Returns the container's results unchanged, which may be null if the container holds none;
    // cases 19 to 22 and the else branch repeat this.
    14 -> { p1 as ResultsContainer<*>
      p1.results
    }

    15 -> {
      p1 as Throwable
      with(LoggerHolder.logger) {
        logVerbose()
      }
    }

    16 -> {
      p1 as Throwable
      with(LoggerHolder.logger) {
        resetAll()
      }
    }

    17 -> {
      p1 as Throwable
      with(LoggerHolder.logger) {
        resetAll()
      }
    }

    // Combines the six parallel request results into one state object
    18 -> { p1 as Array<Any?>
      // The array must hold at least six entries in this order, or indexing throws. The list
      // entries are filtered with filterIsInstance, so elements of other types are dropped
      // silently. For example, [adA, flightB] at index 0 yields leaflets [adA]. A null entry fails
      // its cast instead of becoming an empty list.
      val k1_ = SearchResultsState()
      (k1_).leaflets = p1[0].let { (it as List<*>).filterIsInstance<AdCollection>() }
      (k1_).stores = p1[1].let { (it as List<*>).filterIsInstance<LeafletRepresentation>() }
      (k1_).results = p1[2].let { it as ResultsContainer<RetailerFeed> }
      (k1_).advertisers = p1[3].let { (it as List<*>).filterIsInstance<Cashback>() }
      (k1_).brochures = p1[4].let { (it as List<*>).filterIsInstance<AdCollection>() }
      (k1_).filters = p1[5].let { (it as ResultsContainer<Industry>).results }
      // The freshly built state is the function's result; nothing else keeps a reference to it.
      k1_
    }

    19 -> { p1 as ResultsContainer<*>
      p1.results
    }

    20 -> { p1 as ResultsContainer<*>
      p1.results
    }

    21 -> { p1 as ResultsContainer<*>
      p1.results
    }

    22 -> { p1 as ResultsContainer<*>
      p1.results
    }

    // Passes only the list's size to the logger, so an empty list logs 0 and the elements
    // themselves are not read.
    23 -> { p1 as List<*>
      with(LoggerHolder.logger) {
        logPrimary(p1.size)
      }
    }

    24 -> {
      p1 as Throwable
      with(LoggerHolder.logger) {
        logVerbose()
      }
    }

    25 -> { p1 as List<*>
      with(LoggerHolder.logger) {
        logPrimary(p1.size)
      }
    }

    26 -> {
      p1 as Throwable
      with(LoggerHolder.logger) {
        logVerbose()
      }
    }

    27 -> {
      p1 as Throwable
      with(LoggerHolder.logger) {
        logWarning()
      }
    }

    // Combines the eight parallel request results into one state object
    28 -> { p1 as Array<Any?>
      // The array needs eight entries. Index 4 is read twice: its results, filtered to Offer,
      // become productList, and its skippedResults become totalCount. If that container's results
      // are null, productList is null rather than empty.
      val v1_ = SearchResultsState2()
      (v1_).flightList = p1[0].let { (it as List<*>).filterIsInstance<AdCollection>() }
      (v1_).retailerFeedList = p1[1].let { (it as List<*>).filterIsInstance<AdCollection>() }
      (v1_).offerList = p1[2].let { (it as List<*>).filterIsInstance<AdCollection>() }
      (v1_).leafletList = p1[3].let { (it as List<*>).filterIsInstance<Flight>() }
      (v1_).productList = p1[4].let { (it as ResultsContainer<*>).results?.filterIsInstance<Offer>() }
      (v1_).totalCount = p1[4].let { (it as ResultsContainer<*>).skippedResults }
      (v1_).receiptList = p1[5].let { (it as List<*>).filterIsInstance<Cashback>() }
      (v1_).resultsContainer = p1[6].let { it as ResultsContainer<AdvertiserFlightCollection> }
      (v1_).extraResultsContainer = p1[7].let { it as ResultsContainer<RetailerFeed> }
      // The returned SearchResultsState2 is the merged result of the eight inputs.
      v1_
    }

    else -> { p1 as ResultsContainer<*>
      // Covers index 29 and any other unmatched caseIndex, including negatives, by unwrapping a
      // ResultsContainer.
      p1.results
    }
  }

  /**
   * Each instance is created once with arity 1, and its caseIndex selects the matching branch of
   * invoke.
   */
  companion object {
    @JvmField
    public val reportErrorEmpty: ResultsLambda = ResultsLambda(1, 0)

    @JvmField
    public val vendorLabel: ResultsLambda = ResultsLambda(1, 1)

    @JvmField
    public val noopArray: ResultsLambda = ResultsLambda(1, 2)

    @JvmField
    public val reportErrorPlain: ResultsLambda = ResultsLambda(1, 3)

    @JvmField
    public val noopArray2: ResultsLambda = ResultsLambda(1, 4)

    @JvmField
    public val reportErrorPlain2: ResultsLambda = ResultsLambda(1, 5)

    @JvmField
    public val isLeafletOrEmpty: ResultsLambda = ResultsLambda(1, 6)

    @JvmField
    public val reportErrorEmpty2: ResultsLambda = ResultsLambda(1, 7)

    @JvmField
    public val isLeaflet: ResultsLambda = ResultsLambda(1, 8)

    @JvmField
    public val isLeaflet2: ResultsLambda = ResultsLambda(1, 9)

    @JvmField
    public val isLeaflet3: ResultsLambda = ResultsLambda(1, 10)

    @JvmField
    public val isLeaflet4: ResultsLambda = ResultsLambda(1, 11)

    @JvmField
    public val isEmptyOrLeaflet: ResultsLambda = ResultsLambda(1, 12)

    @JvmField
    public val reportErrorEmpty3: ResultsLambda = ResultsLambda(1, 13)

    @JvmField
    public val containerResultsOne: ResultsLambda = ResultsLambda(1, 14)

    @JvmField
    public val reportErrorEmpty4: ResultsLambda = ResultsLambda(1, 15)

    @JvmField
    public val reportErrorPlain3: ResultsLambda = ResultsLambda(1, 16)

    @JvmField
    public val reportErrorPlain4: ResultsLambda = ResultsLambda(1, 17)

    @JvmField
    public val buildSearchResults: ResultsLambda = ResultsLambda(1, 18)

    @JvmField
    public val containerResultsTwo: ResultsLambda = ResultsLambda(1, 19)

    @JvmField
    public val containerResultsThree: ResultsLambda = ResultsLambda(1, 20)

    @JvmField
    public val containerResultsFour: ResultsLambda = ResultsLambda(1, 21)

    @JvmField
    public val containerResultsFive: ResultsLambda = ResultsLambda(1, 22)

    @JvmField
    public val logListSize: ResultsLambda = ResultsLambda(1, 23)

    @JvmField
    public val reportErrorEmpty5: ResultsLambda = ResultsLambda(1, 24)

    @JvmField
    public val logListSize2: ResultsLambda = ResultsLambda(1, 25)

    @JvmField
    public val reportErrorEmpty6: ResultsLambda = ResultsLambda(1, 26)

    @JvmField
    public val reportErrorJ: ResultsLambda = ResultsLambda(1, 27)

    @JvmField
    public val buildFlightResults: ResultsLambda = ResultsLambda(1, 28)

    /**
     * This instance reaches invoke through the else branch, since no case is numbered 29.
     */
    @JvmField
    public val containerResultsSix: ResultsLambda = ResultsLambda(1, 29)
  }
}
