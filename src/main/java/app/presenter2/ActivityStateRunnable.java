/*
 * Runs the follow-up after an item is added from the notification reminder sheet. It first reports
 * the added item to the sheet, then asks the push-notification repository whether prompt 1 was
 * already shown. If it was not, the sheet shows the permission prompt; otherwise the sheet is
 * dismissed. The four branches of the mode switch run identical code, so every mode value gives
 * the same result.
 */
package app.presenter2;

import app.ui.NotificationReminderSheet;

/**
 * The presenter and the mode are fixed at construction, so one instance repeats the same work each
 * time run() is called.
 */
public final class ActivityStateRunnable implements Ce.a_2 {
    /**
     * Selects a switch branch, but every branch does the same steps, so changing this value
     * changes nothing visible.
     */
    public final int mode;
    public final ShoppingListItemPresenter target;

    public ActivityStateRunnable(ShoppingListItemPresenter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ShoppingListItemPresenter owner = this.target;
                // Fails fast if the runnable was built with a null presenter, before any view
                // access.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                // The presenter's view is read fresh on each access and may be null once the sheet
                // is detached, so each call on it is guarded.
                NotificationReminderSheet notificationReminderSheet = (NotificationReminderSheet) owner.view;
                if (notificationReminderSheet != null) {
                    // The result is sent before the prompt decision, so the caller receives it on
                    // both paths below.
                    notificationReminderSheet.sendItemAddedResult();
                }
                // Example: on the first run, with prompt 1 not yet shown, the sheet stays open and
                // shows the permission prompt; on a later run, once it has been shown, the sheet
                // is dismissed instead.
                if (!owner.getPushNotificationRepository().wasNotificationPromptShown(1)) {
                    NotificationReminderSheet sheet = (NotificationReminderSheet) owner.view;
                    if (sheet != null) {
                        sheet.showNotificationPermissionPrompt();
                    }
                } else {
                    // The view is read again rather than reused, so a sheet detached in the
                    // meantime is skipped.
                    NotificationReminderSheet sheet = (NotificationReminderSheet) owner.view;
                    if (sheet != null) {
                        sheet.dismissFragment();
                    }
                }
                return;
            }
            case 1: {
                ShoppingListItemPresenter owner2 = this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "this$0");
                NotificationReminderSheet notificationReminderSheet = (NotificationReminderSheet) owner2.view;
                if (notificationReminderSheet != null) {
                    notificationReminderSheet.sendItemAddedResult();
                }
                if (!owner2.getPushNotificationRepository().wasNotificationPromptShown(1)) {
                    NotificationReminderSheet sheet = (NotificationReminderSheet) owner2.view;
                    if (sheet != null) {
                        sheet.showNotificationPermissionPrompt();
                    }
                } else {
                    NotificationReminderSheet sheet = (NotificationReminderSheet) owner2.view;
                    if (sheet != null) {
                        sheet.dismissFragment();
                    }
                }
                return;
            }
            case 2: {
                ShoppingListItemPresenter owner3 = this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner3, "this$0");
                NotificationReminderSheet notificationReminderSheet = (NotificationReminderSheet) owner3.view;
                if (notificationReminderSheet != null) {
                    notificationReminderSheet.sendItemAddedResult();
                }
                if (!owner3.getPushNotificationRepository().wasNotificationPromptShown(1)) {
                    NotificationReminderSheet sheet = (NotificationReminderSheet) owner3.view;
                    if (sheet != null) {
                        sheet.showNotificationPermissionPrompt();
                    }
                } else {
                    NotificationReminderSheet sheet = (NotificationReminderSheet) owner3.view;
                    if (sheet != null) {
                        sheet.dismissFragment();
                    }
                }
                return;
            }
            default: {
                ShoppingListItemPresenter owner4 = this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner4, "this$0");
                NotificationReminderSheet notificationReminderSheet = (NotificationReminderSheet) owner4.view;
                if (notificationReminderSheet != null) {
                    notificationReminderSheet.sendItemAddedResult();
                }
                if (!owner4.getPushNotificationRepository().wasNotificationPromptShown(1)) {
                    NotificationReminderSheet sheet = (NotificationReminderSheet) owner4.view;
                    if (sheet != null) {
                        sheet.showNotificationPermissionPrompt();
                    }
                } else {
                    NotificationReminderSheet sheet = (NotificationReminderSheet) owner4.view;
                    if (sheet != null) {
                        sheet.dismissFragment();
                    }
                }
                return;
            }
        }
    }
}
