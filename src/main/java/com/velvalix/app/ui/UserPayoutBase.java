/*
 * Lists the calls a payout screen accepts: showing the profile alone, with a balance amount or
 * with a payout state; switching between the payout form and a not-allowed notice; toggling
 * whether payout is allowed; and reporting a payout error.
 */
package com.velvalix.app.ui;

import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface UserPayoutBase extends LCEViewControllerBase {
    void showProfile(final UserProfile profile);

    void showProfileWithBalance(final UserProfile profile, final int balanceAmount);

    void showProfilePayoutState(final UserProfile profile, final boolean payoutState);

    void showPayoutForm();

    void showPayoutNotAllowed();

    void setPayoutAllowed(final boolean allowed);

    /**
     * payoutErrored is a boxed Boolean, so an implementation must handle null as well as true and
     * false.
     */
    void showPayoutError(Boolean payoutErrored, String payoutErrorMessage);
}
