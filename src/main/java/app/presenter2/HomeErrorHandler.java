/*
 * Reports a failed operation to the home screen. Invoked with a Throwable, it passes the error, a
 * code chosen by id, the advertiser's name, the stored description and the list position to
 * HomeFragment.updateFavoriteStar. It does nothing while the presenter has no view.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeErrorHandler extends Lambda implements Function1 {
    public final int id;
    public final Advertiser advertiser;
    public final HomePresenter presenter;
    public final String description;
    public final int position;

    public HomeErrorHandler(HomePresenter homePresenter, Advertiser advertiser, String description, int position, int id) {
        super(1);
        this.id = id;
        this.presenter = homePresenter;
        this.advertiser = advertiser;
        this.description = description;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        // A null advertiser name is sent as an empty string instead of null.
        String name = "";
        Advertiser advertiser = this.advertiser;
        // Id 0 sends code 100 and every other id sends 101; apart from that code the two branches
        // are identical.
        switch (id) {
            case 0:
                Throwable th = (Throwable) obj;
                // The view is read from the presenter when the error arrives, not captured
                // earlier, so an error that comes after the view is detached is dropped.
                HomeFragment homeFragment = (HomeFragment) this.presenter.view;
                if (homeFragment != null) {
                    String name2 = advertiser.getName();
                    if (name2 != null) {
                        name = name2;
                    }
                    homeFragment.updateFavoriteStar(th, 100, name, this.description, this.position);
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                HomeFragment homeFragment2 = (HomeFragment) this.presenter.view;
                if (homeFragment2 != null) {
                    String name3 = advertiser.getName();
                    if (name3 != null) {
                        name = name3;
                    }
                    homeFragment2.updateFavoriteStar(th2, 101, name, this.description, this.position);
                }
                return Unit.INSTANCE;
        }
    }
}
