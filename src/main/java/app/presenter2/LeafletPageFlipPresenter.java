/*
 * Shows one leaflet page in an action sheet and can add that page to a shopping list. onInit
 * injects dependencies and sets up tracking. attachView and showLoading both call bindContent,
 * which copies the sheet's arguments into fields. It then fills the view with the page image,
 * advertiser logo, date range, description and list visibility. addPageToShoppingList shows
 * progress and posts a PlaceholderHolder event. It then subscribes to the repository's add
 * request, whose outcome goes to a ReminderSyncRunnable or an ErrorHandler built on the presenter.
 */
package app.presenter2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.ui.AdvertiserLogoPartView;
import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import presentation.StatefulFragment;
import presentation.StatefulView;
import app.presenter3.TrackedPresenter;
import app.shopping.NotificationPromptHelper;
import app.shopping.ShoppingListManager;
import app.support.DateFormatter;
import app.ui.PlaceholderHolder;
import app.ui.ErrorDialogHelper2;
import app.ui.OfferActionsSheet;

public final class LeafletPageFlipPresenter extends TrackedPresenter {

    public ShoppingListManager shoppingListRepository;

    public NotificationPromptHelper analyticsRepository;

    public Leaflet leaflet;

    /**
     * Copied from the in_shopping_list argument and passed to updateVisibility when the view is
     * filled.
     */
    public boolean inShoppingList;

    public int mPageIndex;

    /**
     * Never left null, because bindContent turns a null argument value back into "". description
     * gets the same treatment.
     */
    public String imageUrl = "";

    public String description = "";

    @Override
    public void onInit() {
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.2.reminder.list", "Leaflet pageflip page", 1);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void attachView(Object view) {
        bindContent((OfferActionsSheet) view);
    }

    @Override
    public void showLoading(StatefulView view) {
        bindContent((OfferActionsSheet) view);
    }

    public void bindContent(OfferActionsSheet view) {
        super.showLoading(view);
        if (view != null) {
            ((StatefulView) view).setStateContent();
        }

        // Arguments are read from this.view, not the parameter. Each key is copied only when
        // present, so a missing key keeps the field's earlier value.
        final Bundle extras = ((OfferActionsSheet) this.view).getArguments();
        if (extras != null) {
            extras.containsKey("common_source");
            if (extras.containsKey("target_leaflet")) {
                leaflet = extras.getParcelable("target_leaflet");
            }
            if (extras.containsKey("image_url")) {
                imageUrl = extras.getString("image_url");
                // getString can return null even when the key exists, so the empty default is put
                // back.
                if (imageUrl == null) {
                    imageUrl = "";
                }
            }
            if (extras.containsKey("description")) {
                description = extras.getString("description");
                if (description == null) {
                    description = "";
                }
            }
            if (extras.containsKey("in_shopping_list")) {
                inShoppingList = extras.getBoolean("in_shopping_list");
            }
            if (extras.containsKey("page_index")) {
                mPageIndex = extras.getInt("page_index");
            }
        }

        if (view != null) {
            // The fields are copied to locals, and all the view updates below use these copies.
            final ya.x_2 picasso = ((APIClient) apiClient).picasso;
            final Leaflet l = leaflet;
            final String img = imageUrl;
            final String desc = description;
            final boolean inList = inShoppingList;

            picasso.load(img).into((ImageView) view.get_binding().image, null);

            // The logo loads only when the leaflet, its advertiser and the logo URL all exist. It
            // uses the "small" URL at 50 by 50.
            if (l != null && l.getAdvertiser() != null && l.getAdvertiser().getLogoURL() != null) {
                ((AdvertiserLogoPartView) view.get_binding().advertiserLogo).loadLogo(picasso, l.getAdvertiser().getLogoURL().getUrl("small"), 50.0F, 50.0F, false);
            }
            // With no leaflet, both dates passed to the formatter are null.
            String txt = DateFormatter.formatDateRange("dd.MM.", l != null ? l.getValidFrom() : null, l != null ? l.getValidTo() : null);
            ((TextView) view.get_binding().hintText).setText(txt);
            ((TextView) view.get_binding().commentText).setText(desc);
            view.updateVisibility(inList);
        }
    }

    /**
     * Static and given the presenter explicitly. Progress shows only when a view and its progress
     * helper exist, but the add request is sent either way.
     */
    public static void addPageToShoppingList(LeafletPageFlipPresenter presenter, final int shoppingListId, final Leaflet l, int page, String img, String desc) {
        OfferActionsSheet view = (OfferActionsSheet) presenter.view;
        if (view != null) {
            ErrorDialogHelper2 progress = view.getProgress();
            if (progress != null) {
                progress.showLoading(true);
            }
        }
        EventBus.getDefault().post(new PlaceholderHolder());

        ShoppingListManager repository = presenter.shoppingListRepository;
        if (repository == null) {
            // Reached after the progress and event are already shown and posted, so an unset
            // repository leaves them in place.
            Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
            throw null;
        }
        He.f_2 subscribed = repository.addLeafletPage(shoppingListId, l, img, page, desc, "Leaflet pageflip page").g(if_.f_2.b);
        ze.d_2 mainScheduler = ze.b_2.a();
        xe.a_2 completable = new He.f_2(subscribed, mainScheduler, 1);
        ze.d_2 disposeScheduler = ze.b_2.a();
        // These callbacks receive completion and error from the add request, and both hold the
        // presenter.
        ReminderSyncRunnable onComplete = new ReminderSyncRunnable(presenter, 1);
        ErrorHandler onError = new ErrorHandler(presenter, 0);
        MultiCallback2 errorCallback = new MultiCallback2(24, onError);
        Ge.b_2 observer = new Ge.b_2(errorCallback, 0, onComplete);
        // A NullPointerException from subscribing is rethrown unchanged. Any other Throwable is
        // passed to L1.l_2.k, and its result is thrown.
        try {
            completable.e(new He.i_2(observer, disposeScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }
}
