/*
 * Runs one of two deferred presenter actions, chosen by the `which` code given at construction, on
 * the stored target presenter and argument. Code 0 treats them as a favorites presenter and a
 * removed advertiser. It dispatches a tracking event, then reports the advertiser's name to the
 * favorites view. Every other code treats them as a search presenter and free text. It passes the
 * text to the search view, then asks the view to check notification permission unless prompt 1 was
 * already shown.
 */
package app.presenter2;

import app.holder.AppTrackingEvents;
import app.presenter3.TrackedPresenter;
import app.shopping.NotificationPromptHelper;
import app.ui.FavoritesFragment;
import app.ui.ScreenIntentProvider;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.SearchFromShoppingListActivity;
import presentation.NotificationPermissionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Ce.a_2 {
    /**
     * Cast on each run to Advertiser for code 0 and to String for every other code, so it must
     * match the code.
     */
    public final Object argument;
    public final TrackedPresenter target;
    public final int which;

    public ActionRunnable(TrackedPresenter trackedPresenter, Object obj, int which) {
        this.which = which;
        this.target = trackedPresenter;
        this.argument = obj;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0:
                // A target or argument of the wrong type fails here with ClassCastException before
                // the tracking event is sent.
                FavoritesPresenter favoritesPresenter = (FavoritesPresenter) this.target;
                Advertiser advertiser = (Advertiser) this.argument;
                Intrinsics.checkNotNullParameter(favoritesPresenter, "this$0");
                Intrinsics.checkNotNullParameter(advertiser, "$advertiser");
                favoritesPresenter.getTrackingRepository().dispatchTrackingEvent(AppTrackingEvents.eventWithParam(1700, "Action", "removed").withParam("Advertiser name", advertiser.getName()).withParam("Advertiser ID", Integer.valueOf(advertiser.getNativeId())).withSource("Favorite advertisers area"));
                FavoritesFragment favoritesFragment = (FavoritesFragment) favoritesPresenter.view;
                if (favoritesFragment != null) {
                    String name = advertiser.getName();
                    // A null name is passed as an empty string. Nothing is shown when no view is
                    // attached.
                    favoritesFragment.onError(101, name != null ? name : "", null);
                    return;
                }
                return;
            default:
                SearchPresenter searchPresenter = (SearchPresenter) this.target;
                String freeText = (String) this.argument;
                Intrinsics.checkNotNullParameter(freeText, "$freeText");
                ScreenIntentProvider screenIntentProvider = (ScreenIntentProvider) searchPresenter.view;
                if (screenIntentProvider != null) {
                    ((SearchFromShoppingListActivity) screenIntentProvider).handleSearchResult(500, Boolean.TRUE, null, freeText);
                }
                // Read only after the search view has already received the result, so a missing
                // injection throws only once that call is done.
                NotificationPromptHelper notificationPromptHelper = searchPresenter.pushNotificationRepository;
                if (notificationPromptHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                if (notificationPromptHelper.wasNotificationPromptShown(1)) {
                    return;
                }
                ScreenIntentProvider screenIntentProvider2 = (ScreenIntentProvider) searchPresenter.view;
                if (screenIntentProvider2 != null) {
                    ((NotificationPermissionActivity) screenIntentProvider2).checkNotificationPermission();
                    return;
                }
                return;
        }
    }
}
