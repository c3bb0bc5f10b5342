/*
 * A one-argument Kotlin function whose $r8$classId chooses among five handlers for a
 * RetailerFeedPresenter2. Id 0 groups a ResultsContainer's offers by the activity's categories,
 * builds a RetailerFeedAdapter styled from the activity's RetailerFeed with fixed fallbacks, and
 * sets it on the RecyclerView. Id 1 shows a Throwable as the error state, and id 2 stores the
 * favorite flag and refreshes the options menu. Id 3 and any other id log a Throwable with code
 * 100 or 101 and the advertiser's name. Each handler acts only while a view is attached and
 * returns Unit.INSTANCE.
 */
package app.presenter2;

import androidx.recyclerview.widget.RecyclerView;

import camera.processing.ActivityBinding;
import app.dispatch.DispatchingCallback;
import app.leaflet.RetailerFeedAdapter;
import app.ui.RetailerFeedCallbacks;
import app.ui.RetailerFeedView;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedCategory;
import com.velvalix.app.model.RetailerFeedOffer;
import com.velvalix.app.model.RetailerFeedOffersForCategory;
import com.velvalix.app.ui.RetailerFeedActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulActivity;

import java.util.ArrayList;
import java.util.List;

public final class RetailerFeedCallback extends Lambda implements Function1 {
    public final int $r8$classId;
    public final RetailerFeedPresenter2 f$0;

    public RetailerFeedCallback(RetailerFeedPresenter2 retailerFeedPresenter2, int i) {
        super(1);
        this.$r8$classId = i;
        this.f$0 = retailerFeedPresenter2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                ResultsContainer resultsContainer = (ResultsContainer) obj;
                RetailerFeedPresenter2 retailerFeedPresenter2 = this.f$0;
                if (retailerFeedPresenter2.view != null) {
                    // A null results list leaves the activity unchanged, and no adapter is built.
                    List results = resultsContainer.getResults();
                    if (results != null) {
                        RetailerFeedView retailerFeedView = (RetailerFeedView) retailerFeedPresenter2.view;
                        if (retailerFeedView != null) {
                            ya.x_2 imageLoader = ((APIClient) retailerFeedPresenter2.apiClient).assetsImageLoader;
                            RetailerFeedActivity retailerFeedActivity = (RetailerFeedActivity) retailerFeedView;
                            // items is replaced on every call, so a second result set rebuilds the
                            // groups instead of appending to them.
                            retailerFeedActivity.items = new ArrayList();
                            List categories = retailerFeedActivity.categories;
                            // Without categories, items stays empty and the adapter gets no
                            // groups.
                            if (categories != null) {
                                for (Object categoryItem : categories) {
                                    RetailerFeedCategory retailerFeedCategory = (RetailerFeedCategory) categoryItem;
                                    ArrayList arrayList = retailerFeedActivity.items;
                                    if (arrayList != null) {
                                        ArrayList offers = new ArrayList();
                                        // Each category scans all results and keeps offers whose
                                        // category is equal by Intrinsics.areEqual. Groups follow
                                        // category order, and an offer matching no category is
                                        // dropped. Example: offers A(x), B(y) and C(x) with
                                        // categories x and y give x:[A, C] and y:[B].
                                        for (Object offer : (Iterable) results) {
                                            if (Intrinsics.areEqual(((RetailerFeedOffer) offer).getCategory(),
                                                    retailerFeedCategory.getCategory())) {
                                                offers.add(offer);
                                            }
                                        }
                                        arrayList.add(new RetailerFeedOffersForCategory(retailerFeedCategory, offers));
                                    }
                                }
                            }
                            ArrayList items = retailerFeedActivity.items;
                            Intrinsics.checkNotNull(items);
                            RetailerFeedAdapter retailerFeedAdapter = new RetailerFeedAdapter(imageLoader, items);
                            RetailerFeed retailerFeed = retailerFeedActivity.feed;
                            if (retailerFeed != null) {
                                retailerFeed.getBackgroundColor();
                            }
                            RetailerFeed retailerFeed2 = retailerFeedActivity.feed;
                            String textColor = retailerFeed2 != null ? retailerFeed2.getTextColor() : null;
                            // With no feed or no text color, the adapter gets #ffffff.
                            retailerFeedAdapter.setTextColor(textColor != null ? textColor : "#ffffff");
                            RetailerFeed retailerFeed3 = retailerFeedActivity.feed;
                            if (retailerFeed3 != null) {
                                retailerFeed3.getBadgeColor();
                            }
                            RetailerFeed retailerFeed4 = retailerFeedActivity.feed;
                            if (retailerFeed4 != null) {
                                retailerFeed4.getBadgeBackgroundColor();
                            }
                            RetailerFeed retailerFeed5 = retailerFeedActivity.feed;
                            String badgeTextColor = retailerFeed5 != null ? retailerFeed5.getBadgeTextColor() : null;
                            // The bubble text color falls back to #4a4a4a in the same way.
                            retailerFeedAdapter.setBubbleTextColor(badgeTextColor != null ? badgeTextColor : "#4a4a4a");
                            RetailerFeed retailerFeed6 = retailerFeedActivity.feed;
                            String badgeText = retailerFeed6 != null ? retailerFeed6.getBadgeText() : null;
                            // Missing badge text falls back to a string resource of the activity.
                            retailerFeedAdapter.setBubbleText(badgeText != null ? badgeText : retailerFeedActivity.getString(2132018029));
                            RetailerFeed retailerFeed7 = retailerFeedActivity.feed;
                            retailerFeedAdapter.setThemingOptions(retailerFeed7 != null ? retailerFeed7.getThemingOption() : null);
                            RetailerFeed retailerFeed8 = retailerFeedActivity.feed;
                            String disclaimer = retailerFeed8 != null ? retailerFeed8.getDisclaimer() : null;
                            // A null disclaimer becomes an empty label rather than null.
                            retailerFeedAdapter.setLabel(disclaimer != null ? disclaimer : "");
                            RetailerFeed retailerFeed9 = retailerFeedActivity.feed;
                            Boolean hideTaxShippingNotes = retailerFeed9 != null ? retailerFeed9.getHideTaxShippingNotes() : null;
                            // Both flags default to false when the feed or the value is missing;
                            // the favorite setting comes from getOfferDirectLinkout.
                            retailerFeedAdapter.setHideShipping(hideTaxShippingNotes != null ? hideTaxShippingNotes.booleanValue() : false);
                            RetailerFeed retailerFeed10 = retailerFeedActivity.feed;
                            Boolean offerDirectLinkout = retailerFeed10 != null ? retailerFeed10.getOfferDirectLinkout() : null;
                            retailerFeedAdapter.setFavoriteEnabled(offerDirectLinkout != null ? offerDirectLinkout.booleanValue() : false);
                            // Layout mode, image width limit and spacing come from the activity
                            // itself, and the spacing callback also receives the results list.
                            retailerFeedAdapter.setLayoutMode(retailerFeedActivity.columnCount);
                            retailerFeedAdapter.setLimitImageWidth(retailerFeedActivity.isTabletWidth());
                            retailerFeedAdapter.setSpacing(new DispatchingCallback(retailerFeedActivity, 23, results));
                            retailerFeedAdapter.setListener(new RetailerFeedCallbacks(retailerFeedActivity));
                            // The adapter is stored on the activity before it is attached to the
                            // RecyclerView.
                            retailerFeedActivity.adapter = retailerFeedAdapter;
                            ActivityBinding vb = retailerFeedActivity.vb;
                            // vb must be set before results arrive, or Kotlin's
                            // uninitialized-property exception is thrown and the adapter is never
                            // attached.
                            if (vb == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            ((RecyclerView) vb.recyclerView).setAdapter(retailerFeedAdapter);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                Object attachedView = this.f$0.view;
                if (attachedView != null) {
                    ((StatefulActivity) (RetailerFeedView) attachedView).setStateError(th);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean isFavorite = (Boolean) obj;
                RetailerFeedView retailerFeedView2 = (RetailerFeedView) this.f$0.view;
                if (retailerFeedView2 != null) {
                    // A null Boolean throws here; invalidateOptionsMenu makes Android prepare the
                    // options menu again so the new flag can be applied.
                    Intrinsics.checkNotNull(isFavorite);
                    RetailerFeedActivity retailerFeedActivity2 = (RetailerFeedActivity) retailerFeedView2;
                    retailerFeedActivity2.isFavorite = isFavorite.booleanValue();
                    retailerFeedActivity2.invalidateOptionsMenu();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable th2 = (Throwable) obj;
                RetailerFeedPresenter2 retailerFeedPresenter22 = this.f$0;
                RetailerFeedView retailerFeedView3 = (RetailerFeedView) retailerFeedPresenter22.view;
                if (retailerFeedView3 != null) {
                    RetailerFeed feed = retailerFeedPresenter22.retailerFeed;
                    // The feed and its advertiser must be present or checkNotNull throws, and a
                    // null advertiser name is logged as an empty string.
                    Intrinsics.checkNotNull(feed);
                    Advertiser advertiser = feed.getAdvertiser();
                    Intrinsics.checkNotNull(advertiser);
                    String name = advertiser.getName();
                    String advertiserName = name == null ? "" : name;
                    ((RetailerFeedActivity) retailerFeedView3).logError(100, advertiserName, th2);
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable th3 = (Throwable) obj;
                RetailerFeedPresenter2 retailerFeedPresenter23 = this.f$0;
                RetailerFeedView retailerFeedView4 = (RetailerFeedView) retailerFeedPresenter23.view;
                if (retailerFeedView4 != null) {
                    RetailerFeed feed2 = retailerFeedPresenter23.retailerFeed;
                    Intrinsics.checkNotNull(feed2);
                    Advertiser advertiser2 = feed2.getAdvertiser();
                    Intrinsics.checkNotNull(advertiser2);
                    String name2 = advertiser2.getName();
                    String advertiserName2 = name2 == null ? "" : name2;
                    ((RetailerFeedActivity) retailerFeedView4).logError(101, advertiserName2, th3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
