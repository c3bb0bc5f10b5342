package app.shopping;

import android.util.Log;
import com.velvalix.app.di.VelvalixApp;
import io.reactivex.rxjava3.functions.Consumer;
import logging.Logger;

/**
 * One class for several small callbacks, chosen by mode. As an RxJava error consumer: mode 23 is
 * the app's global error hook (errors are dropped); the other modes (1, 3, 4, 5, 6: location updates,
 * favorites sync, onboarding keywords, the advertising id lookup, revoking access) log the failure of their background call.
 */
public final class DialogClickListener implements Consumer<Throwable>, fa.ClickListener, app.listener.Action {
    public final int mode;

    public DialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void accept(Throwable throwable) {
        if (mode == 23) {
            VelvalixApp.ignoreError(throwable);
        } else {
            Log.w(Logger.TAG, "background call failed (" + mode + ")", throwable);
        }
    }

    /** Mode 11: a campaign teaser's page selection, which needs nothing further. */
    @Override
    public void onPageSelected(int position) {
    }

    /**
     * As a click action: mode 18 is the "show all" of the home page's leaflet stack, whose button
     * that screen hides, so the click needs nothing further.
     */
    @Override
    public void onSelected() {
    }
}
