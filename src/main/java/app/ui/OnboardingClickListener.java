/*
 * Click handler for the default location onboarding screen. Mode 0 opens the zip code entry page
 * through the static navigator, and any other mode asks the location presenter to close its
 * sub-page. The presenter is fetched from the owner's holder on each click.
 */
package app.ui;

import android.view.View;

import app.navigation.Navigator;
import app.presenter2.LocationPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int mode;
    public final DefaultLocationFragment owner;

    public OnboardingClickListener(DefaultLocationFragment defaultLocationFragment, int i) {
        this.mode = i;
        this.owner = defaultLocationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DefaultLocationFragment this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Object obj = this$0.presenterHolder.get();
                LocationPresenter locationPresenter = (LocationPresenter) obj;
                locationPresenter.navigator.getClass();
                // Passes true and Boolean.TRUE as the two flags, with Onboarding page as the
                // source label.
                Navigator.openLocationSetZip(locationPresenter.view, true, "Onboarding page", Boolean.TRUE);
                return;
            // Any mode other than 0 closes the sub-page, with no navigation of its own.
            default:
                DefaultLocationFragment this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ((LocationPresenter) this$02.presenterHolder.get()).closeSubPage();
                return;
        }
    }
}
