/*
 * Handles the results of the profile screen's requests for a ProfilePresenter, one branch per
 * kind. Kinds 0 and 1 finish the promo campaign check, and both go on to
 * ProfilePresenter.handleLocationResult. Kinds 2 and 3 set feature 1020, from a Boolean result or
 * to false on error. Kinds 4 and 6 pass a loaded UserProfile to the view, and kind 5 shows a new
 * location and may send a one-time tracking event. Any other kind treats the value as an error and
 * opens the sign-in intro. Every branch returns Unit.
 */
package app.presenter2;

import com.velvalix.app.model.PromoCodeCampaignAvailability;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.ProfileActivity;
import com.velvalix.app.ui.ProfilePartView;
import app.cache.delegate.DelegatingHolder;
import app.logging.LoggerHolder;
import app.navigation.Navigator;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.LocationRepository;
import app.ui.ProfileHost;
import app.binding.ConstraintBinding;

public final class ProfileCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfilePresenter owner;

    public final int kind;

    public ProfileCallback(ProfilePresenter owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                PromoCodeCampaignAvailability campaignAvailability = (PromoCodeCampaignAvailability) arg;
                ProfilePresenter this$0 = owner;
                // Only when "mgm" is offered is feature 1010 enabled and member-get-member
                // flagged. The location step follows either way.
                if (this$0.view != null && campaignAvailability.getPromoCodeCampaignAvailableTypes().contains("mgm")) {
                    // Reached only with a view attached, since this$0.view != null is tested
                    // first. Without a view, neither the feature nor the prompt flag changes.
                    ProfileHost profileHost = (ProfileHost) this$0.view;
                    if (profileHost != null) {
                        ((ProfileActivity) profileHost).setFeatureAvailable(1010, true);
                    }
                    this$0.getInContentPromptRepository().promptsEnabled = true;
                }
                ProfilePresenter.handleLocationResult(this$0);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                Throwable e = (Throwable) arg;
                // A failed campaign check is not shown to the user; the flow moves on to the
                // location step just as on success.
                ProfilePresenter.handleLocationResult(this.owner);
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                Boolean availabilityBoolean = (Boolean) arg;
                ProfilePresenter $receiver = owner;
                ProfileHost profileHost = (ProfileHost) $receiver.view;
                if (profileHost != null) {
                    // Throws if the result is null, but only when a view is present.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(availabilityBoolean);
                    ((ProfileActivity) profileHost).setFeatureAvailable(1020, availabilityBoolean);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                Throwable e = (Throwable) arg;
                LoggerHolder.logger.getClass();
                // Logged with no arguments; the error's only effect is to turn feature 1020 off.
                LoggerHolder.logVerbose(new Object[0]);
                ProfileHost profileHost = (ProfileHost) owner.view;
                if (profileHost != null) {
                    ((ProfileActivity) profileHost).setFeatureAvailable(1020, false);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 4: {
                UserProfile userProfile = (UserProfile) arg;
                // Unlike kind 6, this checks the profile before the view, so a null profile throws
                // even with no view attached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfile, "userProfile");
                ProfileHost profileHost = (ProfileHost) owner.view;
                if (profileHost != null) {
                    ((ProfileActivity) profileHost).onProfileLoaded(userProfile);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 5: {
                LocationData successLocation = (LocationData) arg;
                // The debug log receives the location's text form and then the zip code.
                Object[] objArr = new Object[2];
                objArr[0] = successLocation.getLocation().toString();
                objArr[1] = successLocation.getZipCode();
                LoggerHolder.logger.getClass();
                LoggerHolder.logDebug(objArr);
                ProfilePresenter $receiver = owner;
                ProfileHost profileHost = (ProfileHost) $receiver.view;
                if (profileHost != null) {
                    LocationRepository locationRepository = $receiver.locationRepository;
                    if (locationRepository == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
                        locationRepository = null;
                    }
                    // The repository, not the new location, answers whether none is set, and that
                    // answer becomes locationVisible on the profile part.
                    boolean noLocationVisible = locationRepository.hasNoLocation();
                    ConstraintBinding constraintBinding = ((ProfileActivity) profileHost).binding;
                    if (constraintBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                        constraintBinding = null;
                    }
                    // location and locationVisible are both set before updateLocation, so the
                    // redraw sees both new values.
                    ProfilePartView profilePartView = (ProfilePartView) constraintBinding.content;
                    profilePartView.location = successLocation;
                    profilePartView.locationVisible = noLocationVisible;
                    profilePartView.updateLocation();
                }
                AppPreferences appPreferences = $receiver.globalPrefs;
                if (appPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
                    appPreferences = null;
                }
                // The event is sent only while location init is not marked done and a location now
                // exists. It is then marked done, so the block is skipped while isLocationInitDone
                // returns true.
                if (!appPreferences.isLocationInitDone()) {
                    LocationRepository locationRepository = $receiver.locationRepository;
                    if (locationRepository == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
                        locationRepository = null;
                    }
                    if (!locationRepository.hasNoLocation()) {
                        TrackingRepository trackingRepository = $receiver.getTrackingRepository();
                        // Duration is the prompt repository's total seconds since start, boxed as
                        // an Integer.
                        com.velvalix.app.repository.model.AppTrackingEvent withParam = new AppTrackingEvent(1301).withParam("Duration", Integer.valueOf($receiver.getInContentPromptRepository().getTotalSecondsSinceStart()));
                        String provider = successLocation.getLocation().getProvider();
                        // A provider equal to manual_override in any letter case is reported as
                        // manually. Any other value, null included, is reported as automatically.
                        trackingRepository.dispatchTrackingEvent(withParam.withParam("Type", kotlin.text.StringsKt.equals(provider, "manual_override", true) ? "manually" : "automatically").withParam("Source", "Home"));
                        AppPreferences appPreferences2 = $receiver.globalPrefs;
                        if (appPreferences2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
                            appPreferences2 = null;
                        }
                        appPreferences2.markLocationInitDone();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            case 6: {
                UserProfile profile = (UserProfile) arg;
                ProfileHost profileHost = (ProfileHost) owner.view;
                if (profileHost != null) {
                    // The profile is checked only when a view is present, unlike kind 4.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(profile);
                    ((ProfileActivity) profileHost).onProfileLoaded(profile);
                }
                return kotlin.Unit.INSTANCE;
            }

            default: {
                Throwable e = (Throwable) arg;
                ProfilePresenter $receiver = owner;
                Navigator navigator = $receiver.navigator;
                // getClass() only forces a null check on navigator. openSignInIntro is static and
                // receives the view even when it is null.
                navigator.getClass();
                Navigator.openSignInIntro($receiver.view, "Home page");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
