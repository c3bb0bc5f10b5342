/*
 * Sorts many unrelated kinds of objects with one Comparator class. The integer passed to the
 * constructor is stored in sortKind, and on every compare call it picks one branch of a switch.
 * That branch casts both arguments to the type it expects and orders them by its own keys. A
 * caller must pair a kind with elements of the matching type, or the casts throw
 * ClassCastException. Kinds 0 to 28 have their own branches; every other value falls to the
 * default, which orders Views by their layout params. The only state is the final sortKind, so one
 * instance can be reused across sorts.
 */
package app.ui;

import android.net.wifi.ScanResult;
import android.view.View;

import airship.sync.Advertiser2;
import app.automation.triggers.EventProcessResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.nlp.network.request.wifi.WifiInfo;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.ImageMetaData;
import com.velvalix.app.model.ImageMetaDataContainer;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedImage;
import com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser;
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;

import app.frequency.storage.ConstraintTimestampRow;
import lists.ListEntry;
import lists.RankedItem;
import ordering.SortItem;
import kotlin.comparisons.ComparisonsKt;
import v1.IndexedEntry;
import v1.ItemLayoutParams;
import views.ViewInsetsHelper;
import views.ViewTagStore;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public final class MultiSortComparator implements Comparator {
    /**
     * Set once in the constructor and read on every compare, so a given instance always applies
     * the same ordering.
     */
    public final int sortKind;

    /**
     * Accepts any int without checking; a value outside 0 to 28 selects the default View branch
     * instead of failing.
     */
    public MultiSortComparator(int i) {
        this.sortKind = i;
    }

    /**
     * Branches that use ComparisonsKt.compareValues inherit its null rule, where a null key sorts
     * before any non-null key. Branches that pass obj2 before obj produce descending order.
     */
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKind) {
            case 0:
                // Ascending by category name; cases 2 and 3 apply this same ordering.
                return ComparisonsKt.compareValues(((Category) obj).getName(), ((Category) obj2).getName());
            case 1:
                // Ascending by display full name, with a null name placed first by compareValues.
                return ComparisonsKt.compareValues(((Offer) obj).getDisplayFullName(), ((Offer) obj2).getDisplayFullName());
            case 2:
                return ComparisonsKt.compareValues(((Category) obj).getName(), ((Category) obj2).getName());
            case 3:
                return ComparisonsKt.compareValues(((Category) obj).getName(), ((Category) obj2).getName());
            case 4:
                // The arguments are swapped so higher promotion levels come first, and a null
                // level, which compareValues ranks lowest, ends up last.
                return ComparisonsKt.compareValues(((LeafletRepresentation) obj2).getPromotionLevel(), ((LeafletRepresentation) obj).getPromotionLevel());
            case 5: {
                // Orders leaflets by the height of their first image, missing heights count as 1.0
                LeafletRepresentation leafletRepresentation = (LeafletRepresentation) obj;
                // The first image's metadata comes from getLeafletImageMetadata for a RetailerFeed
                // and from getMainLeafletImages for a Flight. Any other LeafletRepresentation, or
                // a null container or list, yields no metadata.
                LeafletRepresentation leafletRepresentation2 = (LeafletRepresentation) obj2;
                ImageMetaData firstMetaData;
                if (leafletRepresentation instanceof RetailerFeed) {
                    ImageMetaDataContainer leafletImageMetadata = ((RetailerFeed) leafletRepresentation).getLeafletImageMetadata();
                    List<ImageMetaData> metadata;
                    if (leafletImageMetadata != null && (metadata = leafletImageMetadata.getMetadata()) != null) {
                        // Takes element 0 without a size check, so a non-null metadata list must
                        // hold at least one entry.
                        firstMetaData = metadata.get(0);
                    } else {
                        firstMetaData = null;
                    }
                } else {
                    ImageMetaDataContainer mainLeafletImages;
                    List<ImageMetaData> metadata;
                    if (leafletRepresentation instanceof Flight && (mainLeafletImages = ((Flight) leafletRepresentation).getMainLeafletImages()) != null && (metadata = mainLeafletImages.getMetadata()) != null) {
                        firstMetaData = metadata.get(0);
                    } else {
                        firstMetaData = null;
                    }
                }
                // Performs the same lookup for the second argument with nested checks; starting at
                // null covers every path that finds nothing.
                ImageMetaData secondMetaData = null;
                if (leafletRepresentation2 instanceof RetailerFeed) {
                    ImageMetaDataContainer leafletImageMetadata = ((RetailerFeed) leafletRepresentation2).getLeafletImageMetadata();
                    if (leafletImageMetadata != null) {
                        List<ImageMetaData> metadata = leafletImageMetadata.getMetadata();
                        if (metadata != null) {
                            secondMetaData = metadata.get(0);
                        }
                    }
                } else if (leafletRepresentation2 instanceof Flight) {
                    ImageMetaDataContainer mainLeafletImages = ((Flight) leafletRepresentation2).getMainLeafletImages();
                    if (mainLeafletImages != null) {
                        List<ImageMetaData> metadata = mainLeafletImages.getMetadata();
                        if (metadata != null) {
                            secondMetaData = metadata.get(0);
                        }
                    }
                }
                Double height;
                double firstHeight;
                // Missing metadata or a missing height falls back to 1.0. For example, heights
                // 600.0 and none compare as 600.0 against 1.0, so the leaflet without a height
                // sorts first.
                if (firstMetaData != null && (height = firstMetaData.getHeight()) != null) {
                    firstHeight = height;
                } else {
                    firstHeight = 1.0d;
                }
                double secondHeight = 1.0d;
                if (secondMetaData != null) {
                    Double height2 = secondMetaData.getHeight();
                    if (height2 != null) {
                        secondHeight = height2;
                    }
                }
                // Ascending, so leaflets with shorter first images come first.
                return Double.compare(firstHeight, secondHeight);
            }
            case 6: {
                // Orders leaflets by aspect ratio times height of their first image
                LeafletRepresentation leafletRepresentation3 = (LeafletRepresentation) obj;
                // Uses the same metadata lookup as case 5; only the key computed from it differs.
                LeafletRepresentation leafletRepresentation4 = (LeafletRepresentation) obj2;
                ImageMetaData firstMetaData;
                if (leafletRepresentation3 instanceof RetailerFeed) {
                    ImageMetaDataContainer leafletImageMetadata = ((RetailerFeed) leafletRepresentation3).getLeafletImageMetadata();
                    List<ImageMetaData> metadata;
                    if (leafletImageMetadata != null && (metadata = leafletImageMetadata.getMetadata()) != null) {
                        firstMetaData = metadata.get(0);
                    } else {
                        firstMetaData = null;
                    }
                } else {
                    ImageMetaDataContainer mainLeafletImages;
                    List<ImageMetaData> metadata;
                    if (leafletRepresentation3 instanceof Flight && (mainLeafletImages = ((Flight) leafletRepresentation3).getMainLeafletImages()) != null && (metadata = mainLeafletImages.getMetadata()) != null) {
                        firstMetaData = metadata.get(0);
                    } else {
                        firstMetaData = null;
                    }
                }
                ImageMetaData secondMetaData = null;
                if (leafletRepresentation4 instanceof RetailerFeed) {
                    ImageMetaDataContainer leafletImageMetadata = ((RetailerFeed) leafletRepresentation4).getLeafletImageMetadata();
                    if (leafletImageMetadata != null) {
                        List<ImageMetaData> metadata = leafletImageMetadata.getMetadata();
                        if (metadata != null) {
                            secondMetaData = metadata.get(0);
                        }
                    }
                } else if (leafletRepresentation4 instanceof Flight) {
                    ImageMetaDataContainer mainLeafletImages = ((Flight) leafletRepresentation4).getMainLeafletImages();
                    if (mainLeafletImages != null) {
                        List<ImageMetaData> metadata = mainLeafletImages.getMetadata();
                        if (metadata != null) {
                            secondMetaData = metadata.get(0);
                        }
                    }
                }
                Double aspectRatio;
                double firstSize;
                // The size is aspect ratio times height. Height defaults to 1.0 when only the
                // ratio is known, and the whole size defaults to 1.0 when the ratio is missing.
                // For example, ratio 0.75 with height 800.0 gives 600.0, while ratio 0.75 with no
                // height gives 0.75.
                if (firstMetaData != null && (aspectRatio = firstMetaData.getAspectRatio()) != null) {
                    double ratio = aspectRatio;
                    Double height = firstMetaData.getHeight();
                    firstSize = ratio * (height != null ? height.doubleValue() : 1.0d);
                } else {
                    firstSize = 1.0d;
                }
                // Computes the same product for the second side in another order: start at 1.0,
                // replace it with the height if present, then multiply by the ratio. The result
                // follows the first side's rule.
                double secondSize = 1.0d;
                if (secondMetaData != null) {
                    Double aspectRatio2 = secondMetaData.getAspectRatio();
                    if (aspectRatio2 != null) {
                        double ratio = aspectRatio2;
                        Double height = secondMetaData.getHeight();
                        if (height != null) {
                            secondSize = height;
                        }
                        secondSize *= ratio;
                    }
                }
                // The != test returns 0 for 0.0 against -0.0, which Double.compare alone would
                // order with -0.0 first. Otherwise the order is ascending by size.
                return firstSize != secondSize ? Double.compare(firstSize, secondSize) : 0;
            }
            case 7:
                // Same descending promotion-level order as case 4.
                return ComparisonsKt.compareValues(((LeafletRepresentation) obj2).getPromotionLevel(), ((LeafletRepresentation) obj).getPromotionLevel());
            case 8: {
                // Orders leaflets by the height of their first image, missing heights count as 1.0
                LeafletRepresentation leafletRepresentation5 = (LeafletRepresentation) obj;
                // Identical to case 5: ascending by first-image height, with 1.0 as the fallback.
                LeafletRepresentation leafletRepresentation6 = (LeafletRepresentation) obj2;
                ImageMetaData firstMetaData;
                if (leafletRepresentation5 instanceof RetailerFeed) {
                    ImageMetaDataContainer leafletImageMetadata = ((RetailerFeed) leafletRepresentation5).getLeafletImageMetadata();
                    List<ImageMetaData> metadata;
                    if (leafletImageMetadata != null && (metadata = leafletImageMetadata.getMetadata()) != null) {
                        firstMetaData = metadata.get(0);
                    } else {
                        firstMetaData = null;
                    }
                } else {
                    ImageMetaDataContainer mainLeafletImages;
                    List<ImageMetaData> metadata;
                    if (leafletRepresentation5 instanceof Flight && (mainLeafletImages = ((Flight) leafletRepresentation5).getMainLeafletImages()) != null && (metadata = mainLeafletImages.getMetadata()) != null) {
                        firstMetaData = metadata.get(0);
                    } else {
                        firstMetaData = null;
                    }
                }
                ImageMetaData secondMetaData = null;
                if (leafletRepresentation6 instanceof RetailerFeed) {
                    ImageMetaDataContainer leafletImageMetadata = ((RetailerFeed) leafletRepresentation6).getLeafletImageMetadata();
                    if (leafletImageMetadata != null) {
                        List<ImageMetaData> metadata = leafletImageMetadata.getMetadata();
                        if (metadata != null) {
                            secondMetaData = metadata.get(0);
                        }
                    }
                } else if (leafletRepresentation6 instanceof Flight) {
                    ImageMetaDataContainer mainLeafletImages = ((Flight) leafletRepresentation6).getMainLeafletImages();
                    if (mainLeafletImages != null) {
                        List<ImageMetaData> metadata = mainLeafletImages.getMetadata();
                        if (metadata != null) {
                            secondMetaData = metadata.get(0);
                        }
                    }
                }
                Double height;
                double firstHeight;
                if (firstMetaData != null && (height = firstMetaData.getHeight()) != null) {
                    firstHeight = height;
                } else {
                    firstHeight = 1.0d;
                }
                double secondHeight = 1.0d;
                if (secondMetaData != null) {
                    Double height2 = secondMetaData.getHeight();
                    if (height2 != null) {
                        secondHeight = height2;
                    }
                }
                return Double.compare(firstHeight, secondHeight);
            }
            case 9: {
                // Orders leaflets by aspect ratio times height of their first image
                LeafletRepresentation leafletRepresentation7 = (LeafletRepresentation) obj;
                // Identical to case 6: ascending by aspect ratio times height, with the same
                // fallbacks.
                LeafletRepresentation leafletRepresentation8 = (LeafletRepresentation) obj2;
                ImageMetaData firstMetaData;
                if (leafletRepresentation7 instanceof RetailerFeed) {
                    ImageMetaDataContainer leafletImageMetadata = ((RetailerFeed) leafletRepresentation7).getLeafletImageMetadata();
                    List<ImageMetaData> metadata;
                    if (leafletImageMetadata != null && (metadata = leafletImageMetadata.getMetadata()) != null) {
                        firstMetaData = metadata.get(0);
                    } else {
                        firstMetaData = null;
                    }
                } else {
                    ImageMetaDataContainer mainLeafletImages;
                    List<ImageMetaData> metadata;
                    if (leafletRepresentation7 instanceof Flight && (mainLeafletImages = ((Flight) leafletRepresentation7).getMainLeafletImages()) != null && (metadata = mainLeafletImages.getMetadata()) != null) {
                        firstMetaData = metadata.get(0);
                    } else {
                        firstMetaData = null;
                    }
                }
                ImageMetaData secondMetaData = null;
                if (leafletRepresentation8 instanceof RetailerFeed) {
                    ImageMetaDataContainer leafletImageMetadata = ((RetailerFeed) leafletRepresentation8).getLeafletImageMetadata();
                    if (leafletImageMetadata != null) {
                        List<ImageMetaData> metadata = leafletImageMetadata.getMetadata();
                        if (metadata != null) {
                            secondMetaData = metadata.get(0);
                        }
                    }
                } else if (leafletRepresentation8 instanceof Flight) {
                    ImageMetaDataContainer mainLeafletImages = ((Flight) leafletRepresentation8).getMainLeafletImages();
                    if (mainLeafletImages != null) {
                        List<ImageMetaData> metadata = mainLeafletImages.getMetadata();
                        if (metadata != null) {
                            secondMetaData = metadata.get(0);
                        }
                    }
                }
                Double aspectRatio;
                double firstSize;
                if (firstMetaData != null && (aspectRatio = firstMetaData.getAspectRatio()) != null) {
                    double ratio = aspectRatio;
                    Double height = firstMetaData.getHeight();
                    firstSize = ratio * (height != null ? height.doubleValue() : 1.0d);
                } else {
                    firstSize = 1.0d;
                }
                double secondSize = 1.0d;
                if (secondMetaData != null) {
                    Double aspectRatio2 = secondMetaData.getAspectRatio();
                    if (aspectRatio2 != null) {
                        double ratio = aspectRatio2;
                        Double height = secondMetaData.getHeight();
                        if (height != null) {
                            secondSize = height;
                        }
                        secondSize *= ratio;
                    }
                }
                return firstSize != secondSize ? Double.compare(firstSize, secondSize) : 0;
            }
            case 10:
                // Ascending by the priority field.
                return ComparisonsKt.compareValues(((EventProcessResult) obj).priority, ((EventProcessResult) obj2).priority);
            case 11:
                return ComparisonsKt.compareValues(((Advertiser2) obj).state.value, ((Advertiser2) obj2).state.value);
            case 12:
                // Natural ordering; both elements must implement Comparable and be comparable with
                // each other.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 13:
                // Descending by confidence through subtraction: confidences 80 and 30 give 30 - 80
                // = -50, so the 80 entry comes first.
                return ((DetectedActivity) obj2).getConfidence() - ((DetectedActivity) obj).getConfidence();
            case 14:
                ScanResult scanResult = (ScanResult) obj;
                ScanResult scanResult2 = (ScanResult) obj2;
                // Ascending by timestamp. The long difference is reduced to -1 or 1 because
                // compare returns int, and casting a large gap directly could lose its sign.
                long j = scanResult.timestamp - scanResult2.timestamp;
                if (j != 0) {
                    return j > 0 ? 1 : -1;
                }
                // Ties on timestamp fall to signal level, ascending. For example, -70 against -50
                // gives -20, so the weaker -70 result comes first. Further ties compare BSSID,
                // then SSID, as strings.
                int i = scanResult.level - scanResult2.level;
                if (i != 0) {
                    return i;
                }
                // BSSID and SSID are dereferenced directly, so both must be non-null whenever this
                // line is reached.
                int bssidCompare = scanResult.BSSID.compareTo(scanResult2.BSSID);
                return bssidCompare == 0 ? scanResult.SSID.compareTo(scanResult2.SSID) : bssidCompare;
            case 15:
                Advertiser advertiser = ((FlightsForFavoriteAdvertiser) obj).getAdvertiser();
                String otherName = null;
                String name;
                // Names are lower-cased with LocalConfig.DEFAULT_LOCALE so the order ignores case:
                // "alpha" and "Beta" compare as "alpha" and "beta". A missing advertiser or name
                // leaves null, which compareValues sorts first.
                if (advertiser == null || (name = advertiser.getName()) == null) {
                    name = null;
                } else {
                    Locale locale = LocalConfig.DEFAULT_LOCALE;
                    name = name.toLowerCase(locale);
                }
                Advertiser advertiser2 = ((FlightsForFavoriteAdvertiser) obj2).getAdvertiser();
                if (advertiser2 != null) {
                    String name2 = advertiser2.getName();
                    if (name2 != null) {
                        Locale locale2 = LocalConfig.DEFAULT_LOCALE;
                        otherName = name2.toLowerCase(locale2);
                    }
                }
                return ComparisonsKt.compareValues(name, otherName);
            case 16:
                return Long.compare(((ConstraintTimestampRow) obj).timeStamp, ((ConstraintTimestampRow) obj2).timeStamp);
            case 17:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewTagStore.tags;
                // Higher elevation comes first: elevations 8.0 and 2.0 return -1, and equal
                // elevations return 0.
                float elevation = ViewInsetsHelper.getElevation(view);
                float elevation2 = ViewInsetsHelper.getElevation(view2);
                if (elevation > elevation2) {
                    return -1;
                }
                return elevation < elevation2 ? 1 : 0;
            case 18:
                // Ascending by order, computed by subtraction.
                return ((SortItem) obj).order - ((SortItem) obj2).order;
            case 19:
                // Ascending by rank, computed by subtraction.
                return ((RankedItem) obj).rank - ((RankedItem) obj2).rank;
            case 20:
                ListEntry listEntry = (ListEntry) obj;
                ListEntry listEntry2 = (ListEntry) obj2;
                // Checked first: entries with a non-null recyclerView come before entries without
                // one.
                if ((listEntry.recyclerView == null) != (listEntry2.recyclerView == null)) {
                    return listEntry.recyclerView == null ? 1 : -1;
                }
                // Among entries that match on recyclerView, pinned ones come first.
                if (listEntry.pinned != listEntry2.pinned) {
                    return !listEntry.pinned ? 1 : -1;
                }
                // Then by position descending, since the first argument's position is subtracted.
                // Positions 3 and 7 give 7 - 3 = 4, so the position 7 entry sorts first. Equal
                // positions fall back to order ascending.
                int position = listEntry2.position - listEntry.position;
                return position != 0 ? position : listEntry.order - listEntry2.order;
            case 21:
                // Ascending by the c field; case 22 does the same for TCFSpecialFeature, and case
                // 23 uses the b field of TCFStack.
                return ComparisonsKt.compareValues(((TCFPurpose) obj).c, ((TCFPurpose) obj2).c);
            case 22:
                return ComparisonsKt.compareValues(((TCFSpecialFeature) obj).c, ((TCFSpecialFeature) obj2).c);
            case 23:
                return ComparisonsKt.compareValues(((TCFStack) obj).b, ((TCFStack) obj2).b);
            case 24:
                // Parses both strings as ints so numeric text sorts by value: "9" and "10" put 9
                // before 10, where plain string order would put "10" first. Text that is not an
                // int makes parseInt throw NumberFormatException.
                return ComparisonsKt.compareValues(Integer.parseInt((String) obj), Integer.parseInt((String) obj2));
            case 25:
                // Ascending by the location request's interval, so the shortest interval comes
                // first; getLocationRequest is dereferenced, so it must return non-null.
                return Long.compare(((RequestLocationUpdatesRequest) obj).getLocationRequest().getInterval(), ((RequestLocationUpdatesRequest) obj2).getLocationRequest().getInterval());
            case 26:
                WifiInfo wifiInfo = (WifiInfo) obj;
                WifiInfo wifiInfo2 = (WifiInfo) obj2;
                // Tolerates nulls. Two nulls are equal, and a non-null entry sorts before a null
                // one: a null first argument skips to return 1, and a null second argument returns
                // -1.
                if (wifiInfo == null && wifiInfo2 == null) {
                    return 0;
                }
                if (wifiInfo != null) {
                    // Non-null entries sort by time descending, then by rssi descending. Times 200
                    // and 100 give -1, so the newer entry comes first; equal times with rssi -40
                    // and -60 also give -1.
                    if (wifiInfo2 == null || wifiInfo.getTime() > wifiInfo2.getTime() || (wifiInfo.getTime() == wifiInfo2.getTime() && wifiInfo.getRssi() > wifiInfo2.getRssi())) {
                        return -1;
                    }
                    // Only identical time and rssi return 0; every remaining case means the second
                    // argument ranks higher, and it reaches return 1.
                    if (wifiInfo.getTime() == wifiInfo2.getTime() && wifiInfo.getRssi() == wifiInfo2.getRssi()) {
                        return 0;
                    }
                }
                return 1;
            case 27:
                Long l = (Long) obj;
                Long l2 = (Long) obj2;
                // Unboxes both values, so neither may be null; Long.compare also avoids the
                // overflow that subtracting longs could hit.
                return Long.compare(l, l2);
            case 28:
                // Ascending by index, computed by subtraction.
                return ((IndexedEntry) obj).index - ((IndexedEntry) obj2).index;
            default:
                // Default branch for every sortKind outside 0 to 28. It casts each View's layout
                // params to ItemLayoutParams, so both views must carry that type.
                ItemLayoutParams itemLayoutParams = (ItemLayoutParams) ((View) obj).getLayoutParams();
                ItemLayoutParams itemLayoutParams2 = (ItemLayoutParams) ((View) obj2).getLayoutParams();
                // Full-span items sort after all others regardless of order; within the same span
                // kind, lower order comes first.
                if (itemLayoutParams.fullSpan != itemLayoutParams2.fullSpan) {
                    return itemLayoutParams.fullSpan ? 1 : -1;
                }
                return itemLayoutParams.order - itemLayoutParams2.order;
        }
    }
}
