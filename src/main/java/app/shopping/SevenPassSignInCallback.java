/*
 * Kotlin Function1 callbacks for the SevenPass sign-in steps of a SignInPresenter, where the
 * branch picks the step. signInWithSevenPass subscribes branch 2 to the user-info request and
 * branch 3 to its failure. Branch 2 checks the subject id and either reports success at once with
 * state 5 (unverified e-mail) or sends the profile map through updateUserData, subscribing new
 * instances with branches 0 and 1 to the result. Branch 0 records the sign-in, tracks it and posts
 * OfferRefreshEvent, while the error branches only forward the Throwable. Any other branch takes a
 * Configuration and starts loadProfile, and each branch returns Unit.INSTANCE.
 */
package app.shopping;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.SevenPassUserInfo;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;

import java.util.HashMap;
import java.util.Objects;

import app.cache.delegate.DelegatingHolder;
import app.navigation.OfferRefreshEvent;
import app.regex.StringUtils;
import app.presenter2.FunctionConsumer;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ui.GridBinding;

/**
 * Callbacks of the SevenPass sign-in flow of {@link SignInPresenter}.
 */
public final class SevenPassSignInCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction: 0 and 1 handle the updateUserData result, 2 and 3 the user-info
     * request, and any other value a loaded Configuration.
     */
    public final int branch;
    /**
     * Passed to invokeSuccess and invokeError, which both do nothing when it is null, and handed
     * on to every instance this class creates.
     */
    public final He.a_2 callback;
    public final SignInPresenter owner;

    public SevenPassSignInCallback(SignInPresenter presenter, He.a_2 authCallback, int branch) {
        super(1);
        this.branch = branch;
        this.owner = presenter;
        this.callback = authCallback;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0: { // sign-in completed
                Boolean bool = (Boolean) obj;
                // Preferences are written before anyone is notified, so isSignedIn already returns
                // true (6 is neither 0 nor 5) when the callback and OfferRefreshEvent subscribers
                // run.
                this.owner.prefs.putInt(6, "user_state");
                this.owner.prefs.putInt(3, "user_last_sign_in_method");
                this.owner.getTrackingRepository().updateTrackingState(new AppTrackingState("Signed in").withBooleanValue(Boolean.TRUE).asAbsolute());
                // Only an explicit TRUE selects event 7002; false or null selects 7003.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    this.owner.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(7002).withParam("Authentication method", "sevenpass").withSource("Sign in page"));
                } else {
                    this.owner.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(7003).withParam("Authentication method", "sevenpass").withSource("Sign in page"));
                }
                EventBus.getDefault().post(new OfferRefreshEvent());
                SignInPresenter.invokeSuccess(this.callback);
                return Unit.INSTANCE;
            }

            case 1: { // sign-in failed
                Throwable error = (Throwable) obj;
                SignInPresenter.invokeError(this.callback, error);
                return Unit.INSTANCE;
            }

            case 2: { // SevenPass user info received
                SevenPassUserInfo sevenPassUserInfo = (SevenPassUserInfo) obj;
                Objects.toString(sevenPassUserInfo);
                DelegatingHolder.logDebug(new Object[0]);
                String sub = sevenPassUserInfo.getSub();
                He.a_2 authCallback = this.callback;
                SignInPresenter presenter = this.owner;
                // A null or empty subject id ends the flow with an error, and nothing is written
                // to preferences.
                if (sub == null || sub.length() == 0) {
                    Exception ex = new Exception("Invalid user id received from sevenpass.");
                    SignInPresenter.invokeError(authCallback, ex);
                } else {
                    Boolean emailVerified = sevenPassUserInfo.getEmailVerified();
                    // A missing emailVerified counts as unverified. The user is stored with state
                    // 5, which isSignedIn treats as signed out, yet the callback still receives
                    // success and no backend update is sent.
                    if (emailVerified == null ? true : !emailVerified.booleanValue()) {
                        presenter.prefs.putInt(5, "user_state");
                        SignInPresenter.invokeSuccess(authCallback);
                    } else {
                        // Email is always put, even when null, which HashMap accepts, while the
                        // optional fields below are added only when non-blank.
                        HashMap map = new HashMap();
                        map.put("email", sevenPassUserInfo.getEmail());
                        String firstName = sevenPassUserInfo.getFirstName();
                        if (!(firstName == null || StringUtils.isBlank(firstName))) {
                            map.put("firstName", sevenPassUserInfo.getFirstName());
                        }
                        String lastName = sevenPassUserInfo.getLastName();
                        if (!(lastName == null || StringUtils.isBlank(lastName))) {
                            map.put("lastName", sevenPassUserInfo.getLastName());
                        }
                        String gender = sevenPassUserInfo.getGender();
                        if (!(gender == null || StringUtils.isBlank(gender))) {
                            map.put("gender", sevenPassUserInfo.getGender());
                        }
                        String birthdate = sevenPassUserInfo.getBirthdate();
                        if (!(birthdate == null || StringUtils.isBlank(birthdate))) {
                            map.put("birthDate", sevenPassUserInfo.getBirthdate());
                        }
                        ((APIClient) presenter.getApiClient()).fillDeviceInfo(map);
                        // The request runs on the io scheduler and is observed on the Android main
                        // thread, so branches 0 and 1 run on the main thread.
                        Single subscribeOn = ((APIClient) presenter.getApiClient()).updateUserData("sevenpass", sub, map).subscribeOn(Schedulers.io());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        Single single = subscribeOn.observeOn(mainThread);
                        // New instances with branches 0 and 1 share this presenter and callback,
                        // and handle the success and the error of the update.
                        FunctionConsumer onSignedIn = new FunctionConsumer(new SevenPassSignInCallback(presenter, authCallback, 0), 5);
                        FunctionConsumer onFailed = new FunctionConsumer(new SevenPassSignInCallback(presenter, authCallback, 1), 6);
                        single.subscribe(onSignedIn, onFailed);
                    }
                }
                return Unit.INSTANCE;
            }

            case 3: { // user info request failed
                Throwable error = (Throwable) obj;
                // Failure of the user-info request itself is forwarded unchanged; no state is
                // written.
                SignInPresenter.invokeError(this.callback, error);
                return Unit.INSTANCE;
            }

            // Reached for any branch above 3. It starts loadProfile with flag false and a
            // GridBinding built from the configuration, presenter and callback.
            default: { // configuration loaded
                Configuration configuration = (Configuration) obj;
                He.a_2 authCallback = this.callback;
                SignInPresenter presenter = this.owner;
                presenter.loadProfile(new GridBinding(configuration, presenter, authCallback, 11), false);
                return Unit.INSTANCE;
            }
        }
    }
}
