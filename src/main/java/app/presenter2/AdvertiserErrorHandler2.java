/*
 * Turns a Throwable into an error dialog that names one advertiser, acting as a one-argument
 * Kotlin function. toggleFavorite in AdvertiserFavoritesPresenter creates it with case 0 on the
 * add path and case 1 on the remove path. The case only picks the code passed to showError, 100 or
 * 101.
 */
package app.presenter2;

import app.ui.ErrorDialogHelper;
import app.ui.OffersListFragment;
import com.velvalix.app.model.Advertiser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdvertiserErrorHandler2 extends Lambda implements Function1 {
    public final Advertiser advertiser;
    public final int caseIndex;
    public final AdvertiserFavoritesPresenter owner;

    @Override
    public final Object invoke(Object obj) {
        // Any index other than 0 takes the default branch, so index 1 and every larger value
        // behave alike.
        switch (this.caseIndex) {
            case 0:
                Throwable th = (Throwable) obj;
                OffersListFragment offersListFragment = (OffersListFragment) this.owner.view;
                if (offersListFragment != null) {
                    Advertiser advertiser = this.advertiser;
                    String name = advertiser.getName();
                    // A missing advertiser name becomes an empty string, so the dialog still gets
                    // non-null text.
                    if (name == null) {
                        name = "";
                    }
                    ErrorDialogHelper errorDialogHelper = offersListFragment.errorHelper;
                    // When the view is detached or its error helper is not set, nothing is shown,
                    // and Unit is still returned.
                    if (errorDialogHelper != null) {
                        errorDialogHelper.showError(100, name, th);
                    }
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                OffersListFragment offersListFragment2 = (OffersListFragment) this.owner.view;
                if (offersListFragment2 != null) {
                    Advertiser advertiser2 = this.advertiser;
                    String name2 = advertiser2.getName();
                    if (name2 == null) {
                        name2 = "";
                    }
                    ErrorDialogHelper errorDialogHelper2 = offersListFragment2.errorHelper;
                    if (errorDialogHelper2 != null) {
                        errorDialogHelper2.showError(101, name2, th2);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public AdvertiserErrorHandler2(AdvertiserFavoritesPresenter advertiserFavoritesPresenter, Advertiser advertiser, int i) {
        super(1);
        this.caseIndex = i;
        this.owner = advertiserFavoritesPresenter;
        this.advertiser = advertiser;
    }
}
