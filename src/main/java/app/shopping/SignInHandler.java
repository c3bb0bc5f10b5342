/*
 * Receives an emitter in n and carries out one of the presenter's sign-in or sign-out flows,
 * chosen by mode. The sign-out flows branch on the stored "user_state" and combine local session
 * teardown, provider sign-out, a DataChangedEvent and a "Signed in" tracking update. They report
 * through presenter.defaultCallback, either directly or through callbacks handed to later work.
 * The sign-in flow builds a Facebook login request with a fresh nonce and PKCE verifier, registers
 * result callbacks under the login request code and starts FacebookActivity for a result. The
 * presenter fields defaultCallback, facebookCallback and callbackManager are overwritten each time
 * the branch that sets them runs.
 */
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

import androidx.activity.result.ActivityResultRegistryOwner;
import app.errors.AuthError;
import app.navigation.DataChangedEvent;
import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.ListUtils;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import org.greenrobot.eventbus.EventBus;
import fbcallbacks.CallbackRegistry;
import fbcallbacks.RequestCodes;
import fbconfig.LoginConfig;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import fblogin.FbLoginCallback;
import fblogin.FbLoginLogger;
import fblogin.FbLoginManager;
import fblogin.FbLoginManagerCompanion;
import fblogin.FbResultCallback;
import com.facebook.login.LoginTargetApp;
import fbutil.RegistryLock;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import glue.CallbackAdapter;
import com.facebook.login.PKCEUtil;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;
import app.prefs.PreferenceStore;
import kotlin.text.StringsKt;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

// Mode 0: sign-out with the activity, 1: sign-out by stored user state, other: Facebook sign-in.
public final class SignInHandler implements xe.d_2 {

    public final int mode;
    public final SignInPresenter presenter;
    public final Activity activity;

    public SignInHandler(SignInPresenter presenter, Activity activity, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void n(He.a_2 emitter) {
        switch (this.mode) {
            case 0: {
                SignInPresenter presenter = this.presenter;
                Activity activity = this.activity;
                presenter.signOut(activity);
                presenter.destroySession();
                He.a_2 signOutEmitter = presenter.defaultCallback;
                // Completion goes to whatever defaultCallback an earlier call stored. If that is
                // null or already disposed, this mode ends with nothing signalled.
                if (signOutEmitter != null && !signOutEmitter.isDisposed()) {
                    He.a_2 currentEmitter = presenter.defaultCallback;
                    currentEmitter.onComplete();
                }
                return;
            }
            case 1: {
                SignInPresenter presenter = this.presenter;
                Activity activity = this.activity;
                // Stored before the state checks, so the error and completion calls below that
                // read presenter.defaultCallback reach this emitter.
                presenter.defaultCallback = emitter;
                PreferenceStore preferences = presenter.prefs;
                // State 0 fails at once with "Not signed in.". Each check reads "user_state" again
                // with 0 as the default.
                if (preferences.getInt("user_state", 0) == 0) {
                    SignInPresenter.invokeError(presenter.defaultCallback, new Exception("Not signed in."));
                } else if (preferences.getInt("user_state", 0) == 1) {
                    presenter.destroySession();
                    // State 1 also logs out through FbLoginManager, which state 6 does not do.
                    FbLoginManager.companion.getInstance().logOut();
                    // The event is posted before the request below is built or answered.
                    EventBus.getDefault().post(new DataChangedEvent());
                    APIClient apiClient = (APIClient) presenter.getApiClient();
                    // The request runs on the IO scheduler and its result is delivered on the main
                    // thread. Completion reaches AuthCancelRunnable mode 0 and failure reaches
                    // SignInResultHandler branch 5.
                    He.f_2 request = apiClient.newSingleRequest(2, false, new ApiRequestTask(apiClient, 17))
                            .g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.a_2 completable = new He.f_2(request, mainThread, 1);
                    AuthCancelRunnable onComplete = new AuthCancelRunnable(presenter, 0);
                    SignInResultHandler onError = new SignInResultHandler(presenter, 5);
                    completable.e(new Ge.b_2(new app.shopping.CallbackAdapter(21, onError), 0, onComplete));
                    // This tracking update runs right after the request is set up, without waiting
                    // for its result.
                    presenter.getTrackingRepository().updateTrackingState(
                            new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
                } else if (preferences.getInt("user_state", 0) == 2) {
                    presenter.destroySession();
                    EventBus.getDefault().post(new DataChangedEvent());
                    GoogleSignInOptions googleSignInOptions = SignInPresenter.buildGoogleSignInOptions();
                    // Google sign-out reports back only through the two listeners, and this branch
                    // returns without touching defaultCallback.
                    Task<Void> signOutTask = GoogleSignIn.getClient(presenter.context, googleSignInOptions).signOut();
                    if (signOutTask != null) {
                        // A complete listener fires on success and on failure, so on failure both
                        // AuthFlowCallback 4 and 5 run.
                        signOutTask.addOnCompleteListener(new AuthFlowCallback(presenter, 4));
                        signOutTask.addOnFailureListener(new AuthFlowCallback(presenter, 5));
                    }
                    presenter.getTrackingRepository().updateTrackingState(
                            new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
                } else {
                    // These are two separate ifs. A state other than 0, 1, 2, 5 or 6 matches
                    // neither, and then the method returns without signalling defaultCallback.
                    if (preferences.getInt("user_state", 0) == 5) {
                        // State 5 finishes synchronously, with no server request and no
                        // DataChangedEvent.
                        presenter.signOut(activity);
                        presenter.destroySession();
                        He.a_2 signOutEmitter = presenter.defaultCallback;
                        if (signOutEmitter != null && !signOutEmitter.isDisposed()) {
                            He.a_2 currentEmitter = presenter.defaultCallback;
                            currentEmitter.onComplete();
                        }
                        presenter.getTrackingRepository().updateTrackingState(
                                new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
                    }
                    if (preferences.getInt("user_state", 0) == 6) {
                        // Unlike state 1, the event here is posted before signOut and
                        // destroySession.
                        EventBus.getDefault().post(new DataChangedEvent());
                        presenter.signOut(activity);
                        presenter.destroySession();
                        APIClient apiClient = (APIClient) presenter.getApiClient();
                        He.f_2 request = apiClient.newSingleRequest(2, false, new ApiRequestTask(apiClient, 17))
                                .g(if_.f_2.b);
                        ze.d_2 mainThread = ze.b_2.a();
                        xe.a_2 completable = new He.f_2(request, mainThread, 1);
                        // Same server request as state 1, but it reports to AuthCancelRunnable
                        // mode 1 and SignInResultHandler branch 7.
                        AuthCancelRunnable onComplete = new AuthCancelRunnable(presenter, 1);
                        SignInResultHandler onError = new SignInResultHandler(presenter, 7);
                        completable.e(new Ge.b_2(new app.shopping.CallbackAdapter(22, onError), 0, onComplete));
                        presenter.getTrackingRepository().updateTrackingState(
                                new AppTrackingState("Signed in").withBooleanValue(Boolean.FALSE).asAbsolute());
                    }
                }
                return;
            }
            default: {
                SignInPresenter presenter = this.presenter;
                Activity activity = this.activity;
                presenter.facebookCallback = emitter;
                // Only state 0 may start a login. Any other state goes to the F001 error at the
                // end.
                if (presenter.prefs.getInt("user_state", 0) == 0) {
                    // A new registry replaces any previous one on the presenter, so callbacks
                    // registered by an earlier attempt are no longer reachable through it.
                    presenter.callbackManager = new CallbackRegistry();
                    AuthFlowCallback flowCallback = new AuthFlowCallback(presenter, 2);
                    FbLoginManagerCompanion companion = FbLoginManager.companion;
                    companion.getInstance().logOut();
                    FbLoginManager loginManager = companion.getInstance();
                    CallbackRegistry callbackManager = presenter.callbackManager;
                    CallbackAdapter callback = new CallbackAdapter(flowCallback, 17, presenter);
                    int requestCode = RequestCodes.Login.toRequestCode();
                    FbLoginCallback loginCallback = new FbLoginCallback(loginManager, callback);
                    // The login callback is keyed by the same login request code used for
                    // startActivityForResult below, so a result under that code can be matched to
                    // it.
                    callbackManager.callbacks.put(requestCode, loginCallback);
                    FbLoginManager manager = companion.getInstance();
                    Collection permissions = (Collection) ArrayUtils.asList(new String[]{"public_profile", "email"});
                    // A publish or manage permission throws FacebookException synchronously from
                    // n, before the static registration and before any activity starts.
                    for (String permission : (Collection<String>) permissions) {
                        if (FbLoginManagerCompanion.isPublishPermission(permission)) {
                            String message = "Cannot pass a publish or manage permission (" + permission
                                    + ") to a request for read authorization";
                            throw new FacebookException(message);
                        }
                    }
                    // A UUID string has 36 characters with hyphens and no spaces, so it passes the
                    // nonce check further down.
                    String nonce = UUID.randomUUID().toString();
                    IntRange lengthRange = new IntRange(43, 128);
                    Random random = Random.Default;
                    int length;
                    try {
                        // The verifier length is drawn once, from 43 to 128 inclusive, with
                        // Random.Default, and only the characters below use SecureRandom. The
                        // range is never empty, so the catch does not fire.
                        length = RandomKt.nextInt(random, lengthRange);
                    } catch (IllegalArgumentException e) {
                        String message = e.getMessage();
                        throw new NoSuchElementException(message);
                    }
                    CharRange lowercase = new CharRange('a', 'z');
                    CharRange uppercase = new CharRange('A', 'Z');
                    ArrayList letters;
                    // CharRange is an Iterable but not a Collection, so the else branch runs and
                    // builds the 52 letters a to z, then A to Z.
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
                    SecureRandom secureRandom = new SecureRandom();
                    ArrayList verifierChars = new ArrayList<>(length);
                    for (int i = 0; i < length; i++) {
                        // allowedChars holds 66 characters, so this check never throws here.
                        if (allowedChars.isEmpty()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        int size = allowedChars.size();
                        // Index order is a-z at 0-25, A-Z at 26-51 and digits at 52-61, then '-'
                        // at 62, '.' at 63, '_' at 64 and '~' at 65. nextInt(66) picks one
                        // uniformly, so index 52 yields '0'.
                        Character character = (Character) allowedChars.get(secureRandom.nextInt(size));
                        verifierChars.add(character);
                    }
                    // Joins with an empty separator, so 43 picked characters become a 43-character
                    // verifier.
                    String codeVerifier = ListUtils.joinToString(verifierChars, "", null, null, null, 62);
                    LoginConfig config = new LoginConfig();
                    boolean nonceValid = nonce.length() != 0 && StringsKt.indexOf(nonce, ' ', 0, false) < 0;
                    // An empty nonce, a nonce containing a space, or a verifier rejected by
                    // PKCEUtil throws "Failed requirement." before the request is built.
                    if (!nonceValid || !PKCEUtil.isValidCodeVerifier(codeVerifier)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    HashSet permissionSet = new HashSet<>(permissions);
                    // "openid" is added to the two requested permissions, giving three, and the
                    // set is wrapped read-only before it goes into the config.
                    permissionSet.add("openid");
                    Set unmodifiablePermissions = Collections.unmodifiableSet(permissionSet);
                    config.permissions = unmodifiablePermissions;
                    config.nonce = nonce;
                    config.codeVerifier = codeVerifier;
                    // The warning is only logged, and the login still continues through
                    // startActivityForResult.
                    if (activity instanceof ActivityResultRegistryOwner) {
                        Log.w(FbLoginManager.TAG,
                                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
                    }
                    // The challenge starts as the raw verifier. If S256 hashing throws
                    // FacebookException, it stays that way and the method falls back to PLAIN.
                    String codeChallenge = (String) config.codeVerifier;
                    CodeChallengeMethod challengeMethod = CodeChallengeMethod.S256;
                    try {
                        codeChallenge = PKCEUtil.generateCodeChallenge(codeChallenge, CodeChallengeMethod.S256);
                    } catch (FacebookException e) {
                        challengeMethod = CodeChallengeMethod.PLAIN;
                    }
                    Set requestPermissions = ListUtils.toSet((Set) config.permissions);
                    String applicationId = FacebookSdk.getApplicationId();
                    // authId is a second UUID, separate from the nonce, and it also keys the
                    // logging bundle below.
                    String authId = UUID.randomUUID().toString();
                    String requestNonce = (String) config.nonce;
                    String requestVerifier = (String) config.codeVerifier;
                    // "rerequest" is passed as the auth type and FRIENDS as the default audience.
                    // The same behavior and audience values are written into the logging extras.
                    LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, requestPermissions,
                            DefaultAudience.FRIENDS, "rerequest", applicationId, authId, LoginTargetApp.FACEBOOK,
                            requestNonce, requestVerifier, codeChallenge, challengeMethod);
                    request.setRerequest(AccessToken.isCurrentAccessTokenActive());
                    request.setMessengerPageId(null);
                    request.setResetMessengerState(false);
                    request.setFamilyLogin(false);
                    request.setShouldSkipAccountDeduplication(false);
                    FbLoginLogger logger = FbLoginManagerCompanion.loggerCache.getLogger(activity);
                    // A missing logger only skips the start event, and the login itself continues.
                    if (logger != null) {
                        // Family login is set false above, so the event name is always
                        // fb_mobile_login_start.
                        String eventName = request.isFamilyLogin() ? "foa_mobile_login_start" : "fb_mobile_login_start";
                        if (!CrashShieldHandler.isObjectCrashing(logger)) {
                            try {
                                Bundle bundle = FbLoginManagerCompanion.newLoggingBundle(request.getAuthId());
                                try {
                                    JSONObject extras = new JSONObject();
                                    extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
                                    extras.put("request_code", RequestCodes.Login.toRequestCode());
                                    extras.put("permissions", TextUtils.join(",", request.getPermissions()));
                                    extras.put("default_audience", DefaultAudience.FRIENDS.toString());
                                    extras.put("isReauthorize", request.isRerequest());
                                    String facebookVersion = logger.facebookVersion;
                                    if (facebookVersion != null) {
                                        extras.put("facebookVersion", facebookVersion);
                                    }
                                    LoginTargetApp targetApp = LoginTargetApp.FACEBOOK;
                                    if (targetApp != null) {
                                        extras.put("target_app", "facebook");
                                    }
                                    // A JSONException leaves "6_extras" unset, but the event is
                                    // still logged just after.
                                    bundle.putString("6_extras", extras.toString());
                                } catch (JSONException e) {
                                }
                                logger.eventLogger.logEvent(bundle, eventName);
                            } catch (Throwable e) {
                                // Every Throwable from logging goes to CrashShieldHandler and is
                                // not rethrown, so a logging failure cannot stop the login.
                                CrashShieldHandler.handleThrowable(e, logger);
                            }
                        }
                    }
                    RegistryLock lock = CallbackRegistry.lock;
                    RequestCodes loginCode = RequestCodes.Login;
                    int loginRequestCode = loginCode.toRequestCode();
                    FbResultCallback resultCallback = new FbResultCallback(manager);
                    // Registration happens under the shared static lock and only if no callback
                    // exists yet for the login code, so the first registration in the process
                    // stays in place.
                    synchronized (lock) {
                        HashMap staticCallbacks = CallbackRegistry.staticCallbacks;
                        if (!staticCallbacks.containsKey(loginRequestCode)) {
                            staticCallbacks.put(loginRequestCode, resultCallback);
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
                    // The action is the login behavior's string form, and the request travels as a
                    // Parcelable inside a nested Bundle under the fragment request key.
                    intent.setAction(request.getLoginBehavior().toString());
                    Bundle requestBundle = new Bundle();
                    requestBundle.putParcelable("request", request);
                    intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
                    // FacebookActivity must resolve and start. Otherwise the failure is logged as
                    // a completed login with ERROR, and the FacebookException is thrown out of
                    // subscribe.
                    if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
                        try {
                            // On a successful start, n returns without signalling the emitter, and
                            // the outcome arrives later through the registered callbacks.
                            activity.startActivityForResult(intent, loginCode.toRequestCode());
                            return;
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                    FacebookException error = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    FbLoginManager.logCompleteLogin(activity, LoginClient.Result.Code.ERROR, null, error, false, request);
                    throw error;
                }
                // The error goes straight to the emitter passed in, which was also just stored as
                // facebookCallback.
                emitter.onError(new AuthError("F001", "Already signed in."));
                return;
            }
        }
    }
}
