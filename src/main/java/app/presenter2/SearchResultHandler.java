/*
 * A one-argument callback for a ShoppingListItemPresenter, whose kind chooses between error
 * handling and showing a list. Kinds 0 to 3 take a Throwable and pass it to the attached
 * NotificationReminderSheet's sendErrorResult, and kind 3 then also calls ch.a_2.a.getClass() and
 * d2.d_2.p(). Any other kind takes a List, marks the sheet as having data, switches it to content
 * and sets a ShoppingListAdapter3 for the list on the binding. Every kind returns Unit, and the
 * sheet is untouched when no view is attached.
 */
package app.presenter2;

import app.databinding.SheetReminderBinding;
import app.leaflet.ShoppingListAdapter3;
import app.ui.NotificationReminderSheet;
import app.ui.StoreActionHandler;

import java.util.List;

public final class SearchResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Values 0 to 3 select error handling, and every other value treats the argument as a List.
     */
    public final int kind;
    public final ShoppingListItemPresenter presenter;

    public SearchResultHandler(ShoppingListItemPresenter shoppingListItemPresenter, int kind2) {
        super(1);
        this.kind = kind2;
        this.presenter = shoppingListItemPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable th = (Throwable) obj;
                NotificationReminderSheet notificationReminderSheet = (NotificationReminderSheet) this.presenter.view;
                if (notificationReminderSheet != null) {
                    // A null throwable fails this Kotlin check with NullPointerException before
                    // sendErrorResult is reached.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(th);
                    notificationReminderSheet.sendErrorResult(th);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                NotificationReminderSheet notificationReminderSheet = (NotificationReminderSheet) this.presenter.view;
                if (notificationReminderSheet != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(th);
                    notificationReminderSheet.sendErrorResult(th);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Throwable th = (Throwable) obj;
                NotificationReminderSheet notificationReminderSheet = (NotificationReminderSheet) this.presenter.view;
                if (notificationReminderSheet != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(th);
                    notificationReminderSheet.sendErrorResult(th);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Throwable th = (Throwable) obj;
                NotificationReminderSheet notificationReminderSheet = (NotificationReminderSheet) this.presenter.view;
                if (notificationReminderSheet != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(th);
                    notificationReminderSheet.sendErrorResult(th);
                }
                // These two calls run even when no view is attached, because they sit outside the
                // null check above.
                ch.a_2.a.getClass();
                d2.d_2.p();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                // A null list is ignored. An empty list still switches the sheet to content and
                // installs an empty adapter.
                if (list != null) {
                    NotificationReminderSheet notificationReminderSheet = (NotificationReminderSheet) this.presenter.view;
                    if (notificationReminderSheet != null) {
                        // hasData is set before switching to content. The binding must exist
                        // at this point, and the check fails otherwise.
                        notificationReminderSheet.hasData = true;
                        notificationReminderSheet.setStateContent();
                        // A new adapter is built on every call, replacing whatever list the sheet
                        // showed before.
                        ShoppingListAdapter3 adapter = new ShoppingListAdapter3(list);
                        // Item clicks in the new adapter go to StoreActionHandler kind 1.
                        adapter.theme = new StoreActionHandler(notificationReminderSheet, 1);
                        SheetReminderBinding binding = notificationReminderSheet.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                        binding.list.setAdapter(adapter);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
