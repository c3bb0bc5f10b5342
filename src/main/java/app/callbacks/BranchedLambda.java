/*
 * Runs one of thirty callback bodies. The body is picked by the branch number fixed at
 * construction, and it acts on the captured receiver and argument plus the single input passed to
 * invoke. The three fields are final and never change after construction, but several branches
 * change state on the presenters, views, preferences and repositories they are handed. Each branch
 * casts input, receiver and argument to its own types, so a caller must pair a branch with
 * matching objects or invoke fails with a ClassCastException. Branches 6 to 10 return a new form
 * state built from the input; every other branch returns Unit.INSTANCE.
 */
package app.callbacks;

import Aa.J_2;
import Aa.w_2;

import Ab.A_2;
import Ab.o_2;

import Cd.b_2;
import Cd.g_2;

import E.S_2;

import F0.p_2;

import kotlin.text.StringsKt;

import Ia.r_2;

import Lf.h_2;
import Lf.n_2;

import Ma.O_2;
import Ma.Q0_2;
import Ma.p1_2;

import Na.H_2;

import Oa.i_2;
import Oa.k;

import app.ui.i1_2;

import android.location.Address;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import presentation.StatefulView;
import presentation.StatefulActivity;

import databinding.CashbackDetailsBinding;
import databinding.CashbackReceiptBinding;
import app.binding.ConstraintItemBinding;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.maps.model.LatLng;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdCollectionReference;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.InviteFriendsPromoCode;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.OfferReference;
import app.ui.ResourceId;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser;
import com.velvalix.app.model.manip.LocationDetailsInfo;
import com.velvalix.app.model.manip.OffersForSearchSubscription;
import com.velvalix.app.provider.FlightsProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.AvailableStoresPartView;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.InviteFriendsActivity;
import com.velvalix.app.ui.LocationSetMapActivity;
import com.velvalix.app.ui.PromoCodeRedeemActivity;
import com.velvalix.app.ui.ShoppingListDetailsFragment;
import com.urbanairship.json.JsonValue;
import com.usercentrics.sdk.UsercentricsReadyStatus;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;

import errors.ApiException;

import app.modules.PlatformUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.support.G_2;
import app.support.T3_2;

import kotlin.Unit;

import app.navigation.RefreshEvent;

import mf.j;

import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.FavoritesPresenter;
import presenters.FavoritesSyncCallback;
import app.presenter2.WrappedAction;
import app.presenter2.InviteFriendsPresenter;
import app.presenter2.DispatchingConsumer;
import app.presenter2.FrontPageImageUpdater;
import app.presenter2.LeafletPagePresenter;
import app.presenter2.LeafletPageObserver;
import app.presenter2.LocationSetPresenter;
import app.presenter2.BarcodeScanCallback;
import app.presenter2.LambdaConsumer;
import app.presenter2.CallbackDispatcher;
import app.presenter2.OfferDetailsFragment;
import app.presenter2.OfferReferenceLeafletHandler;
import app.presenter2.PromoCodeRedeemPresenter;
import app.presenter2.FunctionConsumer;
import app.presenter2.ShoppingListPresenter;
import app.presenter2.ShoppingListDetailsPresenter;
import app.presenter2.FavoritesUpdate;

import network.ApiClient;

import app.shopping.ConsentManager;
import com.velvalix.app.repository.GlobalPrefsRepository;
import app.shopping.LocationRepository;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import app.shopping.AppPreferences;
import app.prefs.PreferenceStore;

import app.ui.CashbackDetailsCallback;
import app.ui.CashbackDetailsClickListener;
import app.ui.FavoritesFragment;
import app.ui.ScanOfferDialogFragment;
import app.ui.NotificationReminderSheet;
import views.ShoppingListsViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * A Kotlin lambda of arity one whose behaviour is set entirely by the three final fields below;
 * nothing in it stops the same instance from being invoked more than once.
 */
public final class BranchedLambda extends Lambda implements Function1 {
    /**
     * Picks the case in invoke: values 0 to 28 select a numbered case, and any other value,
     * negative ones included, selects the default case.
     */
    public final int branch;
    /**
     * The object the selected branch works on, such as a presenter, view or repository; it is
     * typed only by the cast inside that case.
     */
    public final Object receiver;
    /**
     * A second captured value used alongside the receiver; branches 15 and 28 cast it to a type
     * they then test for null, so null is accepted there.
     */
    public final Object argument;

    /**
     * The constructor takes the receiver first and the branch second, unlike the field order, so
     * callers must pass the branch number as the middle argument.
     */
    public BranchedLambda(Object receiver, int branch, Object argument) {
        // super(1) records arity one for Kotlin's Lambda base class, matching the single input of
        // invoke.
        super(1);
        this.branch = branch;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        // Every case ends in a return, so no case falls through into the next one.
        switch (branch) {
            case 0: {
                Throwable error = (Throwable) input;
                // checkNotNullParameter throws a NullPointerException naming the parameter when
                // the input is null, so a null throwable stops the branch here; several later
                // branches open with the same check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                g_2 consentSaver = (g_2) this.receiver;
                // The fixed message and the throwable are passed to c on the saver's b field
                // before the consents data is touched.
                consentSaver.b.c("Failed while trying to save consents", error);
                SaveConsentsData consentsData = (SaveConsentsData) this.argument;
                // The consents data captured as argument is paired with the same saver in a new
                // b_2, with null in the third slot, and handed to a on the saver's a field.
                b_2 retry = new b_2(consentSaver, consentsData, null);
                consentSaver.a.a(retry);
                return Unit.INSTANCE;
            }

            case 1: {
                // The throwable goes three ways in order: first to the receiver A_2, then to h on
                // the producer's d field with false, then to the handler with each element that j
                // still yields.
                Throwable error = (Throwable) input;
                ((A_2) this.receiver).invoke(error);
                w_2 producer = (w_2) this.argument;
                ((h_2) producer.d).h(error, false);
                // Hand every element still pending after the close to the handler
                Unit delivered;
                // delivered is cleared at the top of every pass and set only when an element went
                // to the handler, so the loop stops at the first pass that delivers nothing.
                Unit unit;
                do {
                    Object element = ((h_2) producer.d).j();
                    // A j result that is an n_2 instance is treated like null, and either one ends
                    // the loop. Example: j yields e1, e2 and then an n_2 value, so p_2.a receives
                    // (e1, error) and (e2, error) and the loop exits on the third pass.
                    boolean failed = element instanceof n_2;
                    delivered = null;
                    if (failed) {
                        element = null;
                    }
                    unit = Unit.INSTANCE;
                    if (element != null) {
                        p_2.a.invoke(element, error);
                        delivered = unit;
                    }
                } while (delivered != null);
                // unit holds Unit.INSTANCE after any pass, so this branch returns the same value
                // as the others.
                return unit;
            }

            case 2: {
                List list = (List) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                // Branches 2 and 3 share one receiver type and both post to its dispatcher a.
                // Branch 2 forwards the loaded list with the i1_2 callback; branch 3 forwards only
                // the aa.d_2 callback.
                sd.d_2 dispatcher = ((Fd.b_2) this.receiver).a;
                i1_2 callback = (i1_2) this.argument;
                // The callback and the list are wrapped together in J_2 with tag 3 and passed to
                // b, so the list reaches the callback only through that object.
                dispatcher.b(new J_2(callback, 3, list));
                return Unit.INSTANCE;
            }

            case 3: {
                // The throwable is checked for null and then dropped: only the callback, wrapped
                // in o_2 with tag 4, reaches the dispatcher, so no error details are passed on.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) input, "it");
                sd.d_2 dispatcher = ((Fd.b_2) this.receiver).a;
                aa.d_2 callback = (aa.d_2) this.argument;
                dispatcher.b(new o_2(4, callback));
                return Unit.INSTANCE;
            }

            case 4: {
                // The Unit input is only null-checked; every value used here comes from the
                // settings a of the captured Kd.c_2.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) input, "it");
                Md.b_2 settings = ((Kd.c_2) this.argument).a;
                String identifier = settings.d;
                // Both d and e of the settings must be set by now. checkNotNull throws a
                // NullPointerException if either is null, before the receiver sees anything.
                kotlin.jvm.internal.Intrinsics.checkNotNull(identifier);
                UsercentricsLocation location = settings.e;
                kotlin.jvm.internal.Intrinsics.checkNotNull(location);
                Od.a_2 result = new Od.a_2(identifier, location);
                ((oc.b_2) this.receiver).invoke(result);
                return Unit.INSTANCE;
            }

            case 5: {
                // The cause is not read. For any throwable, the argument is passed to
                // removeCallbacks on the receiver's c field.
                Throwable cause = (Throwable) input;
                ((Kf.d_2) this.receiver).c.removeCallbacks((H.e_2) this.argument);
                return Unit.INSTANCE;
            }

            case 6: {
                Ia.o_2 parentState = (Ia.o_2) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentState, "parentState");
                // The receiver's l maps the captured Ia.o_2, and that result goes to c on the
                // incoming parent state; c's return value is what this branch returns.
                return parentState.c(((Ma.p_2) this.receiver).l((Ia.o_2) this.argument));
            }

            case 7: {
                Ia.p_2 previous = (Ia.p_2) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previous, "it");
                String key = ((H_2) this.receiver).a;
                // The argument is wrapped with JsonValue.Q and paired with the receiver's key a in
                // an lf.h_2 entry.
                JsonValue value = JsonValue.Q(this.argument);
                lf.h_2 entry = new lf.h_2(key, value);
                // mf.w_2.h combines the previous map a with that entry, and its result is wrapped
                // in a new Ia.p_2 that becomes the return value.
                Map map = mf.w_2.h(previous.a, entry);
                return new Ia.p_2(map);
            }

            case 8: {
                Ia.o_2 form = (Ia.o_2) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form, "form");
                Ia.n_2 fieldState = (Ia.n_2) this.receiver;
                String identifier = fieldState.a;
                O_2 model = (O_2) this.argument;
                // getClass() on the model throws a NullPointerException if the argument is null,
                // before any field is read.
                model.getClass();
                Set selection = fieldState.d;
                int size = selection.size();
                // The selection is valid when its size lies in the inclusive range q to r, or when
                // it is empty and p is false. Example with q 1 and r 3: size 2 is valid and size 4
                // is not; size 0 fails the range but passes when p is false and fails when p is
                // true.
                boolean withinRange = size <= model.r && model.q <= size;
                boolean optionalEmpty = size == 0 && !model.p;
                boolean isValid = withinRange || optionalEmpty;
                // The selection set, the field identifier and the validity result go into an
                // Oa.f_2 that is passed to c on the form, and c's result is returned.
                return form.c(new Oa.f_2(selection, identifier, isValid));
            }

            case 9: {
                Ia.o_2 form = (Ia.o_2) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form, "form");
                r_2 fieldState = (r_2) this.receiver;
                String identifier = fieldState.a;
                JsonValue value = fieldState.b;
                Q0_2 model = (Q0_2) this.argument;
                // The value counts as valid when it is present or when p on the model is false.
                // Example: a null value with p true gives false, a null value with p false gives
                // true, and any non-null value gives true.
                boolean isValid = value != null || !model.p;
                Oa.a_2 attributes = model.q;
                JsonValue extra = fieldState.c;
                // Besides the validity result, the model's q attributes and the field's extra c go
                // with the identifier and value into the i_2 passed to c.
                return form.c(new i_2(identifier, value, isValid, attributes, extra));
            }

            case 10: {
                Ia.o_2 state = (Ia.o_2) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                p1_2 model = (p1_2) this.receiver;
                String identifier = model.r;
                boolean required = model.u;
                String text = (String) this.argument;
                // Required text must be non-empty, while text that is not required is valid even
                // when empty. Example: with u true, "" gives false and "abc" gives true; with u
                // false, both give true.
                boolean isRequiredValid = !required || text.length() > 0;
                String currentText = (String) this.argument;
                // An empty string yields a null value rather than an empty JsonValue, so a blank
                // field puts no value into the k built below.
                JsonValue value = currentText.length() > 0 ? JsonValue.Q(currentText) : null;
                Oa.a_2 attributes = model.t;
                // The k holds the identifier, the raw text, the validity flag, the model's t
                // attributes and the possibly null value, and is passed to c on the state.
                return state.c(new k(identifier, text, isRequiredValid, attributes, value));
            }

            case 11: {
                ResultsContainer container = (ResultsContainer) input;
                CashbackDetailsActivity view = (CashbackDetailsActivity) ((CashbackDetailsPresenter) this.receiver).view;
                // When the presenter has no view attached, nothing is done and the loaded
                // container is dropped.
                if (view != null) {
                    Location location = ((LocationData) this.argument).getLocation();
                    List results = container.getResults();
                    // A null result list throws a NullPointerException here, so the container must
                    // carry a list even when it has no stores.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(results);
                    int totalResults = container.getTotalResults();
                    CashbackDetailsActivity activity = (CashbackDetailsActivity) view;
                    // The location comes from the captured LocationData, and a null location is
                    // rejected here before the binding is touched.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "currentLocation");
                    H1_2 binding = activity.binding;
                    // A binding that was never set throws UninitializedPropertyAccessException
                    // naming vb; the throw null after it is not reached.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    AvailableStoresPartView storesView = (AvailableStoresPartView) ((CashbackDetailsBinding) binding.b).availableStores;
                    Cashback cashback = activity.cashback;
                    String workflowState = cashback != null ? cashback.getWorkflowState() : null;
                    String offlineState = Cashback.Companion.getWS_OFFLINE();
                    // Starts as true and is cleared only when all of these hold: the workflow
                    // state does not pass StringsKt.equals against the offline state, the redeem limit is
                    // missing or not exactly 0, and the campaign availability is non-zero. A null
                    // cashback always leaves it true, because the availability test fails for it.
                    boolean notRedeemable = true;
                    if (!StringsKt.equals(workflowState, offlineState, true)) {
                        Cashback current = activity.cashback;
                        Integer userRedeemLimit;
                        if (current == null || (userRedeemLimit = current.getUserRedeemLimit()) == null
                                || userRedeemLimit.intValue() != 0) {
                            Cashback latest = activity.cashback;
                            if ((latest != null ? Integer.valueOf(latest.getCampaignAvailability()) : null) != null) {
                                Cashback campaign = activity.cashback;
                                if (campaign == null || campaign.getCampaignAvailability() != 0) {
                                    notRedeemable = false;
                                }
                            }
                        }
                    }
                    // With no stores, the section is set to View.GONE (8). Otherwise it is set to
                    // View.VISIBLE (0) and filled.
                    if (((Collection) results).isEmpty()) {
                        storesView.setVisibility(8);
                    } else {
                        storesView.setVisibility(0);
                        // The redeemable flag worked out above only chooses between the two title
                        // strings; the store list and the listeners are set the same way for both.
                        String title = activity.getResources().getString(notRedeemable ? 2132018243 : 2132018241);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(title);
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // The current location is stored on the view as a LatLng before
                        // updateStores is called with the total count and the result list.
                        storesView.currentLocation = new LatLng(latitude, longitude);
                        ((TextView) storesView.getBinding().title).setText(title);
                        storesView.updateStores(totalResults, results);
                        // The section click listener and the per-store callback are both bound to
                        // the activity with tag 0, and they are set again on every non-empty load.
                        storesView.setClickListener(new CashbackDetailsClickListener(activity, 0));
                        storesView.storeClickListener = new CashbackDetailsCallback(activity, 0)::onItem;
                    }
                }
                return Unit.INSTANCE;
            }

            case 12: {
                // The input has three parts: a is the favorites list, b the advertisers, and c a
                // ResultsContainer of retailer feeds. When a is empty, b and c are not read.
                lf.m_2 loaded = (lf.m_2) input;
                boolean empty = ((List) loaded.a).isEmpty();
                mf.r_2 emptyList = mf.r_2.a;
                FavoritesPresenter presenter = (FavoritesPresenter) this.receiver;
                // An empty favorites list shows the empty state and skips filtering, merging and
                // leaflet loading. It still falls through to the sync request, the load time and
                // setStateContent below.
                if (empty) {
                    FavoritesFragment view = (FavoritesFragment) presenter.view;
                    if (view != null) {
                        view.showEmptyState();
                    }
                } else {
                    // leafletList and filterList both point at the same list object, so a change
                    // made through either one is seen through the other.
                    presenter.leafletList = presenter.filterList = (List) loaded.a;
                    presenter.loadingEnabled = false;
                    Object second = loaded.b;
                    // checkNotNullExpressionValue throws if the second part is null, since the
                    // advertisers are iterated right after.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(second, "<get-second>(...)");
                    Iterable advertisers = (Iterable) second;
                    // Keep only the advertisers that are not among the favorites
                    ArrayList otherAdvertisers = new ArrayList<>();
                    nextAdvertiser:
                    for (Object element : advertisers) {
                        Advertiser advertiser = (Advertiser) element;
                        List favorites = presenter.filterList;
                        if (favorites != null) {
                            Iterable favoriteItems = (Iterable) favorites;
                            if (!(favoriteItems instanceof Collection) || !((Collection) favoriteItems).isEmpty()) {
                                for (FlightsForFavoriteAdvertiser favorite : (Iterable<FlightsForFavoriteAdvertiser>) favoriteItems) {
                                    Advertiser favoriteAdvertiser = favorite.getAdvertiser();
                                    // Native ids are compared as ints, and a favorite with a null
                                    // advertiser matches nothing. Example: favorites for ids 4 and
                                    // 9 with advertisers 4, 7 and 9 leave only advertiser 7. A
                                    // null or empty filterList keeps every advertiser.
                                    if (favoriteAdvertiser != null
                                            && favoriteAdvertiser.getNativeId() == advertiser.getNativeId()) {
                                        continue nextAdvertiser;
                                    }
                                }
                            }
                        }
                        otherAdvertisers.add(element);
                    }
                    // The remaining advertisers are ordered by j.J with S_2(11), and that ordered
                    // list is what FavoritesUpdate receives below.
                    List sortedAdvertisers = j.J(otherAdvertisers, new S_2(11));
                    // Attach each retailer feed to the flights of the matching favorite advertiser
                    List feeds = ((ResultsContainer) loaded.c).getResults();
                    // A null feed list skips the merge and leaves the flight lists as they are.
                    if (feeds != null) {
                        for (RetailerFeed feed : (List<RetailerFeed>) feeds) {
                            List favorites = presenter.filterList;
                            if (favorites != null) {
                                Iterator iterator = ((Iterable) favorites).iterator();
                                Object match;
                                // match is reset to null on each pass and then holds the feed
                                // advertiser's id boxed as an Integer. The loop ends with match
                                // holding the first favorite whose id equals it, or null when none
                                // does.
                                while (true) {
                                    boolean hasNext = iterator.hasNext();
                                    match = null;
                                    if (!hasNext) {
                                        break;
                                    }
                                    Object candidate = iterator.next();
                                    Advertiser advertiser = ((FlightsForFavoriteAdvertiser) candidate).getAdvertiser();
                                    Integer favoriteId = advertiser != null ? Integer.valueOf(advertiser.getNativeId())
                                            : null;
                                    Advertiser feedAdvertiser = feed.getAdvertiser();
                                    if (feedAdvertiser != null) {
                                        match = feedAdvertiser.getNativeId();
                                    }
                                    // areEqual is true when both ids are null, so a feed with no
                                    // advertiser is attached to the first favorite whose
                                    // advertiser is null.
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(favoriteId, match)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                FlightsForFavoriteAdvertiser favorite = (FlightsForFavoriteAdvertiser) match;
                                // A feed with no matching favorite, or whose favorite has no
                                // provider or flight list, is not attached anywhere.
                                if (favorite != null) {
                                    FlightsProvider flightsProvider = favorite.getFlightsProvider();
                                    if (flightsProvider != null) {
                                        List<LeafletRepresentation> flightList = flightsProvider.getFlightList();
                                        if (flightList != null) {
                                            // The feed is added into the favorite's own flight
                                            // list, so the spread-leaflet scan below also iterates
                                            // it.
                                            flightList.add(feed);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    List favorites = presenter.filterList;
                    RefreshEvent listener = (RefreshEvent) this.argument;
                    // FavoritesUpdate holds the presenter, the ordered advertisers and the
                    // listener from the argument; every path below either invokes this object or
                    // wraps it.
                    FavoritesUpdate showFavorites = new FavoritesUpdate(presenter, sortedAdvertisers, listener);
                    Collection favoriteCollection = (Collection) favorites;
                    if (favoriteCollection != null && !favoriteCollection.isEmpty()) {
                        // Load the offers of every spread leaflet before showing the favorites
                        ArrayList requests = new ArrayList<>();
                        for (FlightsForFavoriteAdvertiser favorite : (Iterable<FlightsForFavoriteAdvertiser>) favorites) {
                            FlightsProvider flightsProvider = favorite.getFlightsProvider();
                            List<LeafletRepresentation> flightList;
                            Object favoriteRequests;
                            if (flightsProvider != null && (flightList = flightsProvider.getFlightList()) != null) {
                                ArrayList spreadLeaflets = new ArrayList<>();
                                for (Object flight : flightList) {
                                    // Only flights whose spread flag equals Boolean.TRUE are
                                    // taken, so false and null both skip.
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(((LeafletRepresentation) flight).getSpreadLeaflet(), Boolean.TRUE)) {
                                        spreadLeaflets.add(flight);
                                    }
                                }
                                // collectionSizeOrDefault returns the size for a Collection, so
                                // the list is sized to the exact number of spread leaflets.
                                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(spreadLeaflets, 10);
                                ArrayList leafletRequests = new ArrayList<>(capacity);
                                favoriteRequests = leafletRequests;
                                for (LeafletRepresentation representation : (ArrayList<LeafletRepresentation>) spreadLeaflets) {
                                    ApiClient api = presenter.apiClient;
                                    int id = representation.getId();
                                    // Each spread leaflet id goes to fetchOfferPage with 1 and 0,
                                    // and the request is chained through g and the scheduler from
                                    // ze.b_2.a before handlers are attached.
                                    Le.d_2 request = ((APIClient) api).fetchOfferPage(id, 1, 0).g(if_.f_2.b);
                                    ze.d_2 mainThread = ze.b_2.a();
                                    Le.d_2 observed = new Le.d_2(request, 2, mainThread);
                                    // FrontPageImageUpdater with tag 0 receives the representation
                                    // this request was made for, and L2.o_2(25) goes into the
                                    // outer Le.e_2 that wraps this step.
                                    FrontPageImageUpdater handler = new FrontPageImageUpdater(representation, 0);
                                    FunctionConsumer consumer = new FunctionConsumer(handler, 6);
                                    Le.f_2 withHandler = new Le.f_2(observed, consumer, 0);
                                    L2.o_2 fallback = new L2.o_2(25);
                                    leafletRequests.add(new Le.e_2(withHandler, fallback, 0));
                                }
                            } else {
                                // A favorite without a provider or flight list contributes the
                                // shared empty list mf.r_2.a.
                                favoriteRequests = emptyList;
                            }
                            // The per-favorite list is passed together with requests to mf.p_2.l,
                            // and requests is the collection checked for emptiness afterwards.
                            mf.p_2.l(requests, (Iterable) favoriteRequests);
                        }
                        // When no favorite has a spread leaflet, nothing is requested and the
                        // favorites are shown straight away.
                        if (requests.isEmpty()) {
                            showFavorites.invoke();
                        } else {
                            L2.o_2 zipper = new L2.o_2(26);
                            // All requests are combined in one Le.d_2 with tag 5 and L2.o_2(26).
                            // showFavorites is wrapped twice, as WrappedAction 0 and 1, in the two
                            // consumers added after it, so the screen update is reachable from
                            // both.
                            Le.d_2 zipped = new Le.d_2(requests, 5, zipper);
                            WrappedAction onLoaded = new WrappedAction(showFavorites, 0);
                            FunctionConsumer loadedConsumer = new FunctionConsumer(onLoaded, 7);
                            Le.e_2 withLoaded = new Le.e_2(zipped, loadedConsumer, 1);
                            WrappedAction onFailed = new WrappedAction(showFavorites, 1);
                            FunctionConsumer failedConsumer = new FunctionConsumer(onFailed, 8);
                            xe.r_2 chain = new Le.e_2(withLoaded, failedConsumer, 0);
                            Z5.e_2 successAction = Ee.d_2.c;
                            h9.a_2 errorAction = Ee.d_2.d;
                            // e starts the chain with the shared Ee.d_2 c and d actions, and this
                            // branch then continues without waiting on the leaflet requests.
                            chain.e(new Ge.b_2(successAction, 1, errorAction));
                        }
                    } else {
                        showFavorites.invoke();
                    }
                }
                // From here on, the steps run for both empty and non-empty favorites.
                APIClient client = (APIClient) presenter.apiClient;
                client.getClass();
                // The sync request is built with newSingleRequest and ApiRequestTask tag 19, with
                // L2.o_2(24) and FavoritesSyncCallback handed to its subscriber. Nothing in this
                // branch reads its outcome.
                He.f_2 sync = client.newSingleRequest(2, false, new ApiRequestTask(client, 19)).g(if_.f_2.b);
                ze.d_2 mainThread = ze.b_2.a();
                xe.a_2 observedSync = new He.f_2(sync, mainThread, 1);
                FavoritesSyncCallback onComplete = new FavoritesSyncCallback(0);
                L2.o_2 onError = new L2.o_2(24);
                observedSync.e(new Ge.b_2(onError, 0, onComplete));
                // The load time uses SystemClock.elapsedRealtime, which counts from boot and is
                // not moved by wall-clock changes, so it suits measuring intervals.
                presenter.lastLoadTime = SystemClock.elapsedRealtime();
                // setStateContent runs on the empty path too, right after showEmptyState was
                // called.
                FavoritesFragment view = (FavoritesFragment) presenter.view;
                if (view != null) {
                    ((StatefulView) view).setStateContent();
                }
                return Unit.INSTANCE;
            }

            case 13: {
                Throwable error = (Throwable) input;
                String name = ((Advertiser) this.argument).getName();
                // A missing advertiser name becomes "", so onError always receives a non-null
                // name. Code 100 goes to the fragment captured as receiver without any
                // attached-view check.
                String advertiserName = name == null ? "" : name;
                ((FavoritesFragment) this.receiver).onError(100, advertiserName, error);
                return Unit.INSTANCE;
            }

            case 14: {
                Throwable error = (Throwable) input;
                // Unlike branch 13, this goes through the presenter's view, does nothing when no
                // view is attached, and passes code 101.
                FavoritesFragment view = (FavoritesFragment) ((FavoritesPresenter) this.receiver).view;
                if (view != null) {
                    String name = ((Advertiser) this.argument).getName();
                    view.onError(101, name == null ? "" : name, error);
                }
                return Unit.INSTANCE;
            }

            case 15: {
                Configuration configuration = (Configuration) input;
                Double mgmBonusAmount = configuration.getMgmBonusAmount();
                InviteFriendsPresenter presenter = (InviteFriendsPresenter) this.receiver;
                // The bonus amount is stored on the presenter even when null; it is checked for
                // null only later, when a view is attached.
                presenter.mgmBonusAmount = mgmBonusAmount;
                InviteFriendsPromoCode promoCode = (InviteFriendsPromoCode) this.argument;
                // With no promo code, only the content state is set from the configured amount. A
                // present code also fills the code text, the buttons and the optional limit row.
                if (promoCode != null) {
                    InviteFriendsActivity view = (InviteFriendsActivity) presenter.view;
                    if (view != null) {
                        // A null bonus amount throws a NullPointerException here, before any view
                        // change.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(mgmBonusAmount);
                        double amount = mgmBonusAmount;
                        String inviteCode = promoCode.getPromoCode();
                        int maxUses = promoCode.getLimit();
                        SignInPresenter userAccountRepository = presenter.locationRepository;
                        // The presenter's locationRepository field supplies hasPayoutHardWarning,
                        // and an unset field throws UninitializedPropertyAccessException naming
                        // mUserAccountRepository.
                        if (userAccountRepository == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                            throw null;
                        }
                        boolean hasPayoutMethod = userAccountRepository.hasPayoutHardWarning();
                        InviteFriendsActivity activity = (InviteFriendsActivity) view;
                        // A null code string is rejected here, before setStateContent runs.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
                        activity.setStateContent(amount);
                        CashbackReceiptBinding codeBinding = activity.binding;
                        // The binding is re-read and re-checked before each use, and each missing
                        // binding throws naming vb.
                        if (codeBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) codeBinding.promoCodeText).setText(inviteCode);
                        CashbackReceiptBinding createBinding = activity.binding;
                        if (createBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        View createButton = (AppCompatButton) createBinding.secondaryButton;
                        // Whenever a code is present, the secondary button is set to GONE (8) and
                        // the primary button to VISIBLE (0).
                        createButton.setVisibility(8);
                        CashbackReceiptBinding shareBinding = activity.binding;
                        if (shareBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((AppCompatButton) shareBinding.primaryButton).setVisibility(0);
                        // The header row is visible only when hasPayoutHardWarning returned false,
                        // and gone when it returned true.
                        CashbackReceiptBinding payoutBinding = activity.binding;
                        if (payoutBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((LinearLayout) payoutBinding.headerLayout).setVisibility(!hasPayoutMethod ? 0 : 8);
                        // The limit row is made visible only for limits up to 100 and is not
                        // hidden otherwise. Example: a limit of 50 shows the row with 50 put into
                        // the format string; a limit of 150 leaves the row as it was.
                        if (maxUses <= 100) {
                            CashbackReceiptBinding limitBinding = activity.binding;
                            if (limitBinding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            ((LinearLayout) limitBinding.bodyLayout).setVisibility(0);
                            CashbackReceiptBinding limitTextBinding = activity.binding;
                            if (limitTextBinding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            String limitText = activity.getString(2132017645, Integer.valueOf(maxUses));
                            ((TextView) limitTextBinding.bodyTitleView).setText(limitText);
                        }
                    }
                } else {
                    InviteFriendsActivity view = (InviteFriendsActivity) presenter.view;
                    if (view != null) {
                        // This path reads the amount from the configuration again rather than from
                        // the stored presenter field, and it fails the same way on null.
                        Double bonusAmount = configuration.getMgmBonusAmount();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bonusAmount);
                        double amount = bonusAmount;
                        ((InviteFriendsActivity) view).setStateContent(amount);
                    }
                }
                return Unit.INSTANCE;
            }

            case 16: {
                Leaflet leaflet = (Leaflet) input;
                LeafletPagePresenter presenter = (LeafletPagePresenter) this.receiver;
                // The loaded leaflet is stored on the presenter before the page lookup, so it is
                // set even when the collection has no references.
                presenter.leaflet = leaflet;
                List<AdCollectionReference> references = ((AdCollection) this.argument).getReferences();
                if (references != null) {
                    AdCollectionReference match = null;
                    // The first reference whose leaflet id equals this leaflet's id wins, and
                    // references with a null leaflet id are skipped.
                    for (AdCollectionReference reference : references) {
                        Integer leafletId = reference.getLeafletId();
                        int id = leaflet.getId();
                        if (leafletId != null && leafletId.intValue() == id) {
                            match = reference;
                            break;
                        }
                    }
                    if (match != null) {
                        Integer pageIndex = match.getPageIndex();
                        // The page index is zero-based and pageNumber one-based, so index 0 gives
                        // page 1 and index 4 gives page 5. A null index sets pageNumber to null,
                        // and no match leaves it unchanged.
                        presenter.pageNumber = pageIndex != null ? Integer.valueOf(pageIndex.intValue() + 1) : null;
                    }
                }
                // startScanIfAllowed is called on every path through this branch, after the page
                // number is settled.
                LeafletPagePresenter.startScanIfAllowed(presenter);
                return Unit.INSTANCE;
            }

            case 17: {
                OfferReference reference = (OfferReference) input;
                LeafletPagePresenter presenter = (LeafletPagePresenter) this.receiver;
                ApiClient api = presenter.apiClient;
                // Without an API client, the offer reference is dropped and nothing is requested.
                if (api != null) {
                    int id = ((Offer) this.argument).getId();
                    APIClient client = (APIClient) api;
                    // The request is built for the captured offer's id with ApiCall tag 7, mapped
                    // through ResultsPostProcessor and ResultMapper, then chained with g and the
                    // scheduler from ze.b_2.a.
                    Le.b_2 request = client.createRequest(2, false, new ApiCall(client, id, 7));
                    ResultsPostProcessor mapper = new ResultsPostProcessor(client, 2);
                    ResultMapper adapter = new ResultMapper(mapper, 14);
                    Le.d_2 subscribed = new Le.f_2(request, adapter, 0).g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.r_2 observed = new Le.d_2(subscribed, 2, mainThread);
                    // The success handler gets the presenter and the OfferReference that came in
                    // as input, and the error handler gets the presenter with tag 7.
                    OfferReferenceLeafletHandler onSuccess = new OfferReferenceLeafletHandler(presenter, reference);
                    DispatchingConsumer successConsumer = new DispatchingConsumer(4, onSuccess);
                    LeafletPageObserver onError = new LeafletPageObserver(presenter, 7);
                    DispatchingConsumer errorConsumer = new DispatchingConsumer(5, onError);
                    observed.e(new Ge.b_2(successConsumer, 1, errorConsumer));
                }
                return Unit.INSTANCE;
            }

            case 18: {
                List addresses = (List) input;
                LocationSetPresenter presenter = (LocationSetPresenter) this.receiver;
                if (presenter.view != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(addresses);
                    // Only the first address is used. An empty list, or a first address with no
                    // lines (max index -1), just shows the lower card and leaves the
                    // location details as they were.
                    if (!((Collection) addresses).isEmpty()
                            && ((Address) addresses.get(0)).getMaxAddressLineIndex() != -1) {
                        Address address = (Address) addresses.get(0);
                        presenter.getLocationRepository();
                        // An incomplete address shows the lower card without storing new
                        // location details or changing the address text. The repository is read
                        // only for its not-injected check.
                        if (!LocationRepository.isValidAddress(address)) {
                            LocationSetMapActivity view = (LocationSetMapActivity) presenter.view;
                            if (view != null) {
                                cards.ExpandableCardState indicator = ((LocationSetMapActivity) view).secondaryCardState;
                                if (indicator != null) {
                                    indicator.expand();
                                }
                            }
                        } else {
                            String addressLine = address.getAddressLine(0);
                            // When a second line exists, it is appended after a comma. Example:
                            // lines "Main St 1" and "10115 Town" become "Main St 1, 10115 Town".
                            if (address.getMaxAddressLineIndex() > 0) {
                                addressLine = L1.l_2.p(addressLine, ", ").append(address.getAddressLine(1))
                                        .toString();
                            }
                            String locality = address.getLocality();
                            String formattedAddress = "";
                            String city;
                            // The city falls back from locality to sublocality to an empty string.
                            // Example: no locality and a sublocality of "Old Quarter" gives "Old
                            // Quarter".
                            if (locality != null) {
                                city = address.getLocality();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(city, "getLocality(...)");
                            } else {
                                city = "";
                            }
                            if (address.getLocality() == null && address.getSubLocality() != null) {
                                city = address.getSubLocality();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(city, "getSubLocality(...)");
                            }
                            // The coordinates come from the captured Location, not from the
                            // geocoded address, and the details keep only the first address line
                            // rather than the joined text.
                            Location location = (Location) this.argument;
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            String firstLine = address.getAddressLine(0);
                            String postalCode = address.getPostalCode();
                            LocationDetailsInfo info = new LocationDetailsInfo(latitude, longitude, firstLine,
                                    postalCode, city);
                            LocationSetMapActivity view = (LocationSetMapActivity) presenter.view;
                            if (view != null) {
                                kotlin.jvm.internal.Intrinsics.checkNotNull(addressLine);
                                LocationSetMapActivity activity = (LocationSetMapActivity) view;
                                // The details are stored on the activity before the binding check,
                                // so they stay set even if that check throws.
                                activity.locationDetails = info;
                                ConstraintItemBinding binding = activity.vb;
                                if (binding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                // The first ", " in the stored address becomes a comma and a line
                                // break, and a null address leaves the label empty. Example: "Main
                                // St 1, Town" shows as "Main St 1," above "Town".
                                if (info.getAddress() != null) {
                                    String infoAddress = info.getAddress();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(infoAddress);
                                    Pattern pattern = Pattern.compile(", ");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                                    formattedAddress = pattern.matcher(infoAddress).replaceFirst(",\n");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formattedAddress, "replaceFirst(...)");
                                }
                                ((TextView) binding.label).setText(formattedAddress);
                                // A complete address expands the primary card, while the
                                // incomplete and empty cases expand the secondary card instead.
                                cards.ExpandableCardState indicator = activity.primaryCardState;
                                if (indicator != null) {
                                    indicator.expand();
                                }
                            }
                        }
                    } else {
                        LocationSetMapActivity view = (LocationSetMapActivity) presenter.view;
                        if (view != null) {
                            cards.ExpandableCardState indicator = ((LocationSetMapActivity) view).secondaryCardState;
                            if (indicator != null) {
                                indicator.expand();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 19: {
                List shoppingLists = (List) input;
                int size = shoppingLists.size();
                OfferDetailsFragment presenter = (OfferDetailsFragment) this.receiver;
                // The number of existing lists picks the action: none creates a list named by the
                // argument, exactly one gets the offer added to it, and two or more open the sheet
                // from newEditItemFragment.
                if (size != 0) {
                    if (size != 1) {
                        androidx.fragment.app.Fragment fragment = (ScanOfferDialogFragment) presenter.view;
                        if (fragment != null) {
                            Offer offer = presenter.targetOffer;
                            // The target offer must be set here; a null offer throws a
                            // NullPointerException before the sheet is built.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(offer);
                            NotificationReminderSheet dialog = PlatformUtils.newEditItemFragment(0, offer, "Offer details page");
                            // The sheet is shown through the fragment's child fragment manager
                            // under its own tag. Nothing is shown when no fragment is attached.
                            dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
                        }
                    } else {
                        OfferDetailsFragment.addOfferToShoppingList(presenter, ((ShoppingList) shoppingLists.get(0)).getId());
                    }
                } else {
                    // The create request is chained like the other requests. BarcodeScanCallback
                    // with tag 1 receives the created result, and CallbackDispatcher(4) receives
                    // any error.
                    Le.d_2 request = presenter.getShoppingListRepository().createShoppingList((String) this.argument)
                            .g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.r_2 observed = new Le.d_2(request, 2, mainThread);
                    BarcodeScanCallback onCreated = new BarcodeScanCallback(presenter, 1);
                    LambdaConsumer createdConsumer = new LambdaConsumer(onCreated, 14);
                    CallbackDispatcher errorHandler = new CallbackDispatcher(4);
                    observed.e(new Ge.b_2(createdConsumer, 1, errorHandler));
                }
                return Unit.INSTANCE;
            }

            case 20: {
                LocationData data = (LocationData) input;
                OfferDetailsFragment presenter = (OfferDetailsFragment) this.receiver;
                ApiClient api = presenter.apiClient;
                Integer offerId = presenter.targetOfferId;
                // The target offer id must be set before this callback runs; a null id throws a
                // NullPointerException before any request is built.
                kotlin.jvm.internal.Intrinsics.checkNotNull(offerId);
                int id = offerId;
                Location location = data.getLocation();
                // The stores request is given 0, the offer id and the location taken from the
                // input LocationData.
                Le.d_2 request = ((APIClient) api).getStoresForOffer(0, id, location).g(if_.f_2.b);
                ze.d_2 mainThread = ze.b_2.a();
                xe.r_2 observed = new Le.d_2(request, 2, mainThread);
                ScanOfferDialogFragment screen = (ScanOfferDialogFragment) this.argument;
                // The stores handler gets the screen captured as argument, the location data and
                // the presenter with tag 3. Errors go to BarcodeScanCallback with tag 7.
                Lf.d_2 onStores = new Lf.d_2(screen, data, presenter, 3);
                LambdaConsumer storesConsumer = new LambdaConsumer(onStores, 25);
                BarcodeScanCallback onError = new BarcodeScanCallback(presenter, 7);
                LambdaConsumer errorConsumer = new LambdaConsumer(onError, 26);
                observed.e(new Ge.b_2(storesConsumer, 1, errorConsumer));
                return Unit.INSTANCE;
            }

            case 21: {
                Throwable error = (Throwable) input;
                PromoCodeRedeemPresenter presenter = (PromoCodeRedeemPresenter) this.receiver;
                // The whole branch, including the preference reset at its end, runs only while a
                // view is attached.
                if (presenter.view != null) {
                    // When d on the request disposable returns true, the view goes back to its
                    // content state; otherwise the disposable is disposed through
                    // DisposableHelper.
                    if (presenter.requestDisposable.d()) {
                        Object view = presenter.view;
                        if (view != null) {
                            ((StatefulView) view).setStateContent();
                        }
                    } else {
                        Ge.c_2 disposable = presenter.requestDisposable;
                        disposable.getClass();
                        DisposableHelper.dispose(disposable);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                    // Known promo code errors get their own message, anything else the generic error
                    handled: {
                        // Error codes are compared ignoring case. Already redeemed, expired and
                        // limit reached map to reason 200; invalid code and invalid campaign to
                        // 100; same user account to 300. Any other code, a null code, or an error
                        // that is not an ApiException shows the generic error from T3_2.a.
                        if (presenter.view != null && error instanceof ApiException) {
                            String errorCode = ((ApiException) error).errorCode;
                            boolean alreadyRedeemed = StringsKt.equals(errorCode, "promoCodeAlreadyRedeemed", true);
                            String promoCode = (String) this.argument;
                            if (alreadyRedeemed || StringsKt.equals(errorCode, "expiredPromoCode", true)
                                    || StringsKt.equals(errorCode, "promoCodeRedeemLimitReached", true)) {
                                PromoCodeRedeemActivity view = (PromoCodeRedeemActivity) presenter.view;
                                if (view != null) {
                                    Integer reason = 200;
                                    ((PromoCodeRedeemActivity) view).showRedeemError(reason, promoCode);
                                }
                                // break handled skips the generic error once a specific reason has
                                // been shown.
                                break handled;
                            }
                            if (StringsKt.equals(errorCode, "invalidPromoCode", true)
                                    || StringsKt.equals(errorCode, "promoCodeCampaignNotValid", true)) {
                                PromoCodeRedeemActivity view = (PromoCodeRedeemActivity) presenter.view;
                                if (view != null) {
                                    Integer reason = 100;
                                    ((PromoCodeRedeemActivity) view).showRedeemError(reason, promoCode);
                                }
                                break handled;
                            }
                            if (StringsKt.equals(errorCode, "promoCodeSameUserAccount", true)) {
                                PromoCodeRedeemActivity view = (PromoCodeRedeemActivity) presenter.view;
                                if (view != null) {
                                    Integer reason = 300;
                                    ((PromoCodeRedeemActivity) view).showRedeemError(reason, promoCode);
                                }
                                break handled;
                            }
                        }
                        PromoCodeRedeemActivity view = (PromoCodeRedeemActivity) presenter.view;
                        if (view != null) {
                            ((StatefulActivity) view).showError(T3_2.a(error));
                        }
                    }
                    AppPreferences globalPrefs = presenter.prefsRepository;
                    if (globalPrefs == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
                        throw null;
                    }
                    // The last unredeemed promo code preference is cleared to null after every
                    // error handled here, whichever message was shown.
                    globalPrefs.prefs.putString("promo_code_last_unredeemed", null);
                }
                return Unit.INSTANCE;
            }

            case 22: {
                // The Boolean input is not read; reaching this branch is enough to run the removal
                // steps.
                Boolean removed = (Boolean) input;
                ShoppingListDetailsPresenter presenter = (ShoppingListDetailsPresenter) this.receiver;
                TrackingRepository trackingRepository = presenter.accountRepository;
                // A missing tracking repository throws before anything is tracked, while a missing
                // prefs repository throws after the event has already been sent.
                if (trackingRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                    throw null;
                }
                // Event 1178 is sent with the list name from the argument and the action
                // "removed"; branch 23 sends the same event with "created".
                trackingRepository.trackEvent(new AppTrackingEvent(1178).withParam("Shopping list name", (String) this.argument)
                        .withParam("Action", "removed"));
                AppPreferences globalPrefs = presenter.globalPrefsRepository;
                if (globalPrefs == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("globalPrefsRepository");
                    throw null;
                }
                // The selected list id is reset before the view refreshes, closes its spinner and navigates away.
                globalPrefs.setLastEngagedListId(-1);
                ShoppingListDetailsFragment view = (ShoppingListDetailsFragment) presenter.view;
                if (view != null) {
                    ((ShoppingListsViewModel) ((ShoppingListDetailsFragment) view).shoppingListsViewModel.getValue()).refresh();
                    ((app.ui.ErrorDialogHelper2) view.getPresenterLazy().getValue()).dismissDialog();
                }
                ShoppingListDetailsFragment detailsView = (ShoppingListDetailsFragment) presenter.view;
                if (detailsView != null) {
                    // The view is read again for navigation, which goes through G_2.a and i with
                    // the fixed id and two null arguments, after the refresh and dialog dismissal
                    // above.
                    G_2.a((ShoppingListDetailsFragment) detailsView).i(2131363384, null, null);
                }
                return Unit.INSTANCE;
            }

            case 23: {
                // The created id is not read. The list is reloaded first, then the created event
                // and the creation-date state are sent.
                com.velvalix.app.model.Id createdId = (com.velvalix.app.model.Id) input;
                ShoppingListPresenter presenter = (ShoppingListPresenter) this.receiver;
                presenter.loadShoppingList();
                TrackingRepository trackingRepository = presenter.trackingRepository;
                if (trackingRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                    throw null;
                }
                trackingRepository.trackEvent(new AppTrackingEvent(1178).withParam("Shopping list name", (String) this.argument)
                        .withParam("Action", "created"));
                // The same trackingRepository field is read and checked again for the state
                // update, so an unset field would throw before the event above.
                TrackingRepository stateRepository = presenter.trackingRepository;
                if (stateRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                    throw null;
                }
                stateRepository.trackState(new AppTrackingState("Last shopping list created date").withDateValueNow().asAbsolute());
                return Unit.INSTANCE;
            }

            case 24: {
                String text = (String) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                View view = (Ta.l_2) this.receiver;
                view.setContentDescription(text);
                // Accessibility importance is set to 1 (yes) only when the model's u is false;
                // when u is true the view keeps its current setting. The content description is
                // set in both cases.
                if (!((Ma.l0_2) this.argument).u) {
                    view.setImportantForAccessibility(1);
                }
                return Unit.INSTANCE;
            }

            case 25: {
                String text = (String) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                // Same steps as branch 24, for a Ta.D_2 view.
                View view = (Ta.D_2) this.receiver;
                view.setContentDescription(text);
                if (!((Ma.l0_2) this.argument).u) {
                    view.setImportantForAccessibility(1);
                }
                return Unit.INSTANCE;
            }

            case 26: {
                ResultsContainer container = (ResultsContainer) input;
                d2.d_2 logger = ch.a_2.a;
                List results = container.getResults();
                // The log arguments are the result count, or null when the container has no list,
                // followed by the subscription's search term.
                Object[] args = {results != null ? Integer.valueOf(results.size()) : null,
                        ((SearchSubscription) this.receiver).getSearchTerm()};
                logger.getClass();
                d2.d_2.c(args);
                ((OffersForSearchSubscription) this.argument).setOffers(container.getResults());
                return Unit.INSTANCE;
            }

            case 27: {
                List addresses = (List) input;
                String postalCode;
                String city;
                // Only the first address is read. An empty list passes a null postal code and a
                // null city, and the captured Location is stored either way.
                if (addresses.size() > 0) {
                    postalCode = ((Address) addresses.get(0)).getPostalCode();
                    city = ((Address) addresses.get(0)).getLocality();
                } else {
                    postalCode = null;
                    city = null;
                }
                ((LocationRepository) this.receiver).setManualLocation((Location) this.argument, postalCode, city);
                return Unit.INSTANCE;
            }

            case 28: {
                UserProfile profile = (UserProfile) input;
                SignInPresenter repository = (SignInPresenter) this.receiver;
                // TextUtils.isEmpty is true for null and for "", so a profile without a support
                // key takes the else path just like a null profile.
                if (profile != null && !TextUtils.isEmpty(profile.getCustomerSupportKey())) {
                    repository.getTrackingRepository().trackState(new AppTrackingState("Last user nine pearls")
                            .withStringValue(profile.getCustomerSupportKey()).asAbsolute());
                    AppPreferences globalPrefs = repository.globalPrefs;
                    if (globalPrefs == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
                        throw null;
                    }
                    String customerSupportKey = profile.getCustomerSupportKey();
                    globalPrefs.prefs.putString("mg_user_support_key", customerSupportKey);
                    String json = repository.gson.toJson(profile);
                    // The profile is cached as JSON only on this path. The else path clears the
                    // stored support key but leaves any cached profile in place.
                    repository.prefs.putString("cached_user_profile", json);
                } else {
                    AppPreferences globalPrefs = repository.globalPrefs;
                    if (globalPrefs == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
                        throw null;
                    }
                    globalPrefs.prefs.putString("mg_user_support_key", null);
                }
                // The accepted terms version is stored whenever the profile has one, whatever the
                // support key; putInt takes the value first and the key second.
                if ((profile != null ? profile.getAcceptedTermsVersion() : null) != null) {
                    PreferenceStore prefs = repository.prefs;
                    Integer acceptedTermsVersion = profile.getAcceptedTermsVersion();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(acceptedTermsVersion);
                    prefs.putInt(acceptedTermsVersion, "user_accepted_terms_version");
                }
                xe.s_2 emitter = (xe.s_2) this.argument;
                // The captured emitter receives the profile, which may be null, only when the
                // emitter exists and its d returns false.
                if (emitter != null && !emitter.d()) {
                    emitter.onSuccess(profile);
                }
                return Unit.INSTANCE;
            }

            default: {
                // Any branch number outside 0 to 28 lands here. The ConsentManager's services are
                // replaced with b from the status, and then the same status is passed to onSuccess
                // on the captured Le.a_2.
                UsercentricsReadyStatus status = (UsercentricsReadyStatus) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
                ((ConsentManager) this.receiver).services = status.b;
                ((Le.a_2) this.argument).onSuccess(status);
                return Unit.INSTANCE;
            }
        }
    }
}
