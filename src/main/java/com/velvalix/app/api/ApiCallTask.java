/*
 * Packs many unrelated deferred actions into one Function0. The int kind chosen at construction
 * selects which branch invoke() runs, and target and arg hold that branch's inputs, which it casts
 * back to concrete types. Several kinds build and send blocking OkHttp requests through an
 * APIClient sub-client (favourites, tracking events, receipts, shopping lists, profile). Others
 * drive consent-SDK setup, dialog display and AB variant selection, and the rest only format log
 * messages or forward a value to a stored callback. Callers must pair kind with matching target
 * and arg types, since a mismatch only shows up as a ClassCastException when invoke() runs.
 */
package com.velvalix.app.api;

import preferencecenter.PreferenceCenterEvent;

import flow.FavoritesPresenter2;
import flow.ObservableValue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.FavoriteItem;
import com.velvalix.app.model.InternalTrackingEvent;
import com.velvalix.app.model.InternalTrackingEventCashbackOpened;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.model.UserProfileUpdate;
import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter;
import com.usercentrics.sdk.v2.settings.data.UsercentricsService;
import com.usercentrics.sdk.v2.settings.data.VariantsSettings;

import consent.CallbackRunnable;
import app.consent.settings.ConsentController;
import consent.ConsentSdk;
import app.consent.settings.ConsentControllerBase;
import app.consent.ConsentCallbacks;
import consentstate.ControllerDataRepository;
import di.ConsentContainer;
import status.InitStatus;
import app.regex.StringUtils;
import settingsholder.SettingsHolder;
import consentsettings.ConsentSettings;
import ui.UiLabels;
import decisions.LocalDecisionsRepository;
import uiconfig.UiConfig;
import storage.DeviceStorage;
import dispatch.Dispatcher;
import log.Logger;
import logs.SdkLogger;
import layer.ConsentDialog;
import tasks.DeferredTask;
import async.TaskExecutor;
import sdkerrors.ConsentUpdate;
import sdkerrors.SdkException;
import payload.ConsentPayload;
import language.LanguageHandler;
import mediation.MediationSupport;
import kotlin.collections.EmptyList;
import collections.ListUtils;
import storage.SettingsStorage;
import storage.SettingsStorageImpl;
import jobs.CallbackJob;
import channelupdate.ChannelPayload;
import bulkupdate.BulkChannelPayload;
import channels.Channel;
import registration.RegistrationRequest;
import registration.RegistrationResult;
import footer.FooterViewModel;
import buttons.FooterButton;
import audience.AudienceRepository;
import app.inapp.VisibilityTracker;
import app.cache.delegate.DelegatingHolder;
import app.logging.LoggerHolder;
import app.holder.MultiTaskHelper;
import translations.TranslationRequest;
import environment.BaseUrlProvider;
import network.HttpRequester;
import app.pager.UnlockedPredicate;
import connectivity.NetworkStateCallback;
import retry.RetryInfo;
import i6.p_2;
import app.preferences2.PreferenceCenterFunctionAdapter;
import app.util2.MultiPurposeHolder;
import okhttp3.MediaType;
import api.EventsApiClient;
import api.ProductScanListTypeToken2;
import api.TypedApiClient;
import api.client.BaseApiClient;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import errors.PayloadTooLargeException;
import lang.FailureValue;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Extends Lambda with arity 0 so instances can be passed wherever a Kotlin Function0 is expected;
 * all state is the three final fields, set once by a constructor.
 */
public final class ApiCallTask extends Lambda implements Function0 {

    /**
     * Selects the invoke() branch: every value from 0 to 26 has its own case, and any other value
     * falls to the default that formats a "Preparing assets" message.
     */
    public final int kind;
    /**
     * Receiver or first operand of the chosen kind, such as an APIClient, a ConsentController, a
     * consumer lambda or a String name; its runtime type must match the cast in that case.
     */
    public final Object target;
    /**
     * Second operand, such as the request payload, a callback or a value to forward; for kind 11
     * it is the failure value that is logged when target is null.
     */
    public final Object arg;


    /**
     * Builds kind 15: invoke() wraps errorListener in a CallbackRunnable and hands it to the
     * dispatcher of the controller's container instead of calling it itself.
     */
    public ApiCallTask(ConsentController con, Function0 errorListener) {
        super(0);
        this.kind = 15;
        this.target = con;
        this.arg = (Lambda) errorListener;
    }

    /**
     * General constructor for every kind without a dedicated one; nothing checks that target and
     * arg suit kind.
     */
    public ApiCallTask(Object target, int kind, Object arg) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Builds kind 1, the favourites upload; the ArrayList goes into arg and the client into
     * target, the reverse of the parameter order.
     */
    public ApiCallTask(ArrayList favorites, APIClient client) {
        super(0);
        this.kind = 1;
        this.arg = favorites;
        this.target = client;
    }

    /**
     * Builds kind 16, which only passes data to consumer when invoked.
     */
    public ApiCallTask(Function1 consumer, TCFData data) {
        super(0);
        this.kind = 16;
        this.target = (Lambda) consumer;
        this.arg = data;
    }

    /**
     * Builds kind 14, which wraps error in a ConsentUpdate before passing it to consumer.
     */
    public ApiCallTask(Function1 consumer, SdkException error) {
        super(0);
        this.kind = 14;
        this.target = (Lambda) consumer;
        this.arg = error;
    }

    /**
     * Returns Unit.INSTANCE for side-effect kinds and a String for the message kinds (9, 21 to 24,
     * default). The network kinds 0, 1 and 3 return the parsed response, and kind 4 returns a
     * Boolean; kinds 6 and 7 return what their requester or predicate gives.
     */
    @Override
    public final Object invoke() {
        // The whole switch sits in one try so that checked exceptions such as OkHttp's IOException
        // can leave invoke(), which declares none.
        try {
        switch (kind) {
            case 16:
                ((Function1) (Lambda) target).invoke((TCFData) arg);
                return Unit.INSTANCE;
            // Kind 17 logs mediation support, refreshes the controller and picks an AB testing
            // variant if none is stored. It then always invokes the Function0 in arg last,
            // whether or not a variant was chosen.
            case 17: {
                ConsentController consentController = (ConsentController) target;
                boolean mediationEnabled = consentController.getOptions().consentMediation;
                ConsentContainer holder = consentController.container;
                // Stays empty unless a shuffled variant is picked; the blank check further down
                // then skips storing anything.
                String selectedVariant = "";
                if (mediationEnabled) {
                    MediationSupport mediationSupport = (MediationSupport) holder.mediationSupport.getValue();
                    ConsentSettings consentSettings = holder.settings().consentSettings;
                    // Mediation logging assumes settings are already loaded; checkNotNull throws
                    // if consentSettings is still null.
                    Intrinsics.checkNotNull(consentSettings);
                    List services = consentSettings.services;
                    Intrinsics.checkNotNullParameter(services, "services");
                    Logger mediationLogger = mediationSupport.logger;
                    mediationLogger.debug("Consent Mediation is Enabled", null);
                    // A service counts as supported when its non-null id is a key of the mediation
                    // registry map or equals one fixed id. Services with a null id are skipped,
                    // and a null name is listed as an empty string.
                    ArrayList arrayList = new ArrayList();
                    for (UsercentricsService usercentricsService : (List<UsercentricsService>) services) {
                        String str = usercentricsService.id;
                        if (str != null && (((Map) mediationSupport.registry.map).containsKey(str) || "Jy6PlrM3".equals(str))) {
                            String str2 = usercentricsService.name;
                            if (str2 == null) {
                                str2 = "";
                            }
                            arrayList.add(str2);
                        }
                    }
                    String supportedList = ListUtils.joinToString(arrayList, " | ", null, null, null, 62);
                    // For example, two supported services out of five log "[Mediation] 2/5
                    // Services are supported: A | B".
                    mediationLogger.debug("[Mediation] " + arrayList.size() + "/" + services.size() + " Services are supported: " + supportedList, null);
                }
                // refresh() runs on every path, mediation or not, before the stored variant is
                // read.
                consentController.refresh();
                String currentVariant = consentController.getAbTestingVariant();
                // A non-blank stored variant is kept as is; only a null or blank one leads to a
                // new selection.
                if (currentVariant != null && !StringUtils.isBlank(currentVariant)) {
                    holder.logger().debug("AB Testing Variant was already selected '" + currentVariant + "'.", null);
                } else {
                    ConsentSettings settingsData = holder.settings().consentSettings;
                    VariantsSettings variantsSettings = null;
                    if (settingsData != null) {
                        variantsSettings = settingsData.settings.variants;
                    }
                    // Selection needs both the enabled flag and activateWith equal to "UC". With
                    // no variant settings, both tests are false and nothing is chosen, but arg is
                    // still invoked.
                    boolean abTestingEnabled = variantsSettings != null && variantsSettings.enabled;
                    boolean activatedByUc = Intrinsics.areEqual(variantsSettings != null ? variantsSettings.activateWith : null, "UC");
                    if (abTestingEnabled && activatedByUc) {
                        holder.logger().debug("AB Testing 'Activate with Usercentrics' option triggered the variant selection.", null);
                        List list = EmptyList.INSTANCE;
                        List list2;
                        // Falls back to the empty list when there are no variant settings or
                        // variants(...) returns null, so the shuffle is a no-op and firstOrNull
                        // yields null.
                        if (variantsSettings == null || (list2 = variantsSettings.variants(holder.json())) == null) {
                            list2 = list;
                        }
                        // Shuffles a fresh mutable copy and takes its first element, so with [A,
                        // B, C] each variant has a one-in-three chance of being chosen.
                        List shuffled = ListUtils.toMutableList((Iterable) list2);
                        Collections.shuffle(shuffled);
                        String firstVariant = (String) ListUtils.firstOrNull(shuffled);
                        if (firstVariant != null) {
                            selectedVariant = firstVariant;
                        }
                        // Only a non-blank pick that differs from the currently stored variant is
                        // written; an empty variant list leaves selectedVariant empty and skips
                        // this block.
                        if (!(StringUtils.isBlank(selectedVariant) || selectedVariant.equals(consentController.getAbTestingVariant()))) {
                            ConsentSettings settingsData2 = holder.settings().consentSettings;
                            VariantsSettings variantsSettings2 = null;
                            if (settingsData2 != null) {
                                variantsSettings2 = settingsData2.settings.variants;
                            }
                            if (variantsSettings2 != null) {
                                // The admin list is read again so it can appear in the debug
                                // message; if it cannot be read, the message shows the empty list.
                                List adminVariants = variantsSettings2.variants(holder.json());
                                if (adminVariants != null) {
                                    list = adminVariants;
                                }
                            }
                            holder.logger().debug("Select AB Testing Variant '" + selectedVariant + "'. Admin Interface list: " + list + ".", null);
                            list.contains(selectedVariant);
                            SettingsStorageImpl settingsStorage = (SettingsStorageImpl) (SettingsStorage) holder.settingsStorage.getValue();
                            settingsStorage.store.putString("ab_testing_variant", selectedVariant);
                        }
                    }
                }
                ((Function0) this.arg).invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                // Wraps callback in a CallbackJob and queues it on the dialog's TaskExecutor, so
                // it runs when that executor runs it rather than inside invoke().
                ConsentDialog consentDialog = (ConsentDialog) target;
                TaskExecutor taskExecutor = (TaskExecutor) consentDialog.executor;
                Function1 callback = (Function1) arg;
                taskExecutor.execute(new CallbackJob(4, callback));
                return Unit.INSTANCE;
            }
            case 19: {
                // Forwards the String to the holder's primary adapter; kind 20 uses the secondary
                // adapter for PreferenceCenterEvent values.
                MultiPurposeHolder multiPurposeHolder = (MultiPurposeHolder) target;
                ((PreferenceCenterFunctionAdapter) multiPurposeHolder.primary).invoke((String) arg);
                return Unit.INSTANCE;
            }
            case 0: {
                // Fetches categories in a single call with the fixed arguments 9999, 0 and
                // "mobile", passing the Map in arg as extra parameters; the result container is
                // returned unchanged.
                APIClient apiClient = (APIClient) this.target;
                return APIClient.getCategoriesApi(apiClient).fetchResultsContainer(9999, 0, "mobile", (Map<String, String>) this.arg);
            }
            case 1: {
                // Collects the distinct non-null advertiser composite ids into a set, so
                // duplicates are sent once. For example, favourites with ids a, a, null and b send
                // a JSON array holding "a" and "b", in no guaranteed order.
                ArrayList arrayList2 = (ArrayList) this.arg;
                HashSet hashSet = new HashSet();
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    FavoriteItem favoriteItem = (FavoriteItem) it.next();
                    if (favoriteItem.getAdvertiserCompositeId() != null) {
                        String advertiserCompositeId = favoriteItem.getAdvertiserCompositeId();
                        Intrinsics.checkNotNull(advertiserCompositeId);
                        hashSet.add(advertiserCompositeId);
                    }
                }
                APIClient favouritesClient = (APIClient) this.target;
                TypedApiClient typedClient = APIClient.getFavouritesApi(favouritesClient);
                // The set is copied into a list so that Gson serialises it as a JSON array;
                // HashSet iteration order is unspecified, so the element order is too.
                List<String> list3 = new ArrayList<>(hashSet);
                Gson gsonBinding = (Gson) typedClient.gson;
                String json = gsonBinding.toJson(list3);

                Request.Builder request = typedClient.buildHeaders(null);
                // The list is sent as a PUT to the favourites client's root path "/".
                HttpUrl.Builder builder = typedClient.buildUrl("/");
                request.url(builder.build());

                Intrinsics.checkNotNull(json);
                request.method("PUT", RequestBody.create(json, MediaType.parse("application/json")));
                Request requestBinding = (Request) request.build();

                OkHttpClient okHttpClient = (OkHttpClient) typedClient.okHttpClient;
                // try-with-resources closes the response on every path, including the throws
                // below.
                try (Response okResponse = okHttpClient.newCall(requestBinding).execute()) {
                if (!okResponse.isSuccessful()) {
                    // A 413 status gets its own PayloadTooLargeException so callers can tell an
                    // oversized list apart from other failures, which go through
                    // unexpectedResponseException.
                    if (okResponse.code() == 413) {
                        throw new PayloadTooLargeException();
                    }
                    throw BaseApiClient.unexpectedResponseException(okResponse);
                }
                ResponseBody body5 = okResponse.body();
                if (body5 == null) {
                    throw BaseApiClient.invalidBodyException(okResponse);
                }
                // The body is parsed with the client's containerType only after the status check,
                // and it is returned as a List.
                Object deserialized4 = gsonBinding.fromJson(body5.charStream(), typedClient.containerType);
                Intrinsics.checkNotNullExpressionValue(deserialized4, "fromJson(...)");
                return (List) deserialized4;
                }
            }
            case 2: {
                // Copies the zip code of the client's location onto the event when one is known; a
                // missing location or an empty zip code leaves the event's own value.
                if (((APIClient) target).location != null && !TextUtils.isEmpty(((APIClient) target).location.getZipCode())) {
                    ((InternalTrackingEvent) this.arg).setZipCode(((APIClient) target).location.getZipCode());
                }
                // Cashback-opened events go to the cashbacks API whatever the internal-tracking
                // flag says. All other events are sent only when MG_INTERNAL_TRACKING_ENABLED is
                // true and are otherwise dropped, still returning Unit.
                if (this.arg instanceof InternalTrackingEventCashbackOpened) {
                    BaseApiClient baseClient2 = APIClient.getCashbacksApi((APIClient) target);
                    InternalTrackingEvent event2 = (InternalTrackingEvent) this.arg;
                    Intrinsics.checkNotNullParameter(event2, "internalTrackingEvent");
                    if (event2 instanceof InternalTrackingEventCashbackOpened) {
                        // Only the zip code goes in the body, and the cashback id goes in the
                        // path. For example, id 42 posts {"zipCode":"12345"} to "42/track";
                        // Locale.US keeps %d in ASCII digits whatever the device locale.
                        JsonObject trackBody = new JsonObject();
                        trackBody.addProperty("zipCode", event2.getZipCode());
                        Request.Builder request2 = baseClient2.buildHeaders(null);
                        HttpUrl.Builder trackUrl = baseClient2.buildUrl(String.format(Locale.US, "%d/track", Arrays.copyOf(new Object[]{((InternalTrackingEventCashbackOpened) event2).getCashbackId()}, 1)));
                        request2.url(trackUrl.build());
                        String trackJson = ((Gson) baseClient2.gson).toJson(trackBody);
                        Intrinsics.checkNotNullExpressionValue(trackJson, "toJson(...)");
                        request2.method("POST", RequestBody.create(trackJson, MediaType.parse("application/json")));
                        try (Response trackResponse = ((OkHttpClient) baseClient2.okHttpClient).newCall((Request) request2.build()).execute()) {
                        // A non-success status throws IOException; on success, Unit is returned
                        // without reading the body.
                        if (!trackResponse.isSuccessful()) {
                            throw new IOException("Unexpected code " + trackResponse);
                        }
                        }
                    }
                } else if (LocalConfig.MG_INTERNAL_TRACKING_ENABLED.booleanValue()) {
                    APIClient trackingClient = (APIClient) target;
                    BaseApiClient baseApiClient;
                    // The events client is created lazily on first use.
                    synchronized (trackingClient) {
                        if (trackingClient.eventsApi == null) {
                            // The events client uses the base URL plus "/events" and shares the
                            // API key, OkHttp client and Gson of the parent client.
                            String eventsUrl = trackingClient.getBaseUrl().concat("/events");
                            String apiKey = trackingClient.mApiKey;
                            OkHttpClient httpClient = trackingClient.okHttpClient;
                            Gson gson = trackingClient.gson;
                            trackingClient.eventsApi = new EventsApiClient(eventsUrl, apiKey, httpClient, gson);
                        }
                        baseApiClient = trackingClient.eventsApi;
                    }
                    InternalTrackingEvent event = (InternalTrackingEvent) arg;
                    Intrinsics.checkNotNullParameter(event, "internalTrackingEvent");
                    // The same JSON string is logged through LoggerHolder and then used as the
                    // request body.
                    String json10 = ((Gson) baseApiClient.gson).toJson(event);
                    DelegatingHolder trackingLogger = LoggerHolder.logger;
                    Object[] logArgs = {json10};
                    trackingLogger.getClass();
                    DelegatingHolder.logPrimary(logArgs);
                    Request.Builder eventRequest = baseApiClient.buildHeaders(null);
                    HttpUrl.Builder eventUrl = baseApiClient.buildUrl("/");
                    // The event type becomes the last path segment; for example, type "view" posts
                    // to the events URL with "view" appended.
                    eventUrl.addPathSegment(event.getType());
                    eventRequest.url(eventUrl.build());
                    eventRequest.method("POST", RequestBody.create(json10, MediaType.parse("application/json")));
                    try (Response eventResponse = ((OkHttpClient) baseApiClient.okHttpClient).newCall((Request) eventRequest.build()).execute()) {
                    if (!eventResponse.isSuccessful()) {
                        throw new IOException("Unexpected code " + eventResponse);
                    }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Posts the receipt JSON to "lines" and returns the response parsed as a List with
                // the type from ProductScanListTypeToken2.
                BaseApiClient receiptsClient = APIClient.getReceiptsApi((APIClient) target);
                BcspReceipt receipt = (BcspReceipt) this.arg;
                OkHttpClient baseClient3 = (OkHttpClient) receiptsClient.okHttpClient;
                Gson gsonBinding2 = (Gson) receiptsClient.gson;
                String receiptJson = gsonBinding2.toJson(receipt);

                Request.Builder request3 = receiptsClient.buildHeaders(null);
                HttpUrl.Builder linesUrlBuilder = receiptsClient.buildUrl("lines");
                HttpUrl linesUrl = linesUrlBuilder.build();
                request3.url(linesUrl);

                Intrinsics.checkNotNull(receiptJson);
                request3.method("POST", RequestBody.create(receiptJson, MediaType.parse("application/json")));
                Request _requestBinding2 = (Request) request3.build();

                try (Response apiResponse = baseClient3.newCall(_requestBinding2).execute()) {
                ResponseBody apiBody = apiResponse.body();
                // The null-body check comes before the status check, so a failed response without
                // a body is reported by invalidBodyException rather than
                // unexpectedResponseException.
                if (apiBody == null) {
                    throw BaseApiClient.invalidBodyException(apiResponse);
                }
                if (!apiResponse.isSuccessful()) {
                    throw BaseApiClient.unexpectedResponseException(apiResponse);
                }
                Type responseType = new ProductScanListTypeToken2().getType();
                Object deserialized5 = gsonBinding2.fromJson(apiBody.charStream(), responseType);
                Intrinsics.checkNotNullExpressionValue(deserialized5, "fromJson(...)");
                return (List) deserialized5;
                }
            }
            case 4: {
                // PUTs the whole shopping list as JSON to its id as a path segment, so id 7 goes
                // to "/7". It returns Boolean true, because any failed status has already thrown.
                BaseApiClient shoppingListApi = APIClient.getShoppingListApi((APIClient) target);
                ShoppingListDetails shoppingListDetails = (ShoppingListDetails) this.arg;
                Intrinsics.checkNotNullParameter(shoppingListDetails, "shoppingListDetails");

                HttpUrl.Builder shoppingListUrlBuilder = shoppingListApi.buildUrl("/");
                shoppingListUrlBuilder.addPathSegment(String.valueOf(shoppingListDetails.getId()));
                HttpUrl shoppingListUrl = shoppingListUrlBuilder.build();
                String shoppingListJson = ((Gson) shoppingListApi.gson).toJson(shoppingListDetails);

                Request.Builder deleteRequest = shoppingListApi.buildHeaders(null);
                deleteRequest.url(shoppingListUrl);
                deleteRequest.method("PUT", RequestBody.create(shoppingListJson, MediaType.parse("application/json")));
                Request shoppingListBinding = (Request) deleteRequest.build();

                try (Response shoppingListResponse =  ((OkHttpClient) shoppingListApi.okHttpClient).newCall(shoppingListBinding).execute()) {
                if (!shoppingListResponse.isSuccessful()) {
                    throw BaseApiClient.unexpectedResponseException(shoppingListResponse);
                }
                return (Object) shoppingListResponse.isSuccessful();
                }
            }
            case 5: {
                // Sends the profile update as a PUT to "users/profile" on the device-info client;
                // the response body is ignored, and Unit is returned after a success status.
                BaseApiClient baseClient = ((APIClient) target).getDeviceInfoApi();
                UserProfileUpdate profileUpdate = (UserProfileUpdate) arg;
                Intrinsics.checkNotNullParameter(profileUpdate, "userProfileUpdate");

                String profileJson = ((Gson) baseClient.gson).toJson(profileUpdate);

                Request.Builder profileRequest = baseClient.buildHeaders(null);
                HttpUrl.Builder profileUrlBuilder = baseClient.buildUrl("users/profile");

                HttpUrl profileUrl = profileUrlBuilder.build();
                profileRequest.url(profileUrl);
                profileRequest.method("PUT", RequestBody.create(profileJson, MediaType.parse("application/json")));

                Request profileBinding = (Request) profileRequest.build();
                OkHttpClient client5 = (OkHttpClient) baseClient.okHttpClient;

                try (Response profileResponse = client5.newCall(profileBinding).execute()) {
                if (!profileResponse.isSuccessful()) {
                    throw BaseApiClient.unexpectedResponseException(profileResponse);
                }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Builds the translation file URL from the provider's base URL and the language
                // code, so "de" gives the base URL plus "/translations/translations-de.json". It
                // fetches that URL with the request's headers through the helper's HttpRequester
                // and returns the requester's result as is.
                TranslationRequest translationRequest = (TranslationRequest) target;

                MultiTaskHelper multiTaskHelper = (MultiTaskHelper) translationRequest.helper;
                Map headersMap = translationRequest.headers();

                String lang = (String) arg;
                Intrinsics.checkNotNullParameter(lang, "language");

                BaseUrlProvider dataContainer = ((BaseUrlProvider) multiTaskHelper.extra);
                String requestUrl = dataContainer.baseUrl() + "/translations/translations-" + lang + ".json";

                return ((HttpRequester) multiTaskHelper.target).get(requestUrl, headersMap);
            }
            case 7: {
                // Compares the presenter's current value with the observable's value through
                // UnlockedPredicate and returns that predicate's result.
                FavoritesPresenter2 favoritesPresenter = (FavoritesPresenter2) target;

                Object currentItems = favoritesPresenter.getValue();
                ObservableValue newItems = (ObservableValue) arg;
                Object result = newItems.getValue();

                return UnlockedPredicate.instance.invoke(currentItems, result);
            }
            // The callback in arg must be one registered earlier with this ConnectivityManager;
            // otherwise the platform throws IllegalArgumentException.
            case 8:
                ((ConnectivityManager) target).unregisterNetworkCallback((NetworkStateCallback) arg);
                return Unit.INSTANCE;
            case 9: {
                // Only formats a retry message, e.g. "Operation sync retrying " followed by the
                // RetryInfo's string form.
                String taskName = (String) target;
                RetryInfo error = (RetryInfo) arg;
                return "Operation " + taskName + " retrying " + error;
            }
            case 10: {
                // Opens the consent dialog: it requires initialisation to have progressed, picks a
                // language, builds a ConsentDialog from the container's repositories, queues a
                // DeferredTask on the dialog's executor and then sets the controller state to 1.
                p_2 bindingHolder = (p_2) arg;
                Context context_0 = (Context) bindingHolder.context;
                ConsentControllerBase requestExecutor = (ConsentControllerBase) target;
                ConsentCallbacks lambdaBase_0 = new ConsentCallbacks(bindingHolder, 20, requestExecutor);
                ConsentController consentController_0 = (ConsentController) requestExecutor;
                consentController_0.getClass();
                if (Looper.getMainLooper() != null) {
                    Looper mainLooper_0 = Looper.getMainLooper();
                    Intrinsics.areEqual(mainLooper_0 != null ? mainLooper_0.getThread() : null, Thread.currentThread());
                }
                ConsentContainer holder_0 = consentController_0.container;
                int state_0 = ((InitStatus) holder_0.initStatus.getValue()).code;
                // Init status code 0 means initialisation has not finished, so showing the UI then
                // throws SdkException before any dialog is built.
                if (state_0 == 0) {
                    throw new SdkException("Usercentrics is still initializing. Please, check if you are trying to show the UI before the `isReady` was invoked.", null);
                }
                String controllerId = consentController_0.getControllerId();
                String language_0;
                // A blank controller id falls back to the language stored in the controller data;
                // otherwise the controller id itself is passed to ConsentDialog in that argument.
                if (StringUtils.isBlank(controllerId)) {
                    language_0 = ((ControllerDataRepository) holder_0.controllerData.getValue()).data.language;
                } else {
                    language_0 = controllerId;
                }
                SettingsHolder settingsHolder = holder_0.settings();
                UiLabels uiLabels = (UiLabels) holder_0.uiLabels.getValue();
                LocalDecisionsRepository localDecisionsRepository = (LocalDecisionsRepository) holder_0.localDecisions.getValue();
                ControllerDataRepository controllerDataRepo = (ControllerDataRepository) holder_0.controllerData.getValue();
                UiConfig uiConfig = consentController_0.uiConfig();
                DeviceStorage deviceBuilder = (DeviceStorage) holder_0.deviceStorage.getValue();
                Dispatcher dialogDispatcher = holder_0.dispatcher();
                Logger sdkLogger = holder_0.logger();
                ConsentDialog dialog = new ConsentDialog(consentController_0, state_0, language_0, sdkLogger, settingsHolder, uiLabels, localDecisionsRepository, controllerDataRepo, uiConfig, deviceBuilder, dialogDispatcher);
                // A second ConsentCallbacks wraps the first, which holds the binding holder and
                // controller, and the DeferredTask pairs that chain with the context and the new
                // dialog.
                ConsentCallbacks lambdaBase2 = new ConsentCallbacks(consentController_0, 23, lambdaBase_0);
                DeferredTask startOlRunnable = new DeferredTask(lambdaBase2, context_0, dialog, 8);
                ((TaskExecutor) dialog.executor).execute(startOlRunnable);
                consentController_0.updateState(1);
                return Unit.INSTANCE;
            }
            case 11: {
                Unit unitValue = Unit.INSTANCE;
                // Runs the wrapped ApiCallTask when target is set, otherwise logs arg as a
                // FailureValue through the SDK logger. Either way Unit is returned, not the
                // wrapped task's result.
                if (((ApiCallTask)this.target) != null) {
                    ((ApiCallTask)this.target).invoke();
                } else {
                    SdkLogger logger = ConsentSdk.logger;
                    Object error_0 = this.arg;
                    logger.log(new FailureValue(error_0));
                }
                return unitValue;
            }
            case 12: {
                UsercentricsOptions options = (UsercentricsOptions) this.target;
                Context context2 = (Context)this.arg;
                SdkLogger logger = ConsentSdk.logger;
                ConsentSdk.initialize(options, context2);
                return Unit.INSTANCE;
            }
            // Registers the controller with the SDK first, then applies the payload's UI language
            // through its language handler.
            case 13: {
                SdkLogger logger2 = ConsentSdk.logger;
                ConsentController consentController2 = (ConsentController) this.target;
                ConsentSdk.register(consentController2);
                ConsentPayload consentPayload = (ConsentPayload) this.arg;
                String uiLanguage = consentPayload.uiLanguage();
                ((LanguageHandler) consentPayload.languageHandler).setLanguage(uiLanguage);
                return Unit.INSTANCE;
            }
            case 14: {
                Function1 nextConsumer = (Function1) (Lambda) this.target;
                SdkException failure = (SdkException) this.arg;
                ConsentUpdate update = new ConsentUpdate(failure);
                nextConsumer.invoke(update);
                return Unit.INSTANCE;
            }
            case 15: {
                Dispatcher dispatcher = ((ConsentController) this.target).container.dispatcher();
                Lambda callback = (Lambda) this.arg;
                dispatcher.post(new CallbackRunnable((Function0) callback, 0));
                return Unit.INSTANCE;
            }
            case 20: {
                MultiPurposeHolder handler0 = (MultiPurposeHolder) this.target;
                ((PreferenceCenterFunctionAdapter) handler0.secondary).invoke((PreferenceCenterEvent) this.arg);
                return Unit.INSTANCE;
            }
            // Kinds 21 to 24 and the default only build log-message Strings from target and arg;
            // they send nothing.
            case 21:
                return "Updating channel " + (String) this.target + " with payload: " + (ChannelPayload) this.arg;
            case 22:
                return "Bulk updating channel (" + (String) this.target + ") with payload: " + (BulkChannelPayload) this.arg;
            case 23:
                return "Registering channel " + (Channel) this.target + " request: " + (RegistrationRequest) this.arg;
            case 24:
                return "Registering channel " + (Channel) this.target + " result: " + (RegistrationResult) this.arg;
            case 25: {
                // Forwards the pressed footer button's type to the view model's button handler. An
                // unset viewModel raises Kotlin's uninitialized-property exception, so the throw
                // null after it is never reached.
                FooterViewModel viewModel = ((UCSecondLayerFooter) this.target).viewModel;
                if (viewModel != null) {
                    int buttonType = ((FooterButton) this.arg).type;
                    viewModel.buttonHandler.onButtonPressed(buttonType);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 26:
                ((AudienceRepository) this.target).track((VisibilityTracker) this.arg);
                return Unit.INSTANCE;
            default:
                return "Preparing assets " + (String) target + ": " + (ArrayList) arg;
        }
        } catch (Throwable thrown) {
            // Rethrows every Throwable unchanged, checked ones included, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from invoke() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so thrown is rethrown as is; the RuntimeException return type
        // only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
