/*
 * Presenter for a NotificationReminderSheet. Each attach or showLoading copies the sheet's
 * fragment arguments into the sheet and into commonSource and targetShoppingListItem, then starts
 * a shopping-list fetch. updatePushNotification records the user's answer with commonSource and
 * dismisses the sheet. loadData does nothing, so no reload happens outside attaching.
 */
package app.presenter2;

import android.os.Bundle;
import android.os.Parcelable;

import app.presenter3.LoadingPresenter;
import app.shopping.NotificationPromptHelper;
import app.shopping.ShoppingListManager;
import app.ui.NotificationReminderSheet;
import presentation.StatefulView;

public final class ShoppingListItemPresenter extends LoadingPresenter {

    /**
     * Stays null unless the common_source argument is given, and is passed as it is to
     * trackAnswer.
     */
    public String commonSource;
    public Parcelable targetShoppingListItem;

    public NotificationPromptHelper pushNotificationRepository;

    public ShoppingListManager shoppingListRepository;

    public final void readArguments(NotificationReminderSheet view) {
        super.showLoading(view);
        // A null view gives null arguments, so no argument is read but the fetch below still
        // starts.
        Bundle args = view != null ? view.getArguments() : null;
        if (null != args) {
            if (args.containsKey("target_item_type")) {
                // Each key is applied only when present, so absent keys leave the sheet's current
                // values in place.
                view.setType(args.getInt("target_item_type"));
            }
            if (args.containsKey("target_page_index")) {
                view.leafletPage = args.getInt("target_page_index");
            }
            if (args.containsKey("target_item_title")) {
                String itemTitle = args.getString("target_item_title");
                // A key mapped to null sets an empty title.
                if (itemTitle == null) {
                    itemTitle = "";
                }
                //noinspection ConstantConditions
                view.getClass();
                view.setTitle(itemTitle);
            }
            if (args.containsKey("target_item_comment")) {
                // Bundle.getString with a default returns the empty string when the key maps to
                // null.
                view.setEmptyText(args.getString("target_item_comment", ""));
            }
            if (args.containsKey("target_shopping_list_item")) {
                targetShoppingListItem = args.getParcelable("target_shopping_list_item");
            }
            if (args.containsKey("common_source")) {
                commonSource = args.getString("common_source");
            }
        }
        // The result goes to SearchResultHandler case 4, wrapped in LambdaConsumer case 2.
        // Failures go to FunctionAdapter(12).
        Le.d_2 subscribed = getShoppingListRepository().fetchShoppingLists().g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 observed = new Le.d_2(subscribed, 2, mainThread);
        SearchResultHandler onResult = new SearchResultHandler(this, 4);
        LambdaConsumer resultConsumer = new LambdaConsumer(onResult, 2);
        FunctionAdapter onError = new FunctionAdapter(12);
        observed.e(new Ge.b_2(resultConsumer, 1, onError));
    }

    @Override
    public final void attachView(Object attachedView) {
        readArguments((NotificationReminderSheet) attachedView);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        readArguments((NotificationReminderSheet) statefulView);
    }

    @Override
    public final void loadData() {
    }

    /**
     * Never returns null. If the field was never assigned, Intrinsics.throwUninitializedPropertyAccessException gets the field name; if that
     * returns, throw null raises a NullPointerException.
     */
    public final ShoppingListManager getShoppingListRepository() {
        ShoppingListManager shoppingListManager = this.shoppingListRepository;
        if (shoppingListManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
            throw null;
        }
        return shoppingListManager;
    }

    public final NotificationPromptHelper getPushNotificationRepository() {
        NotificationPromptHelper notificationPromptHelper = this.pushNotificationRepository;
        if (notificationPromptHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pushNotificationRepository");
            throw null;
        }
        return notificationPromptHelper;
    }

    public final void updatePushNotification(boolean push) {
        // The repository must be set before the answer can be tracked. The sheet is dismissed only
        // after tracking returns, and only if a view is attached.
        getPushNotificationRepository().trackAnswer(commonSource, push);
        NotificationReminderSheet view = (NotificationReminderSheet) this.view;
        if (null != view) {
            view.dismissFragment();
        }
    }
}
