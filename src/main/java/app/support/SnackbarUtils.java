package app.support;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

/**
 * The app's snackbars: a message, optionally with one action, on the given parent view. The
 * action may be a click listener, a Runnable, a Kotlin function or one of the app's actions; the
 * snackbar hands its click on to it.
 */
public final class SnackbarUtils {
    private SnackbarUtils() {
    }

    /** Calls the action in whatever form it was given. */
    private static void perform(Object action, View view) {
        if (action instanceof View.OnClickListener) {
            ((View.OnClickListener) action).onClick(view);
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else if (action instanceof Function0) {
            ((Function0<?>) action).invoke();
        } else if (action instanceof callbacks.Action) {
            ((callbacks.Action) action).onAction();
        }
    }

    private static Snackbar withAction(Snackbar snackbar, final Object action, int actionRes) {
        snackbar.setAction(actionRes, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                perform(action, view);
            }
        });
        return snackbar;
    }

    /** An indefinite snackbar with an action, not shown yet. */
    public static Snackbar makeWithAction(View parent, Object action, int textRes, int actionRes) {
        return withAction(Snackbar.make(parent, textRes, Snackbar.LENGTH_INDEFINITE), action, actionRes);
    }

    /** makeWithAction, shown at once. */
    public static Snackbar show(View parent, Object action, int textRes, int actionRes) {
        Snackbar snackbar = makeWithAction(parent, action, textRes, actionRes);
        snackbar.show();
        return snackbar;
    }

    /** An indefinite snackbar with an action, shown at once. */
    public static Snackbar make(View parent, Object action, int textRes, int actionRes) {
        return show(parent, action, textRes, actionRes);
    }

    /** A snackbar whose action marks the listed leaflets as seen, not shown yet (the favourites' list end). */
    public static Snackbar make(View parent, int textRes, Object markSeenAction) {
        return makeWithAction(parent, markSeenAction, textRes, com.velvalix.android.R.string.snackbar_mark_seen);
    }

    /** A snackbar whose action retries, not shown yet; the action's label is the common retry text. */
    public static Snackbar showRetrySnackbar(View parent, int textRes, Object retryAction) {
        return makeWithAction(parent, retryAction, textRes, com.velvalix.android.R.string.snackbar_retry);
    }

    /** A message for the given duration (a Snackbar LENGTH_ value), shown at once. */
    public static Snackbar make(View parent, int textRes, int duration) {
        Snackbar snackbar = makeMessage(parent, textRes, duration);
        snackbar.show();
        return snackbar;
    }

    /** A message for the given duration, not shown yet. */
    public static Snackbar makeMessage(View parent, int textRes, int duration) {
        return Snackbar.make(parent, textRes, duration);
    }

    /** A message for the given duration, shown at once. */
    public static Snackbar showSnackbar(View parent, int textRes, int duration) {
        return make(parent, textRes, duration);
    }
}
