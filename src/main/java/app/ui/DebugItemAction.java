/*
 * Opens a debug dialog for one debug item, and mode chooses which dialog. Each case reads the
 * item's body or value and builds an AlertDialogBuilder on the activity. It then preselects the
 * current setting and passes the user's choice or input to a DebugMenuActions callback, built with
 * a code for that case. That callback, not this class, applies the change. Most dialogs fill the
 * activity's restartHintFormat with a short phrase and use it as the message. The two-argument
 * constructor always uses mode 0, the read-only dialog showing the item's title and body.
 */
package app.ui;

import actions.ItemAction;
import com.velvalix.app.model.manip.DebugItem;
import com.velvalix.app.ui.DebugActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import app.ui.list.AlertDialogBuilder;

public final class DebugItemAction implements ItemAction, app.callback.Callback {
    public final int mode;
    public final DebugItem item;
    public final DebugActivity activity;

    /**
     * Convenience constructor for mode 0. Note that the argument order differs from the
     * three-argument constructor.
     */
    public DebugItemAction(DebugItem debugItem, DebugActivity debugActivity) {
        this.mode = 0;
        this.item = debugItem;
        this.activity = debugActivity;
    }

    /**
     * Modes 0 to 7 each pick their own case. Mode 8 and any unlisted value fall through to the
     * compression toggle in the default branch.
     */
    public DebugItemAction(DebugActivity debugActivity, DebugItem debugItem, int mode) {
        this.mode = mode;
        this.activity = debugActivity;
        this.item = debugItem;
    }

    @Override // actions.ItemAction
    public final void perform() {
        ArrayList arrayListOf;
        switch (this.mode) {
            case 0:
                int i = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // In mode 0, an item with a null body shows no dialog at all.
                if (this.item.getBody() != null) {
                    String title = this.item.getTitle();
                    String body = this.item.getBody();
                    Intrinsics.checkNotNull(body);
                    AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                    builder.title = title;
                    builder.setMessage(body);
                    builder.setPositiveText(2132017421);
                    builder.show();
                    return;
                }
                return;
            case 1:
                int i2 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                String body2 = this.item.getBody();
                AlertDialogBuilder builder2 = new AlertDialogBuilder(this.activity);
                builder2.title = "Override API client key";
                // restartHintFormat takes one argument, and the copied one-element array is passed
                // as the varargs array. For example, the phrase about entering an override client
                // key fills that single placeholder.
                String format = String.format(this.activity.restartHintFormat, Arrays.copyOf(new Object[]{"entering an override client key"}, 1));
                builder2.setMessage(format);
                builder2.inputType = 1;
                // A null body pre-fills the input with an empty string instead of null.
                String str = body2 != null ? body2 : "";
                // The entered key goes to DebugMenuActions code 14. The hint text tells the user
                // that an empty entry turns the override off.
                builder2.setInput("Client key; leave empty to disable override", str, true, new DebugMenuActions(this.activity, 14));
                builder2.show();
                return;
            case 2:
                int i3 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The value must be a decimal integer. Otherwise parseInt throws
                // NumberFormatException and no dialog opens.
                int parseInt = Integer.parseInt(this.item.getValue());
                ArrayList arrayList = new ArrayList();
                // Bucket numbers run from 1 to 100 inclusive, so each bucket sits at list index
                // bucket minus 1.
                for (int i4 = 1; i4 < 101; i4++) {
                    arrayList.add(Integer.valueOf(i4));
                }
                AlertDialogBuilder builder3 = new AlertDialogBuilder(this.activity);
                builder3.title = "Select bucket";
                builder3.setItems(arrayList);
                DebugMenuActions listener = new DebugMenuActions(this.activity, 10);
                // The conversion from bucket number to list index. For example, a value of "37"
                // preselects index 36, and "1" preselects index 0.
                builder3.selectedIndex = parseInt - 1;
                builder3.itemListener = listener;
                builder3.negativeText = "CANCEL";
                builder3.show();
                return;
            case 3:
                int i5 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                String body3 = this.item.getBody();
                AlertDialogBuilder builder4 = new AlertDialogBuilder(this.activity);
                builder4.title = "Override API User Auth Token";
                String format2 = String.format(this.activity.restartHintFormat, Arrays.copyOf(new Object[]{"entering an override user authentication token"}, 1));
                builder4.setMessage(format2);
                builder4.inputType = 1;
                String str2 = body3 != null ? body3 : "";
                // Same pattern as the client-key case, but the entered token goes to
                // DebugMenuActions code 24.
                builder4.setInput("User auth. token; leave empty to disable override", str2, true, new DebugMenuActions(this.activity, 24));
                builder4.show();
                return;
            case 4:
                int i6 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                String body4 = this.item.getBody();
                // A null body becomes "-1", so selectedIndex is set to -1. A non-numeric body
                // throws NumberFormatException before the dialog is built.
                Integer valueOf = Integer.valueOf(body4 != null ? body4 : "-1");
                Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
                int intValue = valueOf.intValue();
                arrayListOf = new ArrayList();
                // List positions equal the numbers passed to environmentName. So a stored body of
                // "2" preselects the third profile and "0" the first.
                arrayListOf.add(0, DebugActivity.environmentName(0));
                arrayListOf.add(1, DebugActivity.environmentName(1));
                arrayListOf.add(2, DebugActivity.environmentName(2));
                AlertDialogBuilder builder5 = new AlertDialogBuilder(this.activity);
                builder5.title = "Select API profile";
                builder5.setItems(arrayListOf);
                DebugMenuActions listener2 = new DebugMenuActions(this.activity, 13);
                builder5.selectedIndex = intValue;
                builder5.itemListener = listener2;
                String format3 = String.format(this.activity.restartHintFormat, Arrays.copyOf(new Object[]{"selecting a new profile"}, 1));
                builder5.setMessage(format3);
                builder5.positiveText = "SELECT";
                builder5.negativeText = "CANCEL";
                builder5.show();
                return;
            case 5:
                int i7 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                String body5 = this.item.getBody();
                // Same parsing as the API profile case, with only two entries. A body of "1"
                // preselects the second profile, and the choice goes to code 28.
                Integer valueOf2 = Integer.valueOf(body5 != null ? body5 : "-1");
                Intrinsics.checkNotNullExpressionValue(valueOf2, "valueOf(...)");
                int intValue2 = valueOf2.intValue();
                arrayListOf = new ArrayList();
                arrayListOf.add(0, "7Pass 2.0 QA");
                arrayListOf.add(1, "7Pass 2.0 Production");
                AlertDialogBuilder builder6 = new AlertDialogBuilder(this.activity);
                builder6.title = "Select 7Pass profile";
                builder6.setItems(arrayListOf);
                DebugMenuActions listener3 = new DebugMenuActions(this.activity, 28);
                builder6.selectedIndex = intValue2;
                builder6.itemListener = listener3;
                String format4 = String.format(this.activity.restartHintFormat, Arrays.copyOf(new Object[]{"selecting a new profile"}, 1));
                builder6.setMessage(format4);
                builder6.positiveText = "SELECT";
                builder6.negativeText = "CANCEL";
                builder6.show();
                return;
            case 6:
                int i8 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Only a body of exactly "1" selects index 1. Null, "0" or any other text selects
                // index 0. areEqual accepts null without throwing.
                int selection = Intrinsics.areEqual(this.item.getBody(), "1") ? 1 : 0;
                arrayListOf = new ArrayList();
                arrayListOf.add(0, DebugActivity.cacheModeName(0));
                arrayListOf.add(1, DebugActivity.cacheModeName(1));
                AlertDialogBuilder builder7 = new AlertDialogBuilder(this.activity);
                builder7.title = "Caching no-cache directive";
                builder7.setItems(arrayListOf);
                DebugMenuActions listener4 = new DebugMenuActions(this.activity, 19);
                builder7.selectedIndex = selection;
                builder7.itemListener = listener4;
                String format5 = String.format(this.activity.restartHintFormat, Arrays.copyOf(new Object[]{"selecting a new value"}, 1));
                builder7.setMessage(format5);
                builder7.positiveText = "SELECT";
                builder7.negativeText = "CANCEL";
                builder7.show();
                return;
            case 7:
                int i9 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Same two-entry cache-mode choice as the previous case, but for assets, with the
                // choice going to code 16.
                int selection2 = Intrinsics.areEqual(this.item.getBody(), "1") ? 1 : 0;
                arrayListOf = new ArrayList();
                arrayListOf.add(0, DebugActivity.cacheModeName(0));
                arrayListOf.add(1, DebugActivity.cacheModeName(1));
                AlertDialogBuilder builder8 = new AlertDialogBuilder(this.activity);
                builder8.title = "Caching no-cache directive for assets";
                builder8.setItems(arrayListOf);
                DebugMenuActions listener5 = new DebugMenuActions(this.activity, 16);
                builder8.selectedIndex = selection2;
                builder8.itemListener = listener5;
                String format6 = String.format(this.activity.restartHintFormat, Arrays.copyOf(new Object[]{"selecting a new value"}, 1));
                builder8.setMessage(format6);
                builder8.positiveText = "SELECT";
                builder8.negativeText = "CANCEL";
                builder8.show();
                return;
            default:
                int i10 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Same "1"-or-else rule. Index 0 disables compression, index 1 enables it, and the
                // choice goes to code 9.
                int selection3 = Intrinsics.areEqual(this.item.getBody(), "1") ? 1 : 0;
                arrayListOf = new ArrayList();
                arrayListOf.add(0, "Disable Brotli compression");
                arrayListOf.add(1, "Enable Brotli compression");
                AlertDialogBuilder builder9 = new AlertDialogBuilder(this.activity);
                builder9.title = "Brotli compression";
                builder9.setItems(arrayListOf);
                DebugMenuActions listener6 = new DebugMenuActions(this.activity, 9);
                builder9.selectedIndex = selection3;
                builder9.itemListener = listener6;
                String format7 = String.format(this.activity.restartHintFormat, Arrays.copyOf(new Object[]{"selecting a new value"}, 1));
                builder9.setMessage(format7);
                builder9.positiveText = "SELECT";
                builder9.negativeText = "CANCEL";
                builder9.show();
                return;
        }
    }
}
