/*
 * Builds a debug screen as a scrolling vertical list of rows, each made from one DebugItem.
 * createContentView inflates the layout and stores the root and content views in viewBinding. It
 * also locks narrow screens to portrait and sets the toolbar. showDebugItems must run only after
 * that, because every branch reads viewBinding and throws if it is still null. For each item it
 * picks a click callback by type, adds a row through addRow, and usually adds a thin line through
 * addDivider. environmentName and cacheModeName turn small integers into labels, and
 * showInfoDialog shows a plain alert with one OK button.
 */
package com.velvalix.app.ui;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.DebugPresenter;

import app.ui.DebugActivityClickListener;
import app.ui.DebugItemAction;
import app.ui.DebugMenuActions;
import app.ui.Finishable5;
import app.ui.LongPressHandler;
import app.ui.NavigationClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.support.ToolbarSupport;

import app.ui.list.AlertDialogBuilder;

import presentation.ContentActivity;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.manip.DebugItem;

import app.callback.Callback;

import res.ColorResources;

import java.util.ArrayList;

import views.ViewFinder;

import pairs.Pair2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The annotation names DebugPresenter as the presenter bound to this screen; the screen itself
 * only renders rows and hands clicks to callback objects built with a reference to it.
 */
@ViewModelBinding(DebugPresenter.class)
public final class DebugActivity extends ContentActivity implements Finishable5, app.ui.DebugView {
    public static final int $stable = 0;
    /**
     * Holds the root ScrollView and the content LinearLayout; it stays null until
     * createContentView succeeds, and each later reader throws an uninitialized-property exception
     * naming "vb" if it is still null.
     */
    public Pair2 viewBinding;
    public final String restartHintFormat;

    public DebugActivity() {
        super();
        // The format takes exactly one %s argument, so formatting it needs one string to put in
        // place of that placeholder.
        this.restartHintFormat = "After %s you might need to restart the app for the effects to take change.";
    }

    /**
     * Maps 0, 1 and 2 to environment names; any other value gives an empty string, so a type 504
     * item with no body (parsed as -1) shows an empty value.
     */
    public static String environmentName(int i) {
        switch (i) {
            case 0:
                return "Integration";
            case 1:
                return "Testing";
            case 2:
                return "Production";
            default:
                return "";
        }
    }

    /**
     * Only 0 and 1 have labels; every other value, including negatives, returns an empty string.
     */
    public static String cacheModeName(int i) {
        switch (i) {
            case 0:
                return "Use default caching behaviour";
            case 1:
                return "Use no-cache directive on requests";
            default:
                return "";
        }
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflates without attaching so the container's layout parameters are applied, then the
        // next line adds the view to the container exactly once.
        View inflate = inflater.inflate(2131558441, (container), false);
        container.addView(inflate);
        int contentId = 2131362222;
        // If the layout has no child with this id the else branch throws a NullPointerException
        // naming the resource, so a broken layout fails when the screen is created rather than
        // later.
        LinearLayout content = (LinearLayout) ViewFinder.findChildViewById(inflate, contentId);
        if (content != null) {
            // The cast requires the inflated root to be a ScrollView; the content LinearLayout
            // stored here is the parent that every row, header and divider is added to.
            this.viewBinding = new Pair2((ScrollView) inflate, 7, content);
            // Phones are forced to portrait, while screens for which isTabletWidth returns true
            // keep their default orientation.
            if (!this.isTabletWidth()) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            ToolbarSupport.setUpToolbar(this, "Debug", false);
            // The field was set just above, so in practice the throw after this check is not
            // reached from this method.
            Pair2 binding = this.viewBinding;
            if (binding != null) {
                ScrollView root = (ScrollView) binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(contentId)));
        }
    }

    /**
     * Inflates a row without attaching it, fills both text views and appends it at the end of the
     * given layout. Each row gets a full-width layout (-1 is MATCH_PARENT) and wraps its height
     * (-2 is WRAP_CONTENT). The title is upper-cased with LocalConfig.DEFAULT_LOCALE, so the
     * result does not change with the device locale; for example "Api host" becomes "API HOST".
     * The value is shown as given, and callers replace a null value with "" first.
     */
    public final void addRow(LinearLayout layout, String title, String value, Callback action) {
        View row = LayoutInflater.from((this)).inflate(2131558616, (layout), false);
        ((TextView) row.findViewById(2131362225)).setText(title.toUpperCase(LocalConfig.DEFAULT_LOCALE));
        ((TextView) row.findViewById(2131362224)).setText(value);
        // The click goes through NavigationClickListener, which wraps the action chosen by the
        // caller.
        row.setOnClickListener((new NavigationClickListener(action, 0)));
        // The long-press handler gets the original title and value, not the upper-cased text shown
        // on screen.
        row.setOnLongClickListener((new LongPressHandler(this, title, value, 0)));
        layout.addView(row, -1, -2);
    }

    public final void addDivider(LinearLayout layout) {
        View divider = new View((this));
        divider.setBackgroundColor(ColorResources.getColor((this), 2131100424));
        layout.addView(divider, (new LinearLayout.LayoutParams(-1, AppUtilsKt.dpToPx((this), 0.5F))));
    }

    /**
     * The info text must not be null or the parameter check throws. The dialog sets no handler for
     * the OK button.
     */
    public final void showInfoDialog(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        AlertDialogBuilder builder = new AlertDialogBuilder((this));
        builder.title = "Adjust info";
        builder.content(info);
        builder.positiveText = "OK";
        builder.show();
    }

    // Rebuilds the list; every item type gets its own row action and most rows are followed by a divider.
    public final void showDebugItems(ArrayList debugInfoList) {
        // Throws at once on a null list, before any existing rows are removed.
        Intrinsics.checkNotNullParameter(debugInfoList, "debugInfoList");
        Pair2 binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((LinearLayout) binding.content).removeAllViews();

        // The cast is unchecked; any element that is not a DebugItem throws ClassCastException
        // partway through, and the rows added before it stay on screen.
        for (DebugItem item : (ArrayList<DebugItem>) debugInfoList) {
            // Type 10 is a section header. It uses its own layout but the same title view id, gets
            // no click handlers and no divider, and continue skips all the row branches below.
            if (item.getType() == 10) {
                Pair2 headerBinding = this.viewBinding;
                if (headerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ViewGroup container = (LinearLayout) headerBinding.content;
                String title = item.getTitle();
                View inflated = LayoutInflater.from((DebugActivity.this)).inflate(2131558619, container, false);
                ((TextView) inflated.findViewById(2131362225)).setText(title.toUpperCase(LocalConfig.DEFAULT_LOCALE));
                container.addView(inflated, -1, -2);
                continue;
            }

            // Type 700 falls through to the last else branch; every other type is checked against
            // the chain below in order, and the first match wins.
            if (item.getType() != 700) {
                // Types 1300, 1310, 1800, 1810, 1900 and 1910 all build a plain row with a
                // divider. They differ only in the selector passed to DebugMenuActions: 2, 4, 5,
                // 6, 7 and 8 in that order.
                if (item.getType() == 1300) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    // A missing value is shown as empty text rather than passing null to setText.
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugMenuActions(this, 2));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 1310) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugMenuActions(this, 4));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 1800) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugMenuActions(this, 5));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 1810) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugMenuActions(this, 6));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 1900) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugMenuActions(this, 7));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 1910) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugMenuActions(this, 8));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 503) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugItemAction(this, item, 1));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 5032) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugItemAction(this, item, 3));
                } else if (item.getType() == 504) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String body = item.getBody();
                    if (body == null) {
                        body = "-1";
                    }
                    Integer environment = Integer.valueOf(body);
                    addRow((LinearLayout) rowBinding.content, title, environmentName(environment.intValue()), new DebugItemAction(this, item, 4));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 1200) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    Intrinsics.checkNotNull(value);
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugItemAction(this, item, 2));
                } else if (item.getType() == 1000) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String body = item.getBody();
                    if (body == null) {
                        body = "-1";
                    }
                    Integer mode = Integer.valueOf(body);
                    String label = "";
                    switch (mode.intValue()) {
                        case 0:
                            label = "7Pass 2.0 QA";
                            break;
                        // Case 1 is the last label in the switch, so no break is needed after it.
                        case 1:
                            label = "7Pass 2.0 Production";
                    }

                    addRow((LinearLayout) rowBinding.content, title, label, new DebugItemAction(this, item, 5));
                } else if (item.getType() == 800) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugMenuActions(this, 25));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 801) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugActivityClickListener(this, 0));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 802) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugItemAction(this, item, 6));
                    Pair2 dividerBinding = this.viewBinding;
                    if (dividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    addDivider((LinearLayout) dividerBinding.content);
                } else if (item.getType() == 803) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugItemAction(this, item, 7));
                } else if (item.getType() == 1400) {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugItemAction(this, item, 8));
                } else if (item.getType() != 1500 && item.getType() != 1501) {
                    // Type 1600 uses DebugActivityClickListener selector 2 and type 1700 uses
                    // DebugMenuActions selector 1, both with a divider; type 102 uses
                    // DebugMenuActions selector 3 with no divider.
                    if (item.getType() == 1600) {
                        Pair2 rowBinding = this.viewBinding;
                        if (rowBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        String title = item.getTitle();
                        String value = item.getValue();
                        if (value == null) {
                            value = "";
                        }
                        addRow((LinearLayout) rowBinding.content, title, value, new DebugActivityClickListener(this, 2));
                        Pair2 dividerBinding = this.viewBinding;
                        if (dividerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        addDivider((LinearLayout) dividerBinding.content);
                    } else if (item.getType() == 1700) {
                        Pair2 rowBinding = this.viewBinding;
                        if (rowBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        String title = item.getTitle();
                        String value = item.getValue();
                        if (value == null) {
                            value = "";
                        }
                        addRow((LinearLayout) rowBinding.content, title, value, new DebugMenuActions(this, 1));
                        Pair2 dividerBinding = this.viewBinding;
                        if (dividerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        addDivider((LinearLayout) dividerBinding.content);
                    } else if (item.getType() == 102) {
                        Pair2 rowBinding = this.viewBinding;
                        if (rowBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        String title = item.getTitle();
                        String value = item.getValue();
                        if (value == null) {
                            value = "";
                        }
                        addRow((LinearLayout) rowBinding.content, title, value, new DebugMenuActions(this, 3));
                    } else {
                        Pair2 rowBinding = this.viewBinding;
                        if (rowBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        String title = item.getTitle();
                        String value = item.getValue();
                        if (value == null) {
                            value = "";
                        }
                        addRow((LinearLayout) rowBinding.content, title, value, new DebugItemAction(item, this));
                        Pair2 dividerBinding = this.viewBinding;
                        if (dividerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        addDivider((LinearLayout) dividerBinding.content);
                    }
                } else {
                    Pair2 rowBinding = this.viewBinding;
                    if (rowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String title = item.getTitle();
                    String value = item.getValue();
                    if (value == null) {
                        value = "";
                    }
                    addRow((LinearLayout) rowBinding.content, title, value, new DebugActivityClickListener(this, 1));
                    // Only the first row of this pair is followed by a divider.
                    if (item.getType() == 1500) {
                        Pair2 dividerBinding = this.viewBinding;
                        if (dividerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        addDivider((LinearLayout) dividerBinding.content);
                    }
                }
            } else {
                // Type 700 uses DebugMenuActions selector 0 and is followed by a divider.
                Pair2 rowBinding = this.viewBinding;
                if (rowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                String title = item.getTitle();
                String value = item.getValue();
                if (value == null) {
                    value = "";
                }
                addRow((LinearLayout) rowBinding.content, title, value, new DebugMenuActions(this, 0));
                Pair2 dividerBinding = this.viewBinding;
                if (dividerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                addDivider((LinearLayout) dividerBinding.content);
            }
        }
    }
}
