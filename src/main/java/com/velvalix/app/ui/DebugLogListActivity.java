/*
 * Shows stored debug log files in a list, with a delete-all button and a switch for whether logs
 * are saved. createContentView checks each required child view in a fixed order and keeps the
 * list, button and switch in viewBinding, then sets up the list and the button. showLogList fills
 * the list and sets the switch without firing its listener. The single handled menu item deletes
 * every listed file under the app data directory's logs folder, then shows the files still there
 * with the current saving preference.
 */
package com.velvalix.app.ui;

import com.velvalix.app.api.FlightLongClickHandler;
import annotations.ViewModelBinding;

import app.presenter2.DebugLogListPresenter;

import app.ui.listeners.ViewClickHandler;

import app.ui.adapter.MixedListAdapter;

import app.shopping.ActionDispatcher;
import app.shopping.AppPreferences;

import app.ui.AdsViewController;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ToolbarSupport;

import presentation.ContentActivity;

import selection.CheckedChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(DebugLogListPresenter.class)
public final class DebugLogListActivity extends ContentActivity implements AdsViewController {
    public static final int $stable = 0;
    /**
     * Holds the root layout, the RecyclerView, the delete-all button and the save switch; it stays
     * null until createContentView succeeds, and readers throw naming "vb" if it is null.
     */
    public FlightLongClickHandler viewBinding;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        View inflate = inflater.inflate(2131558442, (container), false);
        container.addView(inflate);
        // missingId is set to each id just before that view is looked up, so when a lookup fails
        // control falls to the end with the id of the first absent view; for example, a missing
        // RecyclerView leaves 2131362723 for the error message.
        int missingId = 2131362204;
        // This text view and the one checked later are only required to exist; they are not stored
        // in the binding.
        if ((TextView) ViewFinder.findChildViewById(inflate, 2131362204) != null) {
            missingId = 2131362723;
            RecyclerView ervLogsList = (RecyclerView) ViewFinder.findChildViewById(inflate, 2131362723);
            if (ervLogsList != null) {
                missingId = 2131363245;
                AppCompatButton btnDeleteAll = (AppCompatButton) ViewFinder.findChildViewById(inflate, 2131363245);
                if (btnDeleteAll != null) {
                    missingId = 2131363374;
                    SwitchCompat swSaveLog = (SwitchCompat) ViewFinder.findChildViewById(inflate, 2131363374);
                    if (swSaveLog != null) {
                        missingId = 2131363375;
                        if ((TextView) ViewFinder.findChildViewById(inflate, 2131363375) != null) {
                            this.viewBinding = new FlightLongClickHandler((LinearLayout) inflate, ervLogsList, btnDeleteAll, swSaveLog, 5);
                            if (!this.isTabletWidth()) {
                                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                            ToolbarSupport.setUpToolbar(this, "Debug Logs", false);
                            // Orientation 1 is vertical and false means items are not laid out in
                            // reverse.
                            LinearLayoutManager llm = new LinearLayoutManager(DebugLogListActivity.this, 1, false);
                            FlightLongClickHandler binding = this.viewBinding;
                            if (binding != null) {
                                ((RecyclerView) binding.list).setLayoutManager(llm);
                                binding = this.viewBinding;
                                if (binding != null) {
                                    ((RecyclerView) binding.list).setHasFixedSize(true);
                                    binding = this.viewBinding;
                                    if (binding != null) {
                                        // The delete-all button's click is handled by a
                                        // ViewClickHandler built with 12 and this screen.
                                        ViewClickHandler clickHandler = new ViewClickHandler(12, this);
                                        ((AppCompatButton) binding.button).setOnClickListener(clickHandler);
                                        binding = this.viewBinding;
                                        if (binding != null) {
                                            LinearLayout root = (LinearLayout) binding.root;
                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                            return root;
                                        }
                                    }
                                }

                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the required views was not found.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Replaces the adapter on each call, so the list always matches the given list; it throws if
     * createContentView has not run yet.
     */
    public final void showLogList(ArrayList list, boolean saveLogs) {
        MixedListAdapter adapter = new MixedListAdapter(list, new ActionDispatcher(13, this), 2);
        FlightLongClickHandler binding = this.viewBinding;
        if (binding != null) {
            ((RecyclerView) binding.list).setAdapter(adapter);
            binding = this.viewBinding;
            if (binding != null) {
                SwitchCompat swSaveLog = (SwitchCompat) binding.toggle;
                // Detach the listener so restoring the state does not trigger it.
                swSaveLog.setOnCheckedChangeListener(null);
                swSaveLog.setChecked(saveLogs);
                // The new listener is attached only after the state is set, so only later user
                // toggles reach it.
                swSaveLog.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning true makes the inflated menu visible.
        this.getMenuInflater().inflate(2131689474, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only this menu id is handled here; every other item goes to the superclass.
        if (item.getItemId() == 2131361865) {
            DebugLogListPresenter presenter = (DebugLogListPresenter) this.presenterDelegate.getPresenter();
            // With no view attached to the presenter nothing is deleted, and the event still
            // counts as handled.
            if (presenter.view != null) {
                ArrayList logFiles = presenter.listLogFiles();
                // A null or empty file list skips both deletion and the list refresh.
                if (logFiles != null && !logFiles.isEmpty()) {
                    Iterator itr = logFiles.iterator();

                    while (itr.hasNext()) {
                        String str = (String) itr.next();
                        StringBuilder sb = new StringBuilder();
                        AdsViewController vi = (AdsViewController) presenter.view;
                        String dataDir = null;
                        if (vi != null) {
                            ApplicationInfo applicationInfo = ((ContentActivity) vi).getApplicationInfo();
                            if (applicationInfo != null) {
                                dataDir = applicationInfo.dataDir;
                            }
                        }

                        // Builds the path as data directory plus "/logs/" plus the listed name;
                        // for example, the name "a.log" gives "<dataDir>/logs/a.log". The boolean
                        // from delete is ignored, so a file that could not be removed just appears
                        // again in the refreshed list.
                        String fname = sb.append(dataDir).append("/logs/").append(str).toString();
                        (new File(fname)).delete();
                    }

                    AdsViewController logView = (AdsViewController) presenter.view;
                    if (logView != null) {
                        // The list is read again after deleting; checkNotNull throws if
                        // listLogFiles now returns null.
                        ArrayList remaining = presenter.listLogFiles();
                        Intrinsics.checkNotNull(remaining);

                        AppPreferences globalPrefs = presenter.globalPrefs;
                        if (globalPrefs != null) {
                            // The switch state comes from the "debug_logs_save" preference, and
                            // defaults to off when it was never set.
                            boolean saveLogs = globalPrefs.prefs.getBoolean("debug_logs_save", false);
                            ((DebugLogListActivity) logView).showLogList(remaining, saveLogs);
                            return true;
                        }
                        // Reached when the presenter's preferences were never assigned.
                        Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
                        throw null;
                    }
                    return true;
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
