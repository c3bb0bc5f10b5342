/*
 * Reports tracking event 7004 for a sign-in flow, then hands its argument on to a SingleEmitter.
 * The mode picks the case: mode 0 takes a Boolean and sets Action to "canceled". Any other mode
 * takes a ScheduleDeleteDate, sets Action to "scheduled" and adds the source "User data page".
 * Both cases work out the authentication method from presenter.getUserState() and attach the
 * cached profile's support key.
 */
package app.shopping;

import com.velvalix.app.model.ScheduleDeleteDate;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.AppTrackingEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class AuthEventReporter extends Lambda implements Function1 {

    public final int mode;
    public final SignInPresenter presenter;
    public final SingleEmitter callback;

    public AuthEventReporter(SignInPresenter presenter, SingleEmitter callback, int i) {
        super(1);
        this.mode = i;
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Boolean bool = (Boolean) obj;
                SignInPresenter presenter = this.presenter;
                int userState = presenter.getUserState();
                // The nested choice maps user state 1 to "facebook", 2 to "google" and 6 to
                // "sevenpass". Every other value also gives "google", so 0 or 5 yields "google".
                String str = userState != 1 ? userState != 2 ? userState == 6 ? "sevenpass" : "google" : "google" : "facebook";
                TrackingRepository trackingRepository = presenter.getTrackingRepository();
                AppTrackingEvent event = new AppTrackingEvent(7004).withParam("Action", "canceled")
                        .withParam("Authentication method", str);
                UserProfile profile = presenter.getCachedProfile();
                // With no cached profile, the support key value passed to withParam is null.
                trackingRepository.dispatchTrackingEvent(event.withParam("Support key", profile != null ? profile.getCustomerSupportKey() : null));
                // The emitter is resolved only after the event is dispatched. An exception from
                // dispatch leaves it unresolved and propagates out of invoke.
                this.callback.onSuccess(bool);
                return Unit.INSTANCE;
            }
            default: {
                ScheduleDeleteDate scheduleDeleteDate = (ScheduleDeleteDate) obj;
                SignInPresenter presenter = this.presenter;
                int userState = presenter.getUserState();
                String str = userState != 1 ? userState != 2 ? userState == 6 ? "sevenpass" : "google" : "google" : "facebook";
                TrackingRepository trackingRepository = presenter.getTrackingRepository();
                AppTrackingEvent event = new AppTrackingEvent(7004).withParam("Action", "scheduled")
                        .withParam("Authentication method", str);
                UserProfile profile = presenter.getCachedProfile();
                // Only this case adds a source to the event.
                trackingRepository.dispatchTrackingEvent(event.withParam("Support key", profile != null ? profile.getCustomerSupportKey() : null)
                        .withSource("User data page"));
                this.callback.onSuccess(scheduleDeleteDate);
                return Unit.INSTANCE;
            }
        }
    }
}
