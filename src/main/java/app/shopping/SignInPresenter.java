package app.shopping;

import app.automation.FeedLoadLambda;
import app.cache.delegate.DelegatingHolder;
import app.callbacks.BranchedLambda;
import app.navigation.ConsentChangedEvent;
import app.navigation.DataChangedEvent;
import app.presenter2.CompositeCallback;
import app.presenter2.DeferredAction2;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall2;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.AppTrackingState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import auth.AuthService;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import network.ApiClient;
import auth.AuthSession;
import app.presenter2.FunctionConsumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import session.SessionHolder;
import app.prefs.PreferenceStore;

/**
 * Keeps the user's sign-in state (Facebook, Google, SevenPass) in preferences and
 * clears it again on sign-out.
 */
public final class SignInPresenter {

    /**
     * Holds the serialized auth state. resumeAuthorization reads it and clearSession removes it.
     */
    static final String PREF_KEY_SEVENPASS_AUTH_STATE = "seven_pass_auth_state";

    // SevenPass OAuth configuration
    public final String issuer = LocalConfig.SEVEN_PASS_OAUTH_ISSUER;
    public final String clientId = LocalConfig.SEVEN_PASS_OAUTH_CLIENT_ID;
    public final String redirectUri = LocalConfig.SEVEN_PASS_OAUTH_REDIRECT_URI;

    public final Context context;

    public boolean signInInProgress;

    public ApiClient apiClient;
    public AnalyticsTracker trackingRepository;
    public AppPreferences globalPrefs;
    public AuthService authService;

    /** Returns the injected API client. */
    public final ApiClient getApiClient() {
        ApiClient apiClient = this.apiClient;
        if (apiClient != null) {
            return apiClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mApiClient");
        throw null;
    }

    /** Returns the injected tracking repository. */
    public final AnalyticsTracker getTrackingRepository() {
        AnalyticsTracker analyticsTracker = this.trackingRepository;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }

    public final Gson gson;
    public final PreferenceStore prefs;

    public He.a_2 fallbackCallback;

    public He.a_2 defaultCallback;

    public He.a_2 googleCallback;

    public He.a_2 facebookCallback;

    /** Routes the Facebook login's activity result; made again for each Facebook sign-in. */
    public fbcallbacks.CallbackRegistry callbackManager;

    public SignInPresenter(Context context) {
        this.context = context;
        // Dates in the cached profile JSON use day-month-year order.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("dd-MM-yyyy");
        this.gson = gsonBuilder.create();
        // Injection must come first, because the getters throw for fields it leaves null.
        VelvalixApp.inject(this);
        // Registration lets onEvent receive ConsentChangedEvent.
        EventBus.getDefault().register(this);
        String accountRepositoryKey = "user_account_repository";
        if (TextUtils.isEmpty(accountRepositoryKey)) {
            accountRepositoryKey = context.getPackageName();
        }
        // The preferences file is named by this key, with the package name as the fallback when
        // the key is empty.
        this.prefs = new PreferenceStore(context, accountRepositoryKey, 0, true);
    }

    /** Builds the Google sign-in options from the default options and the app's server client id. */
    public static GoogleSignInOptions buildGoogleSignInOptions() {
        GoogleSignInOptions gsoDefault = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // requestIdToken throws if the configured server client id is empty, or differs from one
        // already present in the defaults.
        String rawClientId = LocalConfig.GOOGLE_SIGN_IN_CLIENT_ID;
        return new GoogleSignInOptions.Builder(gsoDefault).requestIdToken(rawClientId).requestEmail().requestProfile().build();
    }

    /**
     * A null callback is ignored, so a flow can run without a listener.
     */
    public static void invokeSuccess(He.a_2 callback) {
        if (callback == null) {
            return;
        }
        callback.b();
    }

    public static void invokeError(He.a_2 callback, Throwable error) {
        if (callback == null) {
            return;
        }
        callback.e(error);
    }

    /** Clears all locally stored session data. */
    public final void clearSession() {
        // user_state 0 means signed out, which isSignedIn and onEvent both check.
        prefs.putInt(0, "user_state");
        prefs.remove(PREF_KEY_SEVENPASS_AUTH_STATE);
        prefs.remove("user_accepted_terms_version");
        prefs.remove("cached_user_profile");
        AppPreferences appPreferences = this.globalPrefs;
        if (appPreferences != null) {
            // If globalPrefs was never injected this throws, but the local keys above have already
            // been cleared.
            appPreferences.prefs.putString("mg_user_support_key", null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
            throw null;
        }
    }

    /** Clears the local session, posts a {@link DataChangedEvent} and sends a request to the backend. */
    public final void revokeAccess() {
        // The local session is cleared and DataChangedEvent posted before the backend request, so
        // the app is signed out even if the request fails.
        clearSession();
        EventBus.getDefault().post(new DataChangedEvent());
        APIClient apiClient = (APIClient) getApiClient();
        Completable observableChain = apiClient.newSingleRequest(2, false, new ApiRequestTask(apiClient, 17)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        observableChain.observeOn(mainThread).subscribe(new DeferredAction2(5), new DialogClickListener(6));
    }

    /**
     * Returns null when nothing is cached or the JSON cannot be parsed. Parse errors are only
     * logged.
     */
    public final UserProfile getCachedProfile() {
        UserProfile profile = null;
        try {
            Gson gson = this.gson;
            String string = this.prefs.getString("cached_user_profile", null);
            profile = (UserProfile) gson.fromJson(string, UserProfile.class);
        } catch (Exception e) {
            DelegatingHolder.logVerbose(new Object[0]);
        }
        return profile;
    }

    /** Wraps a {@link UserSessionTask} for this presenter into a source. */
    public final Le.b_2 createStatusObservable(boolean flag) {
        return new Le.b_2(0, new UserSessionTask(this, flag));
    }

    /** The names other callers use for createStatusObservable. */
    public final Le.b_2 getUserProfile(boolean flag) {
        return createStatusObservable(flag);
    }

    public final Le.b_2 loadUserProfile(boolean flag) {
        return createStatusObservable(flag);
    }

    public final Le.b_2 loadUserAccount(boolean flag) {
        return createStatusObservable(flag);
    }

    public final Le.b_2 refreshUser(boolean flag) {
        return createStatusObservable(flag);
    }

    /** The profile for callers on RxJava 1: one value, then completion. */
    public final rx.Observable<UserProfile> observeUserProfile(boolean flag) {
        return rx.Observable.create(subscriber -> createStatusObservable(flag).subscribe(
                profile -> {
                    subscriber.onNext((UserProfile) profile);
                    subscriber.onCompleted();
                },
                subscriber::onError));
    }

    /** Subscribes on the io scheduler and delivers on the main thread (RxJava 1). */
    public final <T> rx.Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** Runs the backend request and delivers its result to the given listener. */
    public final void loadProfile(SingleEmitter listener, boolean flag) {
        APIClient apiClient = (APIClient) getApiClient();
        Single subscribeOn = apiClient.createObservable(2, false, new ApiRequestTask(apiClient, 16)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single single = subscribeOn.observeOn(mainThread);
        BranchedLambda successCallback = new BranchedLambda(this, 28, listener);
        FunctionConsumer successDispatcher = new FunctionConsumer(successCallback, 19);
        CompositeCallback errorCallback = new CompositeCallback(flag, this, listener, 5);
        single.subscribe(successDispatcher, new FunctionConsumer(errorCallback, 20));
    }

    @Subscribe
    public final void onEvent(ConsentChangedEvent event) {
        DelegatingHolder.logInfo(new Object[]{event.consent});
        PreferenceStore preferenceStore = this.prefs;
        // Each check reads user_state again. State 0 needs no work; states 1, 2, 5 and 6 are
        // signed out.
        if (preferenceStore.getInt("user_state", 0) == 0) {
            DelegatingHolder.logTrace();
            return;
        }
        if (preferenceStore.getInt("user_state", 0) == 1) {
            clearSession();
            // Facebook also clears the in-memory session.
            SessionHolder.INSTANCE.getSession().clear();
            getTrackingRepository().updateTrackingState(new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
            return;
        }
        if (preferenceStore.getInt("user_state", 0) == 2) {
            clearSession();
            GoogleSignInOptions options = buildGoogleSignInOptions();
            // Google also signs out the Google client.
            GoogleSignIn.getClient(this.context, options).signOut();
            getTrackingRepository().updateTrackingState(new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
            return;
        }
        if (preferenceStore.getInt("user_state", 0) == 5) {
            clearSession();
            getTrackingRepository().updateTrackingState(new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
            return;
        }
        if (preferenceStore.getInt("user_state", 0) == 6) {
            clearSession();
            getTrackingRepository().updateTrackingState(new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
            return;
        }
        // Any other state value leaves the session untouched.
        DelegatingHolder.logTrace();
    }

    /**
     * Values written here: 0 signed out, 1 Facebook, 2 Google, 5 unverified e-mail, 6 verified.
     */
    public final int getUserState() {
        return this.prefs.getInt("user_state", 0);
    }

    /** Loads the backend data and delivers it to the given callback. */
    public final void loadConfiguration(Le.a_2 onResult, int mode) {
        Single subscribeOn = ((APIClient) getApiClient()).fetchDeals().subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single single = subscribeOn.observeOn(mainThread);
        FunctionConsumer successDispatcher = new FunctionConsumer(new FeedLoadLambda(mode, 4, onResult), 12);
        ConsentCallbacks2 errorCallback = new ConsentCallbacks2(onResult, 5);
        single.subscribe(successDispatcher, new FunctionConsumer(errorCallback, 13));
    }

    /**
     * Requests the SevenPass user info for the given access token and completes the sign-in with it.
     *
     * @param authCallback Notified when the sign-in completes or fails.
     * @param accessToken  SevenPass access token.
     */
    public final void signInWithSevenPass(He.a_2 authCallback, String accessToken) {
        APIClient apiClient = (APIClient) getApiClient();
        // The access token goes into the request. User info is handled by branch 2 and errors by
        // branch 3.
        Single subscribeOn = apiClient.createObservable(2, false, new ApiCall2(apiClient, accessToken, 7)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single single = subscribeOn.observeOn(mainThread);
        FunctionConsumer onUserInfo = new FunctionConsumer(new SevenPassSignInCallback(this, authCallback, 2), 3);
        single.subscribe(onUserInfo, new FunctionConsumer(new SevenPassSignInCallback(this, authCallback, 3), 4));
    }

    public final boolean isPayoutHardWarningLimitReached() {
        // Only a signed-in user with a cached profile can have reached the limit; otherwise this
        // is false.
        boolean signedIn = isSignedIn();
        boolean reached = false;
        if (signedIn) {
            UserProfile profile = getCachedProfile();
            if (profile != null && profile.isPayoutHardWarningLimitReached()) {
                reached = true;
            }
        }
        return reached;
    }

    /** The name the invite and leaflet page screens use for isPayoutHardWarningLimitReached. */
    public final boolean hasPayoutHardWarning() {
        return isPayoutHardWarningLimitReached();
    }

    /**
     * Checks the accepted terms version against the current one of the configuration; the name
     * the session check uses for loadConfiguration.
     */
    public final void checkTermsVersion(Le.a_2 onResult, int acceptedVersion) {
        loadConfiguration(onResult, acceptedVersion);
    }

    /** The name the sign-out handler uses for clearSession. */
    public final void destroySession() {
        clearSession();
    }

    /** The name the sign-out handler uses for resumeAuthorization, whose callback ends the SevenPass session. */
    public final void signOut(Activity activity) {
        resumeAuthorization(activity);
    }

    /** The names other callers use for getUserState and isSignedIn. */
    public final int getSignInState() {
        return getUserState();
    }

    /** The names the profile screens use for getUserState and getCachedProfile. */
    public final int getLoginState() {
        return getUserState();
    }

    public final int getAccountType() {
        return getUserState();
    }

    public final UserProfile getCurrentProfile() {
        return getCachedProfile();
    }

    public final boolean isLoggedIn() {
        return isSignedIn();
    }

    public final boolean isSignedIn() {
        // The result is unused, but the call throws if apiClient was never injected.
        getApiClient();
        int userState = this.prefs.getInt("user_state", 0);
        // state 5 is a SevenPass account whose e-mail address is not verified
        return userState != 0 && userState != 5;
    }

    /**
     * Resumes the SevenPass session stored in preferences. If the stored auth state cannot be
     * read, the session is revoked and {@link #defaultCallback} receives an error.
     */
    public final void resumeAuthorization(Activity activity) {
        AuthService authHelper = new AuthService(activity);
        String json = this.prefs.getString(PREF_KEY_SEVENPASS_AUTH_STATE, null);
        if (json == null) {
            // No stored auth state — nothing to resume
            revokeAccess();
            invokeError(this.defaultCallback, new RuntimeException("Problem reading authState from persistent storage."));
            return;
        }
        AuthSession state;
        try {
            state = AuthSession.deserialize(json);
        } catch (Exception e) {
            // Unreadable state is handled like missing state: the session is revoked and
            // defaultCallback gets the same error.
            revokeAccess();
            invokeError(this.defaultCallback, new RuntimeException("Problem reading authState from persistent storage."));
            return;
        }
        state.performAction(authHelper, new AuthResultCallback(this, state, activity));
    }
}
