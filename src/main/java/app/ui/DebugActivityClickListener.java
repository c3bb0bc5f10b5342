/*
 * Runs one debug-menu action chosen by the type code given at construction. Codes 0 and 1 each
 * show a Yes/No dialog that carries a DebugMenuActions with code 15 or 12. Any other value sends
 * an API request through the debug presenter, keyed by the stored advertising id. As a Callback,
 * onAction routes to the same onConfirm, so a tap and a confirmation run identical code.
 */
package app.ui;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall2;
import com.velvalix.app.ui.DebugActivity;

import app.listener.ConfirmListener;
import app.presenter2.ActionDispatcher;
import app.presenter2.DebugMenuHandler;
import app.presenter2.DebugPresenter;

public final class DebugActivityClickListener implements ConfirmListener, app.callback.Callback {

    public final DebugActivity activity;
    /**
     * Selects the branch in onConfirm: 0 and 1 have their own cases, and every other value falls
     * to default.
     */
    public final int type;

    public DebugActivityClickListener(DebugActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /** A tap on the debug row (as a Callback) asks for confirmation. */
    @Override
    public void onAction() {
        onConfirm();
    }

    @Override
    public final void onConfirm() {
        DebugActivity activity = this.activity;
        switch (type) {
            case 0:
                int defaultMode = DebugActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                R1.g_2 builder = new R1.g_2(activity);
                builder.b("Clear assets http(s) cache now?");
                // The builder carries the message, the two labels and a DebugMenuActions with code
                // 15. Case 1 builds the same dialog with code 12 and a different message.
                builder.m = "Yes";
                builder.o = "No";
                builder.v = new DebugMenuActions(activity, 15);
                new app.ui.list.AlertDialog(builder).show();
                break;
            case 1:
                int defaultMode2 = DebugActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                R1.g_2 builder2 = new R1.g_2(activity);
                builder2.b("Reset user given user consents?\n\nApplication will restart.");
                builder2.m = "Yes";
                builder2.o = "No";
                builder2.v = new DebugMenuActions(activity, 12);
                new app.ui.list.AlertDialog(builder2).show();
                break;
            default:
                int defaultMode3 = DebugActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                DebugPresenter presenter = (DebugPresenter) activity.presenterHolder.getPresenter();
                String key = presenter.getMGlobalPrefsRepo().getAdvertisingId();
                // When no advertising id is stored, nothing is sent and nothing is shown.
                if (key != null) {
                    APIClient client = (APIClient) presenter.apiClient;
                    client.getClass();
                    // ApiCall2 is given the id, the client and code 1, then handed to
                    // createObservable with 6 and true. The returned chain is wrapped again before
                    // it is subscribed with e.
                    Le.d_2 flow = client.createObservable(6, true, new ApiCall2(key, client, 1)).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 single = new Le.d_2(flow, 2, mainScheduler);
                    // DebugMenuHandler codes 7 and 8 are each wrapped in an ActionDispatcher, with
                    // codes 15 and 16. Both dispatchers go into the single object that e receives.
                    DebugMenuHandler successHandler = new DebugMenuHandler(presenter, 7);
                    ActionDispatcher successDispatcher = new ActionDispatcher(successHandler, 15);
                    DebugMenuHandler errorHandler = new DebugMenuHandler(presenter, 8);
                    ActionDispatcher errorDispatcher = new ActionDispatcher(errorHandler, 16);
                    single.e(new Ge.b_2(successDispatcher, 1, errorDispatcher));
                }
                break;
        }
    }
}
