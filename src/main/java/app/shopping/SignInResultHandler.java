/*
 * Kotlin Function1 callbacks for the Facebook and Google sign-in steps of a SignInPresenter, one
 * step per branch number. Branch 4 turns a GoogleSignInAccount into a profile map, adds device
 * info, and sends it with the account's ID token via updateUserData on the io scheduler, observing
 * on the main thread with new handlers for branches 2 and 3. Branches 0 and 2 store the provider
 * in user_state and user_last_sign_in_method, update the "Signed in" tracking state, send a
 * tracking event, post OfferRefreshEvent and then notify the provider's callback. The remaining
 * branches forward a Throwable to facebookCallback, googleCallback or defaultCallback, and every
 * branch returns Unit.INSTANCE.
 */
package app.shopping;

import android.net.Uri;

import app.navigation.OfferRefreshEvent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;

import app.presenter2.FunctionConsumer;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import network.ApiClient;
import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.prefs.PreferenceStore;

import java.util.HashMap;

public final class SignInResultHandler extends Lambda implements Function1 {
    /**
     * 0/1 are Facebook success/failure, 2/3 Google success/failure, 4 a received Google account,
     * and 5 or higher errors for defaultCallback.
     */
    public final int branch;
    public final SignInPresenter owner;

    public SignInResultHandler(SignInPresenter presenter, int branch) {
        super(1);
        this.branch = branch;
        this.owner = presenter;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0: { // facebook sign-in completed
                Boolean bool = (Boolean) obj;
                SignInPresenter signInPresenter = this.owner;
                // Both keys become 1; SignInPresenter's ConsentChangedEvent handler reads state 1
                // to also clear the SessionHolder session.
                PreferenceStore prefs = signInPresenter.prefs;
                prefs.putInt(1, "user_state");
                prefs.putInt(1, "user_last_sign_in_method");
                signInPresenter.getTrackingRepository().updateTrackingState(new AppTrackingState("Signed in").withBooleanValue(Boolean.TRUE).asAbsolute());
                // Only an explicit TRUE selects event 7002; false or null selects 7003.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    signInPresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(7002).withParam("Authentication method", "facebook").withSource("Sign in page"));
                } else {
                    signInPresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(7003).withParam("Authentication method", "facebook").withSource("Sign in page"));
                }
                EventBus.getDefault().post(new OfferRefreshEvent());
                // The callback is read from the presenter when the result arrives, not captured at
                // construction, and invokeSuccess ignores it if null.
                SignInPresenter.invokeSuccess(signInPresenter.facebookCallback);
                return Unit.INSTANCE;
            }
            case 1: { // facebook sign-in failed
                Throwable error = (Throwable) obj;
                He.a_2 facebookCallback = this.owner.facebookCallback;
                // Failure writes nothing to preferences, so user_state keeps its previous value.
                SignInPresenter.invokeError(facebookCallback, error);
                return Unit.INSTANCE;
            }
            case 2: { // google sign-in completed
                Boolean bool = (Boolean) obj;
                SignInPresenter signInPresenter = this.owner;
                PreferenceStore prefs = signInPresenter.prefs;
                // State 2 makes the ConsentChangedEvent handler also sign out of the Google
                // sign-in client.
                prefs.putInt(2, "user_state");
                prefs.putInt(2, "user_last_sign_in_method");
                signInPresenter.getTrackingRepository().updateTrackingState(new AppTrackingState("Signed in").withBooleanValue(Boolean.TRUE).asAbsolute());
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    signInPresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(7002).withParam("Authentication method", "google").withSource("Sign in page"));
                } else {
                    signInPresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(7003).withParam("Authentication method", "google").withSource("Sign in page"));
                }
                EventBus.getDefault().post(new OfferRefreshEvent());
                SignInPresenter.invokeSuccess(signInPresenter.googleCallback);
                return Unit.INSTANCE;
            }
            case 3: { // google sign-in failed
                Throwable error = (Throwable) obj;
                He.a_2 googleCallback = this.owner.googleCallback;
                SignInPresenter.invokeError(googleCallback, error);
                return Unit.INSTANCE;
            }
            case 4: { // google account received, sign in at the backend
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
                SignInPresenter signInPresenter = this.owner;
                HashMap map = new HashMap();
                // An exception while reading the account leaves the map partly filled, and the
                // request is still sent.
                try {
                    String firstName = googleSignInAccount.getGivenName();
                    // Missing names and email become empty strings, so these three keys are
                    // present unless an exception occurs; the photo key is added only when a URL
                    // exists.
                    if (firstName == null) {
                        firstName = "";
                    }
                    map.put("firstName", firstName);
                    String lastName = googleSignInAccount.getFamilyName();
                    if (lastName == null) {
                        lastName = "";
                    }
                    map.put("lastName", lastName);
                    String email = googleSignInAccount.getEmail();
                    if (email == null) {
                        email = "";
                    }
                    map.put("email", email);
                    Uri uri = googleSignInAccount.getPhotoUrl();
                    if (uri != null) {
                        map.put("profilePictureUri", uri.toString());
                    }
                } catch (Exception ignored) {
                }
                // Device info is best effort: a failure here is swallowed and the request still
                // goes out.
                try {
                    ((APIClient) signInPresenter.getApiClient()).fillDeviceInfo(map);
                } catch (Exception ignored) {
                }
                ApiClient apiClient = signInPresenter.getApiClient();
                // The ID token is the credential sent to the backend; buildGoogleSignInOptions
                // requests it, since without such a request Google returns null here.
                String credential = googleSignInAccount.getIdToken();
                Single subscribeOn = ((APIClient) apiClient).updateUserData("google", credential, map).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Single single = subscribeOn.observeOn(mainThread);
                // New handlers with branches 2 and 3 receive the backend result on the main
                // thread.
                FunctionConsumer onSignedIn = new FunctionConsumer(new SignInResultHandler(signInPresenter, 2), 16);
                FunctionConsumer onFailed = new FunctionConsumer(new SignInResultHandler(signInPresenter, 3), 17);
                single.subscribe(onSignedIn, onFailed);
                return Unit.INSTANCE;
            }
            // Branches 5, 6 and any higher value behave the same: the error goes to
            // defaultCallback as read when it arrives, and a null callback is ignored.
            case 5: { // error for the default callback
                Throwable error = (Throwable) obj;
                He.a_2 defaultCallback = this.owner.defaultCallback;
                SignInPresenter.invokeError(defaultCallback, error);
                return Unit.INSTANCE;
            }
            case 6: { // error for the default callback
                Throwable error = (Throwable) obj;
                He.a_2 defaultCallback = this.owner.defaultCallback;
                SignInPresenter.invokeError(defaultCallback, error);
                return Unit.INSTANCE;
            }
            default: { // error for the default callback
                Throwable error = (Throwable) obj;
                He.a_2 defaultCallback = this.owner.defaultCallback;
                SignInPresenter.invokeError(defaultCallback, error);
                return Unit.INSTANCE;
            }
        }
    }
}
