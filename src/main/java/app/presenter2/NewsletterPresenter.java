/*
 * Fills a newsletter sign-up form when its activity binds, and sends navigation events to
 * maintenance mode. attachView and showLoading both hand the view to populateForm. populateForm
 * shows loading, switches the activity to content and keeps the common_source extra. It then fills
 * the zip code and e-mail inputs, each from shared preferences first and otherwise from the
 * location observer or the signed-in user's cached profile. The injected services are null until
 * assigned from outside, and reading an unset one throws UninitializedPropertyAccessException.
 * populateForm registers with EventBus last, and onDestroy unregisters.
 */
package app.presenter2;

import android.content.Intent;
import android.os.BaseBundle;
import android.widget.EditText;

import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.NewsletterActivity;

import analytics.CashbackInfoBinding;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.LocationRepository;
import app.shopping.PromptScheduler;
import app.shopping.SignInPresenter;
import app.ui.FeedbackIntentSource;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulActivity;
import presentation.StatefulView;

public final class NewsletterPresenter extends LoadingPresenter {
    /**
     * Public service fields that start null; each is checked where it is read and throws
     * UninitializedPropertyAccessException naming the field, so all must be assigned before the
     * view binds.
     */
    public LocationRepository locationRepository;
    /**
     * Holds the last common_source extra seen; an intent without that key leaves the previous
     * value in place.
     */
    public String commonSource;
    public AppPreferences globalPrefs;
    public TrackingRepository trackingRepository;
    public SignInPresenter userAccountRepository;
    public PromptScheduler newsletterRepository;

    /**
     * Does nothing; the form is filled by populateForm instead of a data load.
     */
    @Override
    public final void loadData() {
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Precondition: a non-null view must be a NewsletterActivity that is also a StatefulActivity,
     * or the casts throw ClassCastException. A null view skips the direct input writes but still
     * reaches the EventBus registration, and the location and profile fallbacks read the
     * presenter's view field, not this argument.
     */
    public final void populateForm(FeedbackIntentSource view) {
        // Calls the superclass version on purpose; the overriding showLoading below routes back
        // into populateForm and would recurse without end.
        super.showLoading(view);
        if (view != null) {
            ((StatefulActivity) view).setStateContent();
        }
        BaseBundle extras = null;
        Intent intent = view != null ? view.getIntent() : null;
        if (intent != null) {
            extras = intent.getExtras();
        }
        // Bundle.getString returns the null default when the key maps to a value that is not a
        // String, instead of throwing.
        if (extras != null && extras.containsKey("common_source")) {
            this.commonSource = extras.getString("common_source", null);
        }
        // Prefer the zip code stored earlier, otherwise resolve it from the current location
        if (getGlobalPrefs().prefs.getString("newsletter_zip_code", "").length() > 0) {
            // A missing preference yields the empty default, so only a non-empty stored zip code
            // gets here; a stored "" falls through to the location lookup.
            if (view != null) {
                String zipCode = getGlobalPrefs().prefs.getString("newsletter_zip_code", "");
                CashbackInfoBinding cashbackInfoBinding = ((NewsletterActivity) view).binding;
                // The activity's binding must already be set, or this throws
                // UninitializedPropertyAccessException naming vb; the throw null after it is never
                // reached.
                if (cashbackInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((EditText) cashbackInfoBinding.zipCodeInput).setText(zipCode);
            }
        } else {
            // Used only when no zip code is stored; the location result goes to
            // NewsletterLocationLambda variant 0, with CallbackDispatcher variant 2 as the second
            // handler.
            LocationRepository locationRepository2 = this.locationRepository;
            if (locationRepository2 != null) {
                // Reads the presenter's stored view rather than the method argument; when that
                // field is null no location request starts.
                FeedbackIntentSource view2 = (FeedbackIntentSource) this.view;
                StatefulActivity statefulActivity = null;
                if (view2 != null) {
                    statefulActivity = (StatefulActivity) view2;
                }
                if (statefulActivity != null) {
                    locationRepository2.observeLocation(statefulActivity).c(new Ge.c_2(new CallbackConsumer(new NewsletterLocationLambda(this, 0), 7), new CallbackDispatcher(2)));
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
                throw null;
            }
        }
        // Prefer the stored e-mail address, otherwise take the one of the signed-in user
        if (getGlobalPrefs().prefs.getString("newsletter_email_address", "").length() > 0) {
            if (view != null) {
                String email = getGlobalPrefs().prefs.getString("newsletter_email_address", "");
                CashbackInfoBinding cashbackInfoBinding2 = ((NewsletterActivity) view).binding;
                if (cashbackInfoBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((EditText) cashbackInfoBinding2.emailInput).setText(email);
            }
        } else {
            // With no stored address, only a logged-in user whose cached profile has a non-null
            // e-mail fills the input; a logged-out user, a missing profile or a null e-mail leaves
            // the input unchanged.
            SignInPresenter userAccountRepository2 = this.userAccountRepository;
            if (userAccountRepository2 != null) {
                if (userAccountRepository2.isLoggedIn()) {
                    SignInPresenter userAccountRepository3 = this.userAccountRepository;
                    if (userAccountRepository3 != null) {
                        UserProfile cachedProfile = userAccountRepository3.getCachedProfile();
                        if (cachedProfile != null) {
                            String email2 = cachedProfile.getEmail();
                            if (email2 != null) {
                                // Writes through the stored view field, so a null field skips the
                                // write without error.
                                FeedbackIntentSource newsletterView = (FeedbackIntentSource) this.view;
                                if (newsletterView != null) {
                                    CashbackInfoBinding cashbackInfoBinding3 = ((NewsletterActivity) newsletterView).binding;
                                    if (cashbackInfoBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    ((EditText) cashbackInfoBinding3.emailInput).setText(email2);
                                }
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("userAccountRepository");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userAccountRepository");
                throw null;
            }
        }
        // Registration comes after the inputs are filled, so NavigationEvent is delivered only
        // after a populateForm call; onDestroy is the matching unregister.
        EventBus.getDefault().register(this);
    }

    /**
     * Any NavigationEvent on the default EventBus opens maintenance mode for the current view; the
     * event's contents are not read.
     */
    @Subscribe
    public final void onEvent(NavigationEvent event) {
        Navigator navigator = this.navigator;
        Object obj = this.view;
        // getClass() throws NullPointerException when navigator is null, which checks it before
        // the static call that ignores the instance.
        navigator.getClass();
        Navigator.openMaintenanceMode(obj);
    }

    /**
     * Returns the injected preferences or throws UninitializedPropertyAccessException; the throw
     * null is unreachable.
     */
    public final AppPreferences getGlobalPrefs() {
        AppPreferences appPreferences = this.globalPrefs;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("globalPrefs");
        throw null;
    }

    /**
     * Same guarded access as getGlobalPrefs, for trackingRepository.
     */
    public final TrackingRepository getTrackingRepository() {
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
        throw null;
    }

    /**
     * Binding and showLoading both run the full populateForm, so each call refills the inputs and
     * registers with EventBus again.
     */
    @Override
    public final void attachView(Object view) {
        populateForm((FeedbackIntentSource) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        populateForm((FeedbackIntentSource) view);
    }
}
