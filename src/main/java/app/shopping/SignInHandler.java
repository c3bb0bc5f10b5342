package app.shopping;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.repository.model.AppTrackingState;

import activityresult.ResultRegistryOwner;
import app.errors.AuthError;
import app.navigation.DataChangedEvent;
import background.IoScheduler;
import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.ListUtils;
import crashshield.CrashShield;
import org.greenrobot.eventbus.EventBus;
import fbcallbacks.CallbackRegistry;
import fbcallbacks.RequestCodes;
import fbconfig.LoginConfig;
import fbcore.FbException;
import fbcore.ThreadPools;
import fblogin.Audience;
import fblogin.ChallengeMethod;
import fblogin.FbLoginCallback;
import fblogin.FbLoginLogger;
import fblogin.FbLoginManager;
import fblogin.FbLoginManagerCompanion;
import fblogin.FbResultCallback;
import fblogin.TargetApp;
import fbutil.RegistryLock;
import glue.CallbackAdapter;
import glue.Strings;
import googletasks.SignOutTask;
import ids.UuidStrings;
import pkce.PkceUtil;
import randomext.RandomRanges;
import randoms.DefaultRandom;
import randoms.RandomSource;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;
import reactive.CompletableChain;
import reactive.OnSubscribe;
import schedulers.Scheduler;
import schedulers.Schedulers;
import sdkutil.AccessTokenState;
import sdkutil.GoogleSignInClients;
import app.prefs.PreferenceStore;
import streams.AuthCallback;
import streams.ObservableChain;
import text.StringSearch;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

// Mode 0: sign-out with the activity, 1: sign-out by stored user state, other: Facebook sign-in.
public final class SignInHandler implements OnSubscribe {

    public final int mode;
    public final SignInPresenter presenter;
    public final Activity activity;

    public SignInHandler(SignInPresenter presenter, Activity activity, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.activity = activity;
    }

    /**
     * Reports the outcome through emitters held by the presenter. The mode fixed at construction
     * picks the branch.
     */
    @Override
    public final void subscribe(AuthCallback emitter) {
        switch (this.mode) {
            case 0: {
                SignInPresenter presenter = this.presenter;
                Activity activity = this.activity;
                // Mode 0 does not use the emitter passed to subscribe. Completion goes to
                // presenter.signOutEmitter, and only when that is set and not disposed.
                presenter.signOut(activity);
                presenter.destroySession();
                AuthCallback signOutEmitter = presenter.signOutEmitter;
                if (signOutEmitter != null && !signOutEmitter.isDisposed()) {
                    AuthCallback currentEmitter = presenter.signOutEmitter;
                    currentEmitter.onComplete();
                }
                return;
            }
            case 1: {
                SignInPresenter presenter = this.presenter;
                Activity activity = this.activity;
                // Stored before any branch runs, so emitError below and the asynchronous callbacks
                // given the presenter reach this subscriber.
                presenter.signOutEmitter = emitter;
                PreferenceStore preferences = presenter.prefs;
                // A user_state of 0 fails with "Not signed in.". States 1, 2, 5 and 6 each sign
                // out. Any other value emits nothing, so this subscriber never terminates.
                if (preferences.getInt("user_state", 0) == 0) {
                    SignInPresenter.emitError(presenter.signOutEmitter, new Exception("Not signed in."));
                } else if (preferences.getInt("user_state", 0) == 1) {
                    // The local session and the Facebook login are cleared before the server call,
                    // so a failed call still leaves the device signed out.
                    presenter.destroySession();
                    FbLoginManager.companion.getInstance().logOut();
                    EventBus.getDefault().post(new DataChangedEvent());
                    APIClient apiClient = (APIClient) presenter.getApiClient();
                    // The request runs on the IO scheduler and its result is delivered on the main
                    // thread. Completion reaches AuthCancelRunnable mode 0 and failure reaches
                    // PresenterCallback mode 5.
                    ObservableChain request = apiClient.newSingleRequest(2, false, new ApiRequestTask(apiClient, 17))
                            .subscribeOn(IoScheduler.scheduler);
                    Scheduler mainThread = Schedulers.mainThread();
                    CompletableChain completable = new ObservableChain(request, mainThread, 1);
                    AuthCancelRunnable onComplete = new AuthCancelRunnable(presenter, 0);
                    PresenterCallback onError = new PresenterCallback(presenter, 5);
                    completable.subscribe(onComplete, new ConsumerAdapter(21, onError));
                    // The tracking flag is reset at once, without waiting for the server request.
                    presenter.getTrackingRepository().updateTrackingState(
                            new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
                } else if (preferences.getInt("user_state", 0) == 2) {
                    presenter.destroySession();
                    EventBus.getDefault().post(new DataChangedEvent());
                    GoogleSignInOptions googleSignInOptions = SignInPresenter.buildGoogleSignInOptions();
                    SignOutTask signOutTask = GoogleSignInClients.getClient(presenter.context, googleSignInOptions).signOut();
                    // A null task gets no listeners, so nothing here terminates the sign-out
                    // emitter.
                    if (signOutTask != null) {
                        signOutTask.addSuccessListener(new AuthFlowCallback(presenter, 4));
                        signOutTask.addFailureListener(new AuthFlowCallback(presenter, 5));
                    }
                    presenter.getTrackingRepository().updateTrackingState(
                            new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
                } else {
                    // State 5 completes synchronously and makes no server request.
                    if (preferences.getInt("user_state", 0) == 5) {
                        presenter.signOut(activity);
                        presenter.destroySession();
                        AuthCallback signOutEmitter = presenter.signOutEmitter;
                        if (signOutEmitter != null && !signOutEmitter.isDisposed()) {
                            AuthCallback currentEmitter = presenter.signOutEmitter;
                            currentEmitter.onComplete();
                        }
                        presenter.getTrackingRepository().updateTrackingState(
                                new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
                    }
                    // Unlike state 1, the change event is posted here before the local sign-out.
                    if (preferences.getInt("user_state", 0) == 6) {
                        EventBus.getDefault().post(new DataChangedEvent());
                        presenter.signOut(activity);
                        presenter.destroySession();
                        APIClient apiClient = (APIClient) presenter.getApiClient();
                        ObservableChain request = apiClient.newSingleRequest(2, false, new ApiRequestTask(apiClient, 17))
                                .subscribeOn(IoScheduler.scheduler);
                        Scheduler mainThread = Schedulers.mainThread();
                        CompletableChain completable = new ObservableChain(request, mainThread, 1);
                        // Same server request as state 1, but it reports to AuthCancelRunnable
                        // mode 1 and PresenterCallback mode 7.
                        AuthCancelRunnable onComplete = new AuthCancelRunnable(presenter, 1);
                        PresenterCallback onError = new PresenterCallback(presenter, 7);
                        completable.subscribe(onComplete, new ConsumerAdapter(22, onError));
                        presenter.getTrackingRepository().updateTrackingState(
                                new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
                    }
                }
                return;
            }
            default: {
                SignInPresenter presenter = this.presenter;
                Activity activity = this.activity;
                presenter.signInEmitter = emitter;
                // Sign-in starts only when user_state is 0. Otherwise the emitter gets AuthError
                // "F001".
                if (presenter.prefs.getInt("user_state", 0) == 0) {
                    // A new registry is created for each attempt, so result callbacks from an
                    // earlier attempt are not kept.
                    presenter.callbackManager = new CallbackRegistry();
                    AuthFlowCallback flowCallback = new AuthFlowCallback(presenter, 2);
                    FbLoginManagerCompanion companion = FbLoginManager.companion;
                    // Logging out first means the attempt does not reuse an existing Facebook
                    // session.
                    companion.getInstance().logOut();
                    FbLoginManager loginManager = companion.getInstance();
                    CallbackRegistry callbackManager = presenter.callbackManager;
                    CallbackAdapter callback = new CallbackAdapter(flowCallback, 17, presenter);
                    int requestCode = RequestCodes.Login.toRequestCode();
                    FbLoginCallback loginCallback = new FbLoginCallback(loginManager, callback);
                    // The login result is routed by the Login request code. The code passed to
                    // startActivityForResult below must match it.
                    callbackManager.callbacks.put(requestCode, loginCallback);
                    FbLoginManager manager = companion.getInstance();
                    Collection permissions = (Collection) ArrayUtils.asList(new String[]{"public_profile", "email"});
                    // Read requests reject publish or manage permissions. The fixed list here
                    // always passes.
                    for (String permission : (Collection<String>) permissions) {
                        if (FbLoginManagerCompanion.isPublishPermission(permission)) {
                            String message = Strings.concat("Cannot pass a publish or manage permission (", permission,
                                    ") to a request for read authorization");
                            throw new FbException(message);
                        }
                    }
                    String nonce = UuidStrings.randomUuid("randomUUID().toString()");
                    // The verifier length is drawn uniformly from 43 to 128 inclusive, the PKCE
                    // limits. The catch only converts an empty-range error, which this range never
                    // raises.
                    IntRange lengthRange = new IntRange(43, 128, 1);
                    RandomSource random = DefaultRandom.INSTANCE;
                    int length;
                    try {
                        length = RandomRanges.nextInt(random, lengthRange);
                    } catch (IllegalArgumentException e) {
                        String message = e.getMessage();
                        throw new NoSuchElementException(message);
                    }
                    CharRange lowercase = new CharRange('a', 'z');
                    CharRange uppercase = new CharRange('A', 'Z');
                    ArrayList letters;
                    // Both branches yield a to z followed by A to Z, 52 letters.
                    if ((Object) lowercase instanceof Collection) {
                        letters = ListUtils.plus((Collection) (Object) lowercase, uppercase);
                    } else {
                        letters = new ArrayList<>();
                        CollectionUtils.addAll(letters, lowercase);
                        CollectionUtils.addAll(letters, uppercase);
                    }
                    // PKCE code verifier alphabet: letters, digits and "-._~"
                    ArrayList allowedChars = ListUtils.plusElement(ListUtils.plusElement(ListUtils.plusElement(
                            ListUtils.plusElement(ListUtils.plus(letters, new CharRange('0', '9')), '-'), '.'), '_'), '~');
                    // The alphabet is 52 letters plus 10 digits plus 4 symbols, 66 characters in
                    // all. SecureRandom picks each character, while DefaultRandom only picks the
                    // length. For example, a length of 43 means 43 independent picks from the 66.
                    SecureRandom secureRandom = new SecureRandom();
                    ArrayList verifierChars = new ArrayList<>(length);
                    for (int i = 0; i < length; i++) {
                        // This cannot trigger with the fixed 66-character alphabet.
                        if (allowedChars.isEmpty()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        int size = allowedChars.size();
                        Character character = (Character) allowedChars.get(secureRandom.nextInt(size));
                        verifierChars.add(character);
                    }
                    String codeVerifier = ListUtils.joinToString(verifierChars, "", null, null, null, 62);
                    LoginConfig config = new LoginConfig();
                    // The nonce must be non-empty and contain no space, and the verifier must pass
                    // PkceUtil. Otherwise IllegalArgumentException stops the attempt before any
                    // request is built.
                    boolean nonceValid = nonce.length() != 0 && StringSearch.indexOf(nonce, ' ', 0, false, 6) < 0;
                    if (!nonceValid || !PkceUtil.isValidCodeVerifier(codeVerifier)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    HashSet permissionSet = new HashSet<>(permissions);
                    // "openid" is always requested. The set drops duplicates and is then made
                    // unmodifiable.
                    permissionSet.add("openid");
                    Set unmodifiablePermissions = Collections.unmodifiableSet(permissionSet);
                    config.permissions = unmodifiablePermissions;
                    config.nonce = nonce;
                    config.codeVerifier = codeVerifier;
                    // Only a warning is logged. The flow still uses startActivityForResult.
                    if (activity instanceof ResultRegistryOwner) {
                        Log.w(FbLoginManager.TAG,
                                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
                    }
                    // The challenge starts as the raw verifier. If S256 hashing throws
                    // FbException, it stays that way and the method falls back to PLAIN.
                    String codeChallenge = (String) config.codeVerifier;
                    ChallengeMethod challengeMethod = ChallengeMethod.S256;
                    try {
                        codeChallenge = PkceUtil.generateCodeChallenge(codeChallenge);
                    } catch (FbException e) {
                        challengeMethod = ChallengeMethod.PLAIN;
                    }
                    Set requestPermissions = ListUtils.toSet((Set) config.permissions);
                    String applicationId = ThreadPools.getApplicationId();
                    // authId is a second, independent UUID, separate from the nonce.
                    String authId = UuidStrings.randomUuid("randomUUID().toString()");
                    String requestNonce = (String) config.nonce;
                    String requestVerifier = (String) config.codeVerifier;
                    LoginClient.Request request = new LoginClient.Request(requestPermissions, applicationId, authId,
                            requestNonce, requestVerifier, codeChallenge, challengeMethod);
                    request.f = AccessTokenState.isCurrentAccessTokenActive();
                    request.j_2 = null;
                    request.k = false;
                    request.m = false;
                    request.n = false;
                    // Logging is best effort. It is skipped without a logger or when CrashShield
                    // flags it, extras are dropped on JSONException, and other throwables go to
                    // CrashShield. Login continues in every case.
                    FbLoginLogger logger = FbLoginManagerCompanion.loggerCache.getLogger(activity);
                    if (logger != null) {
                        // request.m is set false above, so the event name is always
                        // fb_mobile_login_start.
                        String eventName = request.m ? "foa_mobile_login_start" : "fb_mobile_login_start";
                        if (!CrashShield.isObjectCrashing(logger)) {
                            try {
                                Bundle bundle = FbLoginManagerCompanion.newLoggingBundle(request.e);
                                try {
                                    JSONObject extras = new JSONObject();
                                    extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
                                    extras.put("request_code", RequestCodes.Login.toRequestCode());
                                    extras.put("permissions", TextUtils.join(",", request.b));
                                    extras.put("default_audience", Audience.FRIENDS.toString());
                                    extras.put("isReauthorize", request.f);
                                    String facebookVersion = logger.facebookVersion;
                                    if (facebookVersion != null) {
                                        extras.put("facebookVersion", facebookVersion);
                                    }
                                    TargetApp targetApp = TargetApp.FACEBOOK;
                                    if (targetApp != null) {
                                        extras.put("target_app", "facebook");
                                    }
                                    bundle.putString("6_extras", extras.toString());
                                } catch (JSONException e) {
                                }
                                logger.eventLogger.logEvent(bundle, eventName);
                            } catch (Throwable e) {
                                CrashShield.handleThrowable(e, logger);
                            }
                        }
                    }
                    RegistryLock lock = CallbackRegistry.lock;
                    RequestCodes loginCode = RequestCodes.Login;
                    int loginRequestCode = loginCode.toRequestCode();
                    FbResultCallback resultCallback = new FbResultCallback(manager);
                    // The first registration wins. The static callback is added once per process
                    // under the shared lock, and later attempts keep the earlier FbResultCallback.
                    synchronized (lock) {
                        HashMap staticCallbacks = CallbackRegistry.staticCallbacks;
                        if (!staticCallbacks.containsKey(loginRequestCode)) {
                            staticCallbacks.put(loginRequestCode, resultCallback);
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(ThreadPools.getApplicationContext(), FacebookActivity.class);
                    intent.setAction(request.a.toString());
                    Bundle requestBundle = new Bundle();
                    requestBundle.putParcelable("request", request);
                    intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
                    // FacebookActivity must resolve and start. Otherwise the failure is logged as
                    // a completed login with ERROR, and the FbException is thrown out of
                    // subscribe.
                    if (ThreadPools.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
                        try {
                            activity.startActivityForResult(intent, loginCode.toRequestCode());
                            return;
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                    FbException error = new FbException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    FbLoginManager.logCompleteLogin(activity, com.facebook.login.e_2.ERROR, null, error, false, request);
                    throw error;
                }
                emitter.onError(new AuthError("F001", "Already signed in."));
                return;
            }
        }
    }
}
