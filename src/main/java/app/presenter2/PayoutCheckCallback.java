/*
 * Packs several steps of the payout screen for PayoutPresenter into one Function1, and step
 * chooses which one runs. Step 0 stores the fetched UserProfile and starts an executeCall request;
 * its result goes to step 2 and its failure to step 3. Steps 1 and 3 put the view into its error
 * state. Step 4 forwards an IBAN check's validity to the view, and any other step turns a failure
 * into a result-dialog code. Step 2 and the default case read owner.userProfile, so they depend on
 * step 0 having stored it.
 */
package app.presenter2;

import error.InvalidInputException;
import error.NetworkException;
import app.ui.ActionMarker;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.model.UserIbanCheckResult;
import com.velvalix.app.model.UserPayoutCheckResult;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.UserPayoutActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulActivity;

public final class PayoutCheckCallback extends Lambda implements Function1 {
    /**
     * Cases 0 to 4 each have their own branch; any other value uses the default error mapping.
     */
    public final int step;
    public final PayoutPresenter owner;

    public PayoutCheckCallback(PayoutPresenter owner, int step) {
        super(1);
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.step) {
            case 0: {
                UserProfile profile = (UserProfile) value;
                PayoutPresenter owner = this.owner;
                // The profile is stored before the request starts, so step 2 and the default case
                // can later pass it to the view.
                owner.userProfile = profile;
                APIClient client = (APIClient) owner.apiClient;
                client.getClass();
                Le.d_2 subscribed = client.executeCall(2, false, new ApiRequestTask(client, 15)).g(if_.f_2.b);
                ze.d_2 mainThread = ze.b_2.a();
                xe.r_2 observed = new Le.d_2(subscribed, 2, mainThread);
                PayoutCheckCallback onResult = new PayoutCheckCallback(owner, 2);
                SwitchingCallback resultConsumer = new SwitchingCallback(14, onResult);
                PayoutCheckCallback onError = new PayoutCheckCallback(owner, 3);
                SwitchingCallback errorConsumer = new SwitchingCallback(15, onError);
                observed.e(new Ge.b_2(resultConsumer, 1, errorConsumer));
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) value;
                ActionMarker payoutView = (ActionMarker) this.owner.view;
                if (payoutView != null) {
                    ((StatefulActivity) payoutView).setStateError(error);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                UserPayoutCheckResult result = (UserPayoutCheckResult) value;
                boolean allowed = result.isAllowed();
                PayoutPresenter owner = this.owner;
                // The order of these checks matters. A refusal with reason userLimitNotReached,
                // compared case-insensitively, calls showLimitInfo with true. Any other refusal
                // calls it with false. An allowed result shows the form when the profile is
                // incomplete, and the profile otherwise. For example, allowed=false with reason
                // "USERLIMITNOTREACHED" gives showLimitInfo(profile, true).
                if (!allowed && kotlin.text.StringsKt.equals(result.getNotAllowedReason(), "userLimitNotReached", true)) {
                    ActionMarker payoutView = (ActionMarker) owner.view;
                    if (payoutView != null) {
                        UserProfile profile = owner.userProfile;
                        ((UserPayoutActivity) payoutView).showLimitInfo(profile, true);
                    }
                } else if (!result.isAllowed()) {
                    ActionMarker payoutView = (ActionMarker) owner.view;
                    if (payoutView != null) {
                        UserProfile profile = owner.userProfile;
                        ((UserPayoutActivity) payoutView).showLimitInfo(profile, false);
                    }
                } else if (result.isAllowed() && result.isProfileIncomplete()) {
                    ActionMarker payoutView = (ActionMarker) owner.view;
                    if (payoutView != null) {
                        ((UserPayoutActivity) payoutView).showForm();
                    }
                } else if (result.isAllowed() && !result.isProfileIncomplete()) {
                    ActionMarker payoutView = (ActionMarker) owner.view;
                    if (payoutView != null) {
                        UserProfile profile = owner.userProfile;
                        ((UserPayoutActivity) payoutView).showProfile(profile);
                    }
                } else {
                    ActionMarker payoutView = (ActionMarker) owner.view;
                    if (payoutView != null) {
                        ((UserPayoutActivity) payoutView).showForm();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable error = (Throwable) value;
                ActionMarker payoutView = (ActionMarker) this.owner.view;
                if (payoutView != null) {
                    ((StatefulActivity) payoutView).setStateError(error);
                }
                d2.d_2 logger = ch.a_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                d2.d_2.v(args);
                return Unit.INSTANCE;
            }
            case 4: {
                UserIbanCheckResult result = (UserIbanCheckResult) value;
                ActionMarker payoutView = (ActionMarker) this.owner.view;
                if (payoutView != null) {
                    // isValid returns a Boolean that is passed through as-is, so null reaches
                    // setEmailValid unchanged.
                    Boolean valid = result.isValid();
                    result.getErrorCode();
                    ((UserPayoutActivity) payoutView).setEmailValid(valid);
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) value;
                d2.d_2 logger = ch.a_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                d2.d_2.v(args);
                // Maps the error type to a payout error code: NetworkException gives 2,
                // InvalidInputException gives 0, and anything else gives 1. userProfile must be set,
                // or checkNotNull throws.
                boolean isNetworkError = error instanceof NetworkException;
                PayoutPresenter owner = this.owner;
                if (isNetworkError) {
                    ActionMarker payoutView = (ActionMarker) owner.view;
                    if (payoutView != null) {
                        UserProfile profile = owner.userProfile;
                        Intrinsics.checkNotNull(profile);
                        ((UserPayoutActivity) payoutView).showResultDialog(profile, 2);
                    }
                } else if (error instanceof InvalidInputException) {
                    ActionMarker payoutView = (ActionMarker) owner.view;
                    if (payoutView != null) {
                        UserProfile profile = owner.userProfile;
                        Intrinsics.checkNotNull(profile);
                        ((UserPayoutActivity) payoutView).showResultDialog(profile, 0);
                    }
                } else {
                    ActionMarker payoutView = (ActionMarker) owner.view;
                    if (payoutView != null) {
                        UserProfile profile = owner.userProfile;
                        Intrinsics.checkNotNull(profile);
                        ((UserPayoutActivity) payoutView).showResultDialog(profile, 1);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
