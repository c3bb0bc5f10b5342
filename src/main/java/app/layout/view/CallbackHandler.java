/*
 * Packs many unrelated one-argument callbacks into one Kotlin Function1. The constructor stores a
 * case number and a captured object, and invoke casts both the argument and that object to the
 * types the case needs. Several cases forward a string to a view's setContentDescription. Others
 * fill in serialization descriptors, update advertising-id tracking, test route argument names,
 * validate input text, record flight impressions, or start a keyword subscription. Side-effect
 * cases return Unit.INSTANCE, while a few return a Boolean, a String or an EntryEffect. If kind
 * and the captured object's type don't match, the first cast in the case throws
 * ClassCastException.
 */
package app.layout.view;

import adex.AdexTracker;

import android.text.TextUtils;
import android.view.MenuItem;

import app.condition.ConditionEvaluator;
import app.events.EventScope;
import app.events.EventSink;
import app.form.InputFieldModel;
import app.form.kind.InputKind;
import app.item.ItemEvent;
import app.item.handler.ItemEventHandler;
import app.layout.gesture.GestureEvent;
import app.leaflet.FlyerContentAdapter;
import app.preference.PreferenceItem;
import app.preference.PrimaryInput;
import app.preference.SecondaryInput;
import app.presenter2.AdvertiserFlightPresenter;
import app.presenter2.BcspScanBarcodesPresenter;
import app.presenter2.CampaignListPresenter;
import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.FavoriteKeywordsPresenter;
import app.presenter2.FunctionConsumer3;
import app.presenter2.SearchSubscriptionCallback;
import app.presenter2.SearchSubscriptionTask;
import app.route.RouteEntry;
import app.route.RouteLink;
import app.route.RouteParam;
import app.route.effect.EntryEffect;
import app.route.host.RouteHost;
import app.shopping.AnalyticsTracker;
import app.shopping.TrackingRepository;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.TutorialRepositoryHolder;
import app.support.CallbackBridge;
import app.sync.CompletionSignal;
import app.ui.ErrorDialogHelper;
import app.ui.FavoriteKeywordsFragment;
import app.ui.adapter.AccessibleCheckable;
import app.ui.adapter.ToggleBase;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdCommand;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.InternalTrackingEvent;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.AddAdvertiserActivity;
import com.velvalix.app.ui.AdvertiserSushiPartView;
import com.velvalix.app.ui.BcspReceiptDetailsActivity;
import com.velvalix.app.ui.CampaignListByIndustryActivity;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.FavoriteAddActivity;
import com.urbanairship.preferencecenter.data.Condition;

import Yf.j0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * One-argument callback whose behaviour is selected by {@code kind}; {@code target} holds the captured object.
 */
public final class CallbackHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own case, and any other
     * value falls to the default keyword-subscription branch.
     */
    public final int kind;
    /**
     * Its required type depends on kind. For example, kind 0 needs an AccessibleLayout, kind 13 a
     * TrackingRepository and kind 28 a FavoriteAddActivity.
     */
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        // Declares arity one, matching the single argument invoke expects.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // Shared locals for the cases below. matched stays false and is the fallback result of
        // case 17, annotations is filled only by case 11, and missingId stays null so cases 24 and
        // 26 pass null when there is no advertiser.
        boolean matched = false;
        List annotations = null;
        Integer missingId = null;
        switch (kind) {
            case 0:
                {
                    String description = (String) o;
                    ((AccessibleLayout) this.target).setContentDescription(description);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String description = (String) o;
                    ((AccessibleCheckable) this.target).setContentDescription(description);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String description = (String) o;
                    ((AccessibleFrame) this.target).setContentDescription(description);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String description = (String) o;
                    ((AccessibleContainer) this.target).setContentDescription(description);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    GestureEvent event = (GestureEvent) o;
                    // Gesture events reach the listener's channel only when a listener is set.
                    // Without one the event is dropped and the call still returns Unit.
                    GestureListener gestureListener = ((LayoutContainerView) this.target).getGestureListener();
                    if (gestureListener != null) {
                        ((EventSink) (EventScope) ((CallbackBridge) gestureListener).channel).send(event);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String description = (String) o;
                    ((ToggleViewFactory) this.target).setContentDescription(description);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    String description = (String) o;
                    ((ScoreSelectorView) this.target).setContentDescription(description);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    String description = (String) o;
                    ((AccessibleGroup) this.target).setContentDescription(description);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // The throwable is ignored. Any failure only fires the completion signal.
                    Throwable error = (Throwable) o;
                    ((CompletionSignal) this.target).signal();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    String description = (String) o;
                    ((ToggleBase) this.target).setContentDescription(description);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    PreferenceItem item = (PreferenceItem) o;
                    // Returns a Boolean: whether the item's conditions match the captured
                    // condition state.
                    return ConditionEvaluator.matches(item.getConditions(), (Condition.State) this.target);
                }
            case 11:
                {
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) o;
                    SerialDescriptor descriptor = ((Uf.a_2) this.target).b.getDescriptor();
                    // When the descriptor is null, annotations stays null, so the builder's annotations get
                    // an empty list.
                    if (descriptor != null) {
                        annotations = descriptor.getAnnotations();
                    }
                    builder.setAnnotations(annotations == null ? EmptyList.INSTANCE : annotations);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) o;
                    // Adds exactly two elements, "type" then "value", and always leaves the annotations
                    // empty.
                    builder.element("type", j0_2.b, EmptyList.INSTANCE, false);
                    // The name string embeds the captured class's simple name, so a class named
                    // Shape yields "kotlinx.serialization.Polymorphic<Shape>".
                    builder.element("value",
                            k4.u_2.b("kotlinx.serialization.Polymorphic<" + ((Uf.d_2) this.target).a.getSimpleName() + ">", Wf.i_2.b,
                            new SerialDescriptor[0], Wf.h_2.a), EmptyList.INSTANCE, false);
                    builder.setAnnotations(EmptyList.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Pair pair = (Pair) o;
                    // The pair's first value is the limited-tracking flag and its second is the
                    // advertising id.
                    boolean trackingLimited = (Boolean) pair.getFirst();
                    String advertisingId = (String) pair.getSecond();
                    // The tracking state always records the id, even when tracking is limited.
                    // Only the stored preference and the uploader id depend on the flag.
                    AppTrackingState state = new AppTrackingState("Google Advertising Identifier").withStringValue(advertisingId)
                            .asAbsolute();
                    TrackingRepository tracker = (TrackingRepository) this.target;
                    tracker.updateTrackingState(state);
                    // When tracking is not limited, the id is saved under "google_advertising_id"
                    // and copied to the uploader. When it is limited, both are cleared to null.
                    // With no uploader, only the preference changes.
                    if (!trackingLimited) {
                        tracker.getGlobalPrefs().prefs.putString("google_advertising_id", advertisingId);
                        AdexTracker uploader = tracker.getAdexTracker();
                        if (uploader != null) {
                            uploader.trackingId = advertisingId;
                        }
                    } else {
                        tracker.getGlobalPrefs().prefs.putString("google_advertising_id", null);
                        AdexTracker uploader = tracker.getAdexTracker();
                        if (uploader != null) {
                            uploader.trackingId = null;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // Logs two values in order: the event type, then the error's toString text.
                    Object[] args = new Object[2];
                    Throwable error = (Throwable) o;
                    args[0] = ((InternalTrackingEvent) this.target).getType();
                    args[1] = error.toString();
                    CallbackBridge.log(args);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    String key = (String) o;
                    RouteLink link = (RouteLink) this.target;
                    ArrayList pathArgs = link.pathArgs;
                    // Both Lazy values are computed on first access here, so the query-parameter
                    // map and extra args are built only when a key is first checked.
                    Iterable params = (Iterable) ((Map) ((Lazy) link.queryParams).getValue()).values();
                    ArrayList argNames = new ArrayList<>();
                    for (RouteParam param : (Iterable<RouteParam>) params) {
                        CollectionsKt.addAll(argNames, param.argNames);
                    }
                    // Returns true when the key is not used anywhere: not among the path args, the
                    // arg names of any query parameter, or the extra args. Example: pathArgs [id],
                    // one query param with argNames [page], extraArgs empty; key "page" gives
                    // false and "sort" gives true.
                    return !CollectionsKt.plus(CollectionsKt.plus(pathArgs, argNames), (Iterable) (List) ((Lazy) link.extraArgs).getValue()).contains(key);
                }
            case 16:
                {
                    int index = ((Number) o).intValue();
                    Wf.g_2 descriptor = (Wf.g_2) this.target;
                    return descriptor.f[index] + ": " + descriptor.g[index].getSerialName();
                }
            case 17:
                {
                    String text = (String) o;
                    InputKind inputKind = ((InputFieldModel) this.target).inputKind;
                    // Gives true only for non-null, non-blank text when the input kind is
                    // PrimaryInput or SecondaryInput. Any other kind, or null or blank text,
                    // yields false through matched.
                    return (inputKind instanceof PrimaryInput ? text != null && !StringsKt.isBlank(text)
                            : inputKind instanceof SecondaryInput && text != null && !StringsKt.isBlank(text)) ? true : matched;
                }
            case 18:
                {
                    ItemEvent event = (ItemEvent) o;
                    ((ItemEventHandler) this.target).invoke(event);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    RouteEntry entry = (RouteEntry) o;
                    // Only builds the effect, with the captured host and a constant 1; nothing
                    // runs here.
                    return new EntryEffect((RouteHost) this.target, 1, entry);
                }
            case 20:
                {
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) o;
                    // Adds no elements; it only sets empty annotations.
                    builder.setAnnotations(EmptyList.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    int index = ((Number) o).intValue();
                    PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) this.target;
                    // Formats one element as "name: serialName". Element 0 named "id" with serial
                    // name "kotlin.Int" gives "id: kotlin.Int". An index outside the element range
                    // throws.
                    return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
                }
            case 22:
                {
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) o;
                    Uf.a_2 serializer = (Uf.a_2) this.target;
                    // Adds elements named first, second and third in that fixed order, each using
                    // the descriptor of a serializer held by the captured object. The order
                    // defines the element indices.
                    builder.element("first", serializer.b.getDescriptor(), EmptyList.INSTANCE, false);
                    builder.element("second", ((KSerializer) serializer.c).getDescriptor(), EmptyList.INSTANCE, false);
                    builder.element("third", ((KSerializer) serializer.d).getDescriptor(), EmptyList.INSTANCE, false);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    // String.valueOf turns a null argument into the text "null" instead of
                    // throwing.
                    String query = String.valueOf(o);
                    ((AddAdvertiserActivity) this.target).filterAdvertisers(query);
                    return Unit.INSTANCE;
                }
            case 24:
                // Only an int value of 0 records an impression; any other value does nothing.
                if (((Number) o).intValue() == 0) {
                    AdvertiserSushiPartView partView = (AdvertiserSushiPartView) this.target;
                    AdvertiserFlightPresenter presenter = (AdvertiserFlightPresenter) partView.getPresenter();
                    AdvertiserFlightCollection collection = partView.advertiserFlightCollection;
                    Flight flight;
                    if (collection != null) {
                        flight = collection.getFlight();
                    } else {
                        flight = null;
                    }
                    // Tracks only when both the collection and its flight exist and the flight
                    // asks for impression tracking. The source is always "Home page".
                    if (flight != null && flight.getTrackFlightImpression()) {
                        TrackingRepository tracker = presenter.trackingRepository;
                        Integer flightId = flight.getId();
                        Advertiser advertiser = flight.getAdvertiser();
                        String advertiserName = advertiser != null ? advertiser.getName() : null;
                        Advertiser advertiser1 = flight.getAdvertiser();
                        // A missing advertiser passes null for both the name and the native id.
                        tracker.trackFlightThumbnailImpression(flightId, advertiserName,
                                advertiser1 != null ? Integer.valueOf(advertiser1.getNativeId()) : missingId,
                                "Home page");
                    }
                }
                return Unit.INSTANCE;
            case 25:
                ((BcspScanBarcodesPresenter) ((BcspReceiptDetailsActivity) this.target).presenterDelegate.getPresenter()).closeOrShowDialog();
                return Unit.INSTANCE;
            case 26:
                {
                    // The position is looked up in the adapter. If the adapter is not set yet,
                    // item is null and nothing is tracked.
                    int position = ((Number) o).intValue();
                    CampaignListByIndustryActivity activity = (CampaignListByIndustryActivity) this.target;
                    FlyerContentAdapter adapter = activity.adapter;
                    Object item;
                    if (adapter != null) {
                        item = adapter.itemAt(position);
                    } else {
                        item = null;
                    }
                    // Only AdCollection items are tracked. The flight id comes from the
                    // collection's command, or null without a command, and the source comes from
                    // the presenter.
                    if (item instanceof AdCollection) {
                        CampaignListPresenter presenter = (CampaignListPresenter) activity.presenterDelegate.getPresenter();
                        AdCollection collection = (AdCollection) item;
                        if (collection.getTrackFlightImpression()) {
                            TrackingRepository tracker = presenter.trackingRepository;
                            AdCommand command = collection.getCommand();
                            Integer flightId = command != null ? command.getLeafletFlightId() : null;
                            Advertiser advertiser = collection.getAdvertiser();
                            String advertiserName = advertiser != null ? advertiser.getName() : null;
                            Advertiser advertiser1 = collection.getAdvertiser();
                            tracker.trackFlightThumbnailImpression(flightId, advertiserName,
                                    advertiser1 != null ? Integer.valueOf(advertiser1.getNativeId()) : missingId, presenter.source);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    // The argument is ignored. Each call sets the "cashback_redeem_used" tutorial
                    // flag to true.
                    TutorialRepositoryHolder tutorials = ((CashbackDetailsPresenter) ((CashbackDetailsActivity) this.target).presenterDelegate.getPresenter()).mInAppTutorialsRepository;
                    tutorials.preferences.putBoolean("cashback_redeem_used", true);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    // String.valueOf makes a null argument the text "null", which
                    // TextUtils.isEmpty treats as non-empty.
                    String query = String.valueOf(o);
                    FavoriteAddActivity activity = (FavoriteAddActivity) this.target;
                    MenuItem clearMenuItem = activity.clearMenuItem;
                    // clearMenuItem must be set before the first text change, or this throws. It
                    // is shown only for non-empty queries and is updated before filterAdvertisers
                    // runs.
                    clearMenuItem.setVisible(!TextUtils.isEmpty(query));
                    activity.filterAdvertisers(query);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SearchSubscription subscription = (SearchSubscription) o;
                    ((ErrorDialogHelper) ((FavoriteKeywordsFragment) this.target).tracker.getValue()).showLoading();
                    FavoriteKeywordsPresenter presenter = (FavoriteKeywordsPresenter) ((FavoriteKeywordsFragment) this.target).presenterDelegate.getPresenter();
                    if (presenter.view != null) {
                        FavoriteKeywordsRepository repository = presenter.mFavoriteKeywRepo;
                        He.b_2 task;
                        // The repository's monitor is held only while the subscription is added,
                        // not while the returned task runs.
                        synchronized (repository) {
                            task = repository.addSubscription(subscription.getSearchTerm(), subscription.getZipCode());
                        }
                        He.f_2 backgroundTask = task.g(if_.f_2.b);
                        ze.d_2 mainWorker = ze.b_2.a();
                        xe.a_2 observedTask = new He.f_2(backgroundTask, mainWorker, 1);
                        // The callback and task both capture the presenter and the subscription,
                        // so the result handling knows which search term and zip code were added.
                        SearchSubscriptionCallback callback = new SearchSubscriptionCallback(presenter, subscription, 2);
                        SearchSubscriptionTask subscriptionTask = new SearchSubscriptionTask(presenter, subscription, 2);
                        FunctionConsumer3 consumer = new FunctionConsumer3(callback, 22);
                        // Subscribing here starts the chained work. Everything built above stays
                        // inert until this call.
                        observedTask.e(new Ge.b_2(consumer, 0, subscriptionTask));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
