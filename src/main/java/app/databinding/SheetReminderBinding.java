package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of the notification reminder sheet (fragment_notification_reminder), built by
 * NotificationReminderSheet: the list of reminders under the sheet's title.
 */
public final class SheetReminderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public SheetReminderBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
