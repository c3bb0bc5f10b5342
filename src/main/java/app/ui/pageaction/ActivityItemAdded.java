package app.ui.pageaction;

import com.velvalix.app.ui.CashbackDetailsActivity;

/**
 * A "pageActionItemAdded" result for the cashback details screen: the action on the screen's
 * cashback (id) finished with the given code, as the screen's own result handler takes it. The
 * screen shows one cashback, so the id is not looked up.
 */
public final class ActivityItemAdded {
    private ActivityItemAdded() {
    }

    public static void show(CashbackDetailsActivity activity, int id, boolean added, int code) {
        activity.handleResult(added, code, Boolean.TRUE, null);
    }
}
