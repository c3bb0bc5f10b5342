/*
 * Runs one consent or account operation when invoked, chosen by type. Type 0 fetches a settings
 * JSON, 1 exchanges a salted user id for an auth token, 2 applies freshly fetched service settings
 * and may load TCF data, 3 sets up CCPA or TCF state before continuing, and any other type wraps
 * settings, layer and payload into ConsentData for a callback. The constructors pack inputs into
 * four Object slots that invoke casts back per branch, so the slot contents must match the type,
 * and any Throwable leaves invoke unwrapped.
 */
package app.task;

import com.velvalix.app.helper.PrefsHelper;

import app.airship.deeplink.DispatchLambda;

import app.navigation.TokenChangedEvent;

import com.velvalix.app.api.exceptions.UserAuthDuplicateEmailException;

import com.velvalix.app.api.exceptions.UserAuthBlockedException;

import consentsettings.ConsentPayload;

import consentsettings.ConsentSettings;

import app.consent.ConsentViewState;

import app.consent.DispatchStep;

import app.consent.layer.ConsentLayer;

import app.consent.settings.ConsentActionLambda;

import app.consent.settings.ConsentController;

import app.consent.core.EventForwarder;

import app.consent2.ConsentManager;

import app.consent2.DeferredConsentAction;


import tcfcallback.ConsentCallback;

import java.nio.charset.StandardCharsets;

import app.regex.StringUtils;

import okhttp3.Request;

import okhttp3.OkHttpClient;

import net.AuthInterceptor;

import api.client.BaseApiClient;

import tcfrequest.TcfRequest;

import servicesettings.ServiceSettings;

import config.ConfigProvider;

import results.ResultHandler;

import requestcontext.RequestContext;

import ccpastate.CcpaState;

import tasks.GridBinding;

import keyvalue.StorageCache;

import keyvalue.StorageFactory;

import org.greenrobot.eventbus.EventBus;

import consentmode.ConsentMode;

import consentdata.ConsentData;

import dispatch.Dispatcher;

import tcfloader.TcfLoader;

import android.text.TextUtils;

import android.util.Base64;

import com.google.android.gms.internal.measurement.SettingsApi;

import com.google.gson.Gson;

import com.google.gson.JsonObject;

import com.velvalix.app.LocalConfig;

import com.velvalix.app.api.APIClient;

import com.velvalix.app.api.ApiCallTask;

import com.velvalix.app.model.ObtainTokenResponse;

import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;

import com.usercentrics.sdk.v2.settings.data.CCPASettings;

import com.usercentrics.sdk.v2.settings.data.TCF2Settings;

import okhttp3.MediaType;

import lists.ListMerger;

import okhttp3.RequestBody;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import http.MediaTypePatterns;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tcf.TcfCompanion;
import tcf.TcfController;
import tcf.TcfStore;
import tcf.TcfValue;

import kotlin.Lazy;
import kotlin.Unit;

import languages.LanguageCodes;

import module.ConsentModule;

import ccpa.CcpaHandler;

import requester.ApiRequester;

import errors.ConsentError;

import functions.ErrorListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class OperationTask extends Lambda<Object> implements ErrorListener {
    /**
     * Selects the branch in invoke; the dedicated constructors fix it at 1 and 4, while the
     * general constructor takes it from the caller.
     */
    public final int type;
    /**
     * The meaning of each of the four slots depends on type; invoke casts them, so a slot holding
     * the wrong kind of object fails with ClassCastException in that branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fills the slots in argument order with a type chosen by the caller; branches 0, 2 and 3 of
     * invoke read second as a String (settings id or language).
     */
    public OperationTask(Object first, String second, Serializable third, Object fourth, int type) {
        super(0);
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Auth-token variant that fixes type 1. It stores the user id in second, the client in first,
     * the channel name in third and the user-info map in fourth, which is not the order of the
     * parameters.
     */
    public OperationTask(String second, APIClient apiClient, String channel, HashMap userInfo) {
        super(0);
        this.type = 1;
        this.second = second;
        this.first = apiClient;
        this.third = channel;
        this.fourth = userInfo;
    }

    /**
     * Consent-data variant that fixes type 4, so invoke takes the default branch; first must be a
     * Kotlin Lambda because it is cast to one here.
     */
    public OperationTask(Function1 first, ConsentSettings second, ConsentLayer third, ConsentPayload fourth) {
        super(0);
        this.type = 4;
        this.first = (Lambda) first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.type) {
                case 0: {
                    RequestContext requestContext = (RequestContext) this.first;
                    SettingsApi settingsApi = (SettingsApi) requestContext.api;
                    Map headers = requestContext.headers();
                    String settingsId = (String) this.second;
                    Intrinsics.checkNotNullParameter(settingsId, "settingsId");
                    String jsonFileVersion = (String) this.third;
                    Intrinsics.checkNotNullParameter(jsonFileVersion, "jsonFileVersion");
                    String jsonFileLanguage = (String) this.fourth;
                    Intrinsics.checkNotNullParameter(jsonFileLanguage, "jsonFileLanguage");
                    // Builds baseUrl/settings/{id}/{version}/{language}.json; e.g. id abc, version
                    // latest and language en give <baseUrl>/settings/abc/latest/en.json.
                    String url = ((ConfigProvider) settingsApi.config).baseUrl() + "/settings/" + settingsId + "/" + jsonFileVersion + "/" + jsonFileLanguage + ".json";
                    // Returns whatever the requester yields for a GET sent with the context's
                    // headers; this branch does not inspect the result.
                    return ((ApiRequester) settingsApi.requester).get(url, headers);
                }
                case 1: {
                    String userId = (String) this.second;
                    // The uaid is the plain user id, a hyphen, then a Base64 SHA-256 digest of the
                    // id followed by the salt from LocalConfig.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(userId);
                    stringBuilder.append('-');
                    String saltedValue = userId + LocalConfig.MG2_API_SIGN_SALT;
                    Intrinsics.checkNotNullParameter(saltedValue, "value");
                    String hash;
                    try {
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        byte[] bytes = saltedValue.getBytes(StandardCharsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        digest.update(bytes);
                        // Flag 2 is Base64.NO_WRAP, so the 32-byte digest becomes 44 characters
                        // with no trailing newline inside the uaid.
                        hash = Base64.encodeToString(digest.digest(), 2);
                    } catch (Exception e) {
                        // A digest failure is wrapped as an unchecked exception and still leaves
                        // through the outer catch.
                        throw new RuntimeException(e);
                    }
                    stringBuilder.append(hash);
                    String uaid = stringBuilder.toString();
                    APIClient aPIClient = (APIClient) this.first;
                    BaseApiClient deviceInfoApi = aPIClient.getDeviceInfoApi();
                    String channel = (String) this.third;
                    Intrinsics.checkNotNullParameter(uaid, "uaid");
                    // 3 is the value for sevenpass. facebook gives 1 and google gives 2, matched
                    // ignoring case, and any other channel throws before a request is built.
                    int channelId = 3;
                    if (channel.equalsIgnoreCase("facebook")) {
                        channelId = 1;
                    } else if (channel.equalsIgnoreCase("google")) {
                        channelId = 2;
                    } else if (!channel.equalsIgnoreCase("sevenpass")) {
                        throw new Exception(String.format(Locale.US, "Unknown auth channel \"%s\"", new Object[]{channel}));
                    }
                    JsonObject body = new JsonObject();
                    body.addProperty("uaid", uaid);
                    body.addProperty("channel", channelId);
                    HashMap hashMap = (HashMap) this.fourth;
                    JsonObject userInfo = new JsonObject();
                    // Each user-info entry becomes a string property, so keys and values must be
                    // Strings or the casts fail.
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        userInfo.addProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    body.add("userInfo", userInfo);
                    Gson gson = (Gson) deviceInfoApi.gson;
                    String json = gson.toJson(body);
                    // buildHeaders(null) gives the base request, buildUrl turns the users/token
                    // path into its URL, and the JSON body is sent as a POST.
                    Request.Builder requestBuilder = deviceInfoApi.buildHeaders(null);
                    requestBuilder.url(deviceInfoApi.buildUrl("users/token").build());
                    Intrinsics.checkNotNull(json);
                    Pattern pattern = MediaTypePatterns.TYPE_PATTERN;
                    requestBuilder.method("POST", RequestBody.create(json, MediaType.parse("application/json")));
                    Request request = requestBuilder.build();
                    // A synchronous call that blocks the calling thread; on Android's main thread
                    // it would throw NetworkOnMainThreadException.
                    Response response = ((OkHttpClient) deviceInfoApi.okHttpClient).newCall(request).execute();
                    // The finally closes the response on every exit, including the success return
                    // and each throw.
                    try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        // A successful response with no body skips down to
                        // unexpectedResponseException.
                        if (responseBody != null) {
                            Object parsed = gson.fromJson(responseBody.string(), ObtainTokenResponse.class);
                            Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                            ObtainTokenResponse obtainTokenResponse = (ObtainTokenResponse) parsed;
                            // A missing or empty token is rejected with "Invalid token received."
                            // even though the HTTP status was successful.
                            if (!TextUtils.isEmpty(obtainTokenResponse.getToken())) {
                                String token = obtainTokenResponse.getToken();
                                Intrinsics.checkNotNull(token);
                                AuthInterceptor authInterceptor = aPIClient.authenticatorInterceptor;
                                // Without an interceptor the token is neither stored nor
                                // announced, but the sign-up flag is still returned.
                                if (authInterceptor != null) {
                                    // The token is set in memory, then saved under the store id,
                                    // then TokenChangedEvent is posted, so subscribers see the new
                                    // token already in place.
                                    authInterceptor.userToken = token;
                                    PrefsHelper preferenceStore = authInterceptor.mPrefsHelper;
                                    // If either property is uninitialised, Kotlin's
                                    // UninitializedPropertyAccessException is thrown after
                                    // userToken has already been updated.
                                    if (preferenceStore == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mPrefsHelper");
                                        throw null;
                                    }
                                    String userTokenStoreId = authInterceptor.mUserTokenStoreId;
                                    if (userTokenStoreId == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mUserTokenStoreId");
                                        throw null;
                                    }
                                    preferenceStore.putString(userTokenStoreId, token);
                                    EventBus.getDefault().post(new TokenChangedEvent());
                                }
                                // Returns true only when action equals signUp ignoring case; a
                                // missing, empty or different action gives false.
                                boolean signUp = false;
                                if (!TextUtils.isEmpty(obtainTokenResponse.getAction())) {
                                    String action = obtainTokenResponse.getAction();
                                    Intrinsics.checkNotNull(action);
                                    signUp = action.equalsIgnoreCase("signUp");
                                }
                                return Boolean.valueOf(signUp);
                            }
                            throw new Exception("Invalid token received.");
                        }
                    } else {
                        int code = response.code();
                        // 403 maps to UserAuthBlockedException. 456 maps to
                        // UserAuthDuplicateEmailException carrying the channel id, but only when the error code is
                        // "duplicateEmail". All other failures end in unexpectedResponseException.
                        if (code == 403) {
                            throw new UserAuthBlockedException();
                        }
                        if (code == 456) {
                            ResponseBody errorBody = response.body();
                            Intrinsics.checkNotNull(errorBody);
                            // The error body is parsed as the same response type, and a null body
                            // fails the not-null check first.
                            ObtainTokenResponse errorResponse = (ObtainTokenResponse) gson.fromJson(errorBody.string(), ObtainTokenResponse.class);
                            if (StringUtils.equals(errorResponse.getCode(), "duplicateEmail", true)) {
                                // The exception carries the numeric channel id computed above,
                                // e.g. 2 for google.
                                throw new UserAuthDuplicateEmailException(channelId);
                            }
                        }
                    }
                    throw BaseApiClient.unexpectedResponseException(response);
                    } finally {
                        response.close();
                    }
                }
                case 2: {
                    ConsentController consentController = (ConsentController) this.first;
                    // Reads the latest fetched settings so that its service list can be merged
                    // into the services already in the view state.
                    ConsentModule consentModule = consentController.getLocator();
                    ServiceSettings serviceSettings = consentModule.settingsService().current();
                    Lazy lazy = consentModule.viewState;
                    ConsentViewState viewState = (ConsentViewState) lazy.getValue();
                    // A Kotlin Lazy returns the same instance on each getValue, so this reads the
                    // view state's services before they are replaced below.
                    List currentServices = ((ConsentViewState) lazy.getValue()).settings.services;
                    ArrayList services = serviceSettings.services;
                    List mergedServices = ListMerger.merge(currentServices, services);
                    ConsentSettings settings = serviceSettings.settings;
                    // Only the view state gets the merged list; storage on the next line receives
                    // the unmerged fetched settings and services.
                    viewState.settings = ConsentSettings.copy(settings, mergedServices, null, 8189);
                    ((StorageCache) ((StorageFactory) consentModule.storage.getValue())).saveSettings(settings, services);
                    ApiCallTask onFinished = (ApiCallTask) this.third;
                    // Without TCF the completion runs at once; with TCF it is wrapped in a
                    // ConsentActionLambda and handed to load through DispatchLambda.
                    if (consentController.isTcfEnabled()) {
                        app.consent.tcf.TcfController controller = consentController.getTcfController();
                        ConsentActionLambda action = new ConsentActionLambda(1, onFinished);
                        ConsentManager tcfService = (ConsentManager) controller;
                        String language = (String) this.second;
                        Intrinsics.checkNotNullParameter(language, "language");
                        EventForwarder forwarder = (EventForwarder) this.fourth;
                        Set supportedLanguages = LanguageCodes.SUPPORTED;
                        // The support check uses the upper-cased code, but a supported language is
                        // passed on in its original case; e.g. de is looked up as DE and sent as
                        // de.
                        String upperLanguage = language.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperLanguage, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        // Unsupported languages fall back to English.
                        tcfService.load(!supportedLanguages.contains(upperLanguage) ? "en" : language, new DispatchLambda(tcfService, 17, action), forwarder);
                    } else {
                        onFinished.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    CcpaHandler ccpaHandler = (CcpaHandler) this.first;
                    ConsentModule consentModule = ccpaHandler.module;
                    ConsentViewState consentViewState = (ConsentViewState) consentModule.viewState.getValue();
                    ConsentSettings consentSettings = consentViewState.settings;
                    CCPASettings ccpaSettings = consentSettings.ccpa;
                    // A missing CCPA block counts as inactive.
                    boolean ccpaActive = ccpaSettings != null ? ccpaSettings.isActive : false;
                    ApiCallTask apiCallTask = (ApiCallTask) this.third;
                    Function1 onError = (Function1) this.fourth;
                    String language = (String) this.second;
                    // CCPA takes precedence: TCF is set up only when CCPA is inactive, and when
                    // neither applies the handler proceeds directly.
                    if (ccpaActive) {
                        CcpaState ccpaState = (CcpaState) consentModule.ccpaState.getValue();
                        CCPASettings currentCcpa = consentViewState.settings.ccpa;
                        // Copies iabAgreementExists as a nullable Boolean and saves it before
                        // proceeding.
                        ccpaState.iabAgreementExists = currentCcpa != null ? Boolean.valueOf(currentCcpa.iabAgreementExists) : null;
                        ccpaState.save();
                        ccpaHandler.proceed(language, apiCallTask, onError);
                    } else if (consentSettings.tcfEnabled) {
                        app.consent.tcf.TcfController controller = (app.consent.tcf.TcfController) consentModule.tcfController.getValue();
                        // This deferred continuation is not invoked in this branch; it is passed
                        // to ConsentCallback below.
                        DeferredConsentAction pendingAction = new DeferredConsentAction(consentViewState, ccpaHandler, language, apiCallTask, onError, 3);
                        ConsentManager tcfService = (ConsentManager) controller;
                        TCF2Settings tcfSettings = tcfService.getSettings();
                        // Without TCF settings the error callback receives a ConsentError and no
                        // TCF state is touched.
                        if (tcfSettings == null) {
                            onError.invoke(new ConsentError("TCF Options are empty", new IllegalStateException()));
                        } else {
                            StorageTCF storedTcf = ((StorageCache) tcfService.storage).getTcf();
                            ConsentCallback callback = new ConsentCallback(tcfService, onError, tcfSettings, storedTcf, pendingAction, 1);
                            TcfLoader loader = tcfService.loader;
                            // A new store and controller replace any earlier tcfData before the
                            // request is dispatched, and the step built from this same store
                            // becomes part of the result handler.
                            TcfStore store = new TcfStore(loader);
                            tcfService.tcfData = new TcfController(store);
                            DispatchStep step = new DispatchStep(store, 27, callback);
                            TcfRequest tcfRequest = new TcfRequest(loader, null);
                            // Errors from the dispatched request go to onError; results go through
                            // a step chained to the callback step.
                            GridBinding task = ((Dispatcher) loader.dispatcher).dispatch(tcfRequest);
                            task.onError(new ResultHandler(3, onError));
                            task.onResult(new DispatchStep(step, 16, loader));
                            String tcString = storedTcf.tcString;
                            // A non-blank stored TC string is decoded onto the fresh controller;
                            // if decoding fails the error is only logged and the undecoded
                            // controller stays.
                            if (!StringUtils.isBlank(tcString)) {
                                try {
                                    TcfController current = tcfService.tcfData;
                                    Intrinsics.checkNotNull(current);
                                    tcfService.tcfData = TcfCompanion.decode(tcString, current);
                                } catch (Throwable e) {
                                    tcfService.logger.error("Usercentrics: Unable to init TCF", e);
                                }
                            }
                            TcfController tcfData = tcfService.tcfData;
                            // These settings values are applied after any decoding, so they are
                            // the last values written to the controller; scope SERVICE sets
                            // isServiceSpecific.
                            if (tcfData != null) {
                                tcfData.setCmpId(new TcfValue(tcfSettings.cmpId));
                                tcfData.setCmpVersion(new TcfValue(tcfSettings.cmpVersion));
                                tcfData.isServiceSpecific = tcfSettings.scope == ConsentMode.SERVICE;
                                tcfData.setPublisherCountryCode(tcfSettings.publisherCountryCode);
                                tcfData.purposeOneTreatment = tcfSettings.purposeOneTreatment;
                            }
                        }
                    } else {
                        ccpaHandler.proceed(language, apiCallTask, onError);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Builds ConsentData from the settings id, the layer version and the payload,
                    // and passes it to the callback held in first.
                    ConsentData consentData = new ConsentData(((ConsentSettings) this.second).id, ((ConsentLayer) this.third).version, (ConsentPayload) this.fourth);
                    ((Function1) ((Lambda) this.first)).invoke(consentData);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Lets every Throwable, checked or not, leave invoke unchanged; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
