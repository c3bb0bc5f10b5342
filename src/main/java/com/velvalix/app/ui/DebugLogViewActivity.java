/*
 * Shows one debug log as a scrollable list and lets the user share that log as a plain-text file
 * or open a filter dialog. createContentView builds the binding vb, which holds the root, a drag
 * scroll bar and a RecyclerView. It must run before showLogs, which puts a new adapter over the
 * entry list it is given and uses the log name as the title. Export reads logName and logEntries
 * from DebugLogPresenter and writes one line per entry to a file under the cache directory. A
 * content-provider Uri for that file then goes into a share chooser.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.binding.ConstraintBinding;

import app.presenter2.DebugLogPresenter;

import app.ui.list.AlertDialogBuilder;

import app.regex.StringUtils;

import app.ui.DebugLogListener;
import app.ui.IntentProvider9;

import app.leaflet.LogAdapter;

import app.navigation.Navigator;

import resources.ColorResources;

import scroll.ScrollerSetup;

import app.support.ToolbarSupport;

import helpers.ViewFinder;

import checks.NullChecks;

import presentation.ContentActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.model.LogEntry;
import com.velvalix.app.provider.LogsContentProvider;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

@ViewModelBinding(DebugLogPresenter.class)
public final class DebugLogViewActivity extends presentation.ContentActivity implements IntentProvider9 {
    /**
     * Holds the inflated root, the scroll bar (first) and the RecyclerView (second). It is
     * assigned only in createContentView, and every read throws an uninitialized-property
     * exception while it is still null.
     */
    public ConstraintBinding vb;
    /**
     * Captured when the options menu is inflated, so it stays null until onCreateOptionsMenu has
     * run.
     */
    public MenuItem filterItem;

    /**
     * Prefills the filter dialog's input field and starts out empty.
     */
    public String filterText = "";
    public static final int STABLE = 0;

    @Override // presentation.ContentActivity
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        NullChecks.checkNotNullParameter(viewGroup, "container");
        // Inflated without attaching, then added to the container explicitly so the container
        // holds it before the child lookups.
        View viewInflate = layoutInflater.inflate(2131558443, viewGroup, false);
        viewGroup.addView(viewInflate);
        // i always holds the ID of the view being looked up, so the failure message at the end
        // names the view that is actually missing. It starts at the scroll bar and switches to the
        // RecyclerView.
        int i = 2131362298;
        DragScrollBar dragScrollBar = (DragScrollBar) ViewFinder.findOptionalViewById(viewInflate, 2131362298);
        if (dragScrollBar != null) {
            RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
            i = 2131362722;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findOptionalViewById(viewInflate, 2131362722);
            if (recyclerView != null) {
                this.vb = new ConstraintBinding(relativeLayout, dragScrollBar, recyclerView, 3, false);
                // On phone widths the screen is locked to portrait (1 is
                // SCREEN_ORIENTATION_PORTRAIT), while tablet widths keep free rotation.
                if (!isTabletWidth()) {
                    setRequestedOrientation(1);
                }
                ToolbarSupport.setUpToolbar(this, "", false);
                // A vertical (1), non-reversed list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DebugLogViewActivity.this, 1, false);
                ConstraintBinding constraintBinding = this.vb;
                if (constraintBinding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((RecyclerView) constraintBinding.second).setLayoutManager(linearLayoutManager);
                ConstraintBinding constraintBinding2 = this.vb;
                if (constraintBinding2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((RecyclerView) constraintBinding2.second).setHasFixedSize(true);
                ConstraintBinding constraintBinding3 = this.vb;
                if (constraintBinding3 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((DragScrollBar) constraintBinding3.first).setDraggableFromAnywhere(true);
                ConstraintBinding constraintBinding4 = this.vb;
                if (constraintBinding4 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((DragScrollBar) constraintBinding4.first).b(ColorResources.getColor(this, 2131100543));
                ConstraintBinding constraintBinding5 = this.vb;
                if (constraintBinding5 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // A scroller setup bound to LogAdapter with text size 25, handed to the scroll bar
                // in the next call.
                ScrollerSetup scrollerSetup = new ScrollerSetup(this, LogAdapter.class);
                scrollerSetup.textSize = 25;
                ((DragScrollBar) constraintBinding5.first).c(scrollerSetup);
                ConstraintBinding constraintBinding6 = this.vb;
                if (constraintBinding6 != null) {
                    RelativeLayout relativeLayout2 = (RelativeLayout) constraintBinding6.root;
                    NullChecks.checkNotNullExpressionValue(relativeLayout2, "getRoot(...)");
                    return relativeLayout2;
                }
                NullChecks.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        }
        // Reached when either required view is absent; getResourceName turns the ID held in i into
        // a readable name for the message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Replaces any earlier adapter outright rather than updating it. Calling it before
     * createContentView throws, because vb is still null.
     */
    public final void showLogs(String str, ArrayList arrayList) {
        NullChecks.checkNotNullParameter(str, "logName");
        NullChecks.checkNotNullParameter(arrayList, "logEntryList");
        LogAdapter logAdapter = new LogAdapter(arrayList, new DebugLogListener(this));
        ConstraintBinding constraintBinding = this.vb;
        if (constraintBinding != null) {
            ((RecyclerView) constraintBinding.second).setAdapter(logAdapter);
            setTitle(str);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    @Override // android.app.Activity
    public final boolean onCreateOptionsMenu(Menu menu) {
        NullChecks.checkNotNullParameter(menu, "menu");
        // Returning true makes the menu visible; the filter item is kept so it can be reached
        // later.
        getMenuInflater().inflate(2131689475, menu);
        this.filterItem = menu.findItem(2131361873);
        return true;
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        NullChecks.checkNotNullParameter(menuItem, "item");
        // Share action: str stays null unless the export file was written, and a null str ends the
        // action with true without opening the chooser.
        if (menuItem.getItemId() == 2131361887) {
            DebugLogPresenter debugLogPresenter = (DebugLogPresenter) this.presenterHolder.getPresenter();
            Navigator navigator = debugLogPresenter.navigator;
            Object obj = debugLogPresenter.view;
            String str = null;
            // Export needs an attached view, a known log name and at least one entry; otherwise
            // nothing is written or shared.
            if (obj != null && debugLogPresenter.logName != null) {
                ArrayList<LogEntry> arrayList = debugLogPresenter.logEntries;
                if (arrayList != null && arrayList.size() != 0) {
                    IntentProvider9 intentProvider = (IntentProvider9) debugLogPresenter.view;
                    // The logs-export folder inside the cache directory is created on first use.
                    File file = new File(intentProvider != null ? ((ContentActivity) intentProvider).getCacheDir() : null, "logs-export");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String str2 = debugLogPresenter.logName;
                    NullChecks.checkNotNull(str2);
                    // Derives the export file name from the log name, passing .sdt as the suffix
                    // to replace and .txt as its replacement. The same name is later used to look
                    // up the share Uri.
                    String strReplaceSuffix = StringUtils.replaceSuffix(false, str2, ".sdt", ".txt");
                    IntentProvider9 intentProvider2 = (IntentProvider9) debugLogPresenter.view;
                    // Any file left from an earlier export of the same log is deleted first, so
                    // the new write starts fresh.
                    File file2 = new File(((intentProvider2 != null ? ((ContentActivity) intentProvider2).getCacheDir() : null) + "/logs-export/") + strReplaceSuffix);
                    if (file2.exists()) {
                        file2.delete();
                    }
                    StringBuilder sb = new StringBuilder();
                    ArrayList<LogEntry> arrayList2 = debugLogPresenter.logEntries;
                    NullChecks.checkNotNull(arrayList2);
                    // Each entry becomes one line of the form timestamp, space, priority char,
                    // slash, tag, colon, space, trimmed message, for example "<time> D/Net:
                    // connected".
                    for (LogEntry logEntry : arrayList2) {
                        sb.append(logEntry.getTimeStamp());
                        sb.append(" ");
                        sb.append(logEntry.getPriorityAsChar());
                        sb.append("/");
                        sb.append(logEntry.getTag());
                        sb.append(": ");
                        String message = logEntry.getMessage();
                        // trim whitespace at both ends of the message
                        int length = message.length() - 1;
                        int i = 0;
                        boolean z = false;
                        while (i <= length) {
                            // Any char with code 32 or below counts as blank. For "  hi \n", i
                            // moves from 0 to 2 at 'h', then z flips and length drops from 5 to 3
                            // at 'i', so the result is "hi". An all-blank message leaves i past
                            // length and yields "". An empty message starts with length -1, skips
                            // the loop and yields "".
                            boolean z2 = NullChecks.compare((int) message.charAt(!z ? i : length), 32) <= 0;
                            if (z) {
                                if (!z2) {
                                    break;
                                } else {
                                    length--;
                                }
                            } else if (z2) {
                                i++;
                            } else {
                                z = true;
                            }
                        }
                        sb.append(message.subSequence(i, length + 1).toString());
                        sb.append("\n");
                    }
                    // A write failure ends the action without sharing; the item still counts as
                    // handled.
                    try (FileWriter fileWriter = new FileWriter(file2)) {
                        fileWriter.write(sb.toString());
                    } catch (IOException unused) {
                        return true;
                    }
                    // The name is set only after a successful write, which is what allows the
                    // share to go ahead.
                    str = strReplaceSuffix;
                }
            }
            if (str == null) {
                return true;
            }
            // A null navigator fails here with a NullPointerException before any share; the static
            // resolveContext is then given the presenter's view.
            navigator.getClass();
            Context contextResolveContext = Navigator.resolveContext(obj);
            // With no context the share is silently skipped, but the item still counts as handled.
            if (contextResolveContext != null) {
                // Shares through a content Uri for the file name rather than a raw file path, as a
                // SEND intent of type text/plain wrapped in a chooser.
                Uri uriForLog = LogsContentProvider.Companion.getUriForLog(str);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uriForLog);
                intent.setType("text/plain");
                contextResolveContext.startActivity(Intent.createChooser(intent, "Share debug log..."));
            }
            return true;
        }
        // Filter dialog: text input (1 is TYPE_CLASS_TEXT) of 3 to 50 chars, prefilled with
        // filterText. Both the "Clear" button and the input result go to DebugLogListener
        // callbacks.
        if (menuItem.getItemId() == 2131361873) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
            alertDialogBuilder.title = "Filter";
            alertDialogBuilder.inputType = 1;
            alertDialogBuilder.minLength = 3;
            alertDialogBuilder.maxLength = 50;
            alertDialogBuilder.color = ColorResources.getColor(this, 2131100390);
            if (alertDialogBuilder.minLength > 0) {
                // A positive minimum length also forbids an empty answer.
                alertDialogBuilder.allowEmpty = false;
            }
            alertDialogBuilder.negativeText = "Clear";
            alertDialogBuilder.negativeCallback = new DebugLogListener(this);
            alertDialogBuilder.input("type filter here", this.filterText, false, new DebugLogListener(this));
            alertDialogBuilder.show();
        }
        // The share branch returns early; the filter branch and every other item fall through to
        // the superclass for the result.
        return super.onOptionsItemSelected(menuItem);
    }
}
