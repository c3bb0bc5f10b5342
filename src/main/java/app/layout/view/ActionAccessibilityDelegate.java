/*
 * Adds custom accessibility actions to a host view. After the default node info is filled in, each
 * entry in the action list becomes an action labelled with localized text where possible.
 * Triggering an action forwards its own entry to the listener through DispatchingCallback. A null
 * action list leaves only the default node info.
 */
package app.layout.view;

import Ma.w0_2;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.support.J3_2;

import w0.Z_2;
import w0.c_2;
import x0.n_2;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.DispatchingCallback;

public final class ActionAccessibilityDelegate extends c_2 {
    public final ArrayList actions;
    public final LayoutContainerView container;
    public final w0_2 listener;

    public ActionAccessibilityDelegate(ArrayList arrayList, LayoutContainerView layoutContainerView, w0_2 actionListener) {
        this.actions = arrayList;
        this.container = layoutContainerView;
        this.listener = actionListener;
    }

    @Override

    public final void d(View host, n_2 info) {
        Intrinsics.checkNotNullParameter(host, "host");
        // The default info is filled first so the custom actions are added on top of it, not
        // replaced by it.
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        ArrayList<La.a_2> arrayList = this.actions;
        if (arrayList != null) {
            for (La.a_2 actionItem : arrayList) {
                H3.j buttonRowBinding = actionItem.a;
                I7.a_2 localizedText = (I7.a_2) buttonRowBinding.b;
                String defaultText = "Unknown";
                // The label comes from the key lookup (falling back to b) when a key exists. If
                // that lookup yields null or there is no key, b is used when it is not null. With no
                // localized text at all, or no b, the label is "Unknown".
                resolve: {
                    if (localizedText != null) {
                        String key = localizedText.a;
                        if (key != null) {
                            Context context = container.getContext();
                            I7.a_2 localizedText2 = (I7.a_2) buttonRowBinding.b;
                            String fallback;
                            // The fallback for the key lookup is b, or "Unknown" when b is null.
                            // For example, key present, b "Save" and lookup null: the loop then
                            // reaches the b branch below and the label is "Save".
                            if (localizedText2 == null || (fallback = localizedText2.b) == null) {
                                fallback = "Unknown";
                            }
                            String localized = J3_2.f(context, key, fallback);
                            if (localized != null) {
                                defaultText = localized;
                                break resolve;
                            }
                        }
                    }
                    I7.a_2 localizedText3 = (I7.a_2) buttonRowBinding.b;
                    if (localizedText3 != null && localizedText3.b != null) {
                        defaultText = localizedText3.b;
                    }
                }
                Intrinsics.checkNotNull(defaultText);
                // Each entry gets its own callback carrying that entry, so the listener can tell
                // which action fired.
                Z_2.a(host, defaultText, new DispatchingCallback(this.listener, 10, actionItem));
            }
        }
    }
}
