/*
 * Does one of two jobs for LaunchPresenter, chosen by kind. Kind 0 refreshes the home screen: with
 * location permission it calls a resume method, otherwise a tab refresh, each in the new-home or
 * old-home form that newHomeScreenEnabled selects. Any other kind shows the pending interstitial
 * message. It records the message ID and today's date through the InterstitialMessageRepository
 * preferences, starts InterstitialMessageActivity with the message, and clears the message from
 * the presenter.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;

import com.velvalix.app.model.InterstitialMessage;
import com.velvalix.app.ui.InterstitialMessageActivity;

import java.util.ArrayList;
import java.util.Collection;

import org.threeten.bp.LocalDate;

import app.shopping.InterstitialMessageRepository;
import app.navigation.Navigator;
import app.prefs.PreferenceStore;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialRunnable implements Runnable {
    public final LaunchPresenter owner;
    public final int kind;

    public InterstitialRunnable(LaunchPresenter presenter, int kind) {
        this.kind = kind;
        this.owner = presenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LaunchPresenter presenter = this.owner;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Two flags give four outcomes. Permission and newHomeScreenEnabled together give
                // onNewHomeResumed, and permission alone gives onHomeResumed. The flag alone gives
                // refreshNewHomeTab, and neither gives refreshHomeTab.
                if (app.presenter.AppUtilsKt.hasLocationPermission(presenter.getLocationRepository().appContext)) {
                    if (presenter.newHomeScreenEnabled) {
                        presenter.onNewHomeResumed();
                        return;
                    } else {
                        presenter.onHomeResumed();
                        return;
                    }
                } else {
                    if (presenter.newHomeScreenEnabled) {
                        presenter.refreshNewHomeTab();
                        return;
                    } else {
                        presenter.refreshHomeTab();
                        return;
                    }
                }
            default:
                LaunchPresenter presenter2 = this.owner;
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                // With no view or no pending message, nothing is stored or shown, and the message
                // stays pending for a later run.
                if (presenter2.view == null) {
                    return;
                }

                InterstitialMessage message = presenter2.interstitialMessage;
                if (message == null) {
                    return;
                }

                InterstitialMessageRepository repository = presenter2.interstitialMessageRepository;
                // Checked only after both early returns, so a missing repository throws only when
                // there is a message to show.
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInterstitialMessageRepository");
                    throw null;
                }

                // Remember the message as shown
                int messageId = message.getId();
                Collection currentIds = (Collection) repository.getShownMessageIds();
                ArrayList mutableList = (ArrayList) CollectionsKt.toMutableList(currentIds);

                // Trim to max 256 entries (removes oldest first)
                while (mutableList.size() >= 256) {
                    // Entries are dropped from index 0, so the first entries in the list count as
                    // the oldest.
                    mutableList.remove(0);
                }

                // Trimming to below 256 before this add keeps the stored list at 256 entries at
                // most: 256 stored IDs drop to 255, then become 256 with the new one. The same ID
                // can appear more than once.
                mutableList.add(messageId);
                String json = repository.gson.toJson(mutableList);

                PreferenceStore store = repository.preferences;
                store.putString("shown_message_ids", json);
                // Stored as a count of days since the epoch in the device's default zone, so it
                // marks a calendar day, not a time.
                store.putLong("last_shown_date_epoch", LocalDate.now().toEpochDay());

                // ── Navigate to InterstitialMessageActivity ──
                Object view = presenter2.view;

                // Resolve the Android Context from the navigator
                Context context = Navigator.resolveContext(view);
                // If no context can be resolved, no activity starts. The ID and date are already
                // saved, though, and the message is still cleared below.
                if (context != null) {
                    Intent intent = new Intent(
                            context,
                            InterstitialMessageActivity.class
                    );
                    intent.putExtra("interstitial_message", message);
                    context.startActivity(intent);
                }

                // Clear the pending message so we don't show it again
                presenter2.interstitialMessage = null;
        }
    }
}
