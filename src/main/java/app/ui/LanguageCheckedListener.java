/*
 * Applies a language choice from a radio group: each of three known button ids passes its code
 * ("en", "de" or "system") to the ListenerDispatcher, and then the dialog held by the
 * ComponentHolder is dismissed.
 */
package app.ui;

import android.widget.RadioGroup;

import app.lib.version.ComponentHolder;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ComponentHolder dialogHolder;
    public final ListenerDispatcher languageStore;

    public LanguageCheckedListener(ListenerDispatcher listenerDispatcher, ComponentHolder componentHolder) {
        this.languageStore = listenerDispatcher;
        this.dialogHolder = componentHolder;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ListenerDispatcher listenerDispatcher = this.languageStore;
        ComponentHolder componentHolder = this.dialogHolder;
        Intrinsics.checkNotNullParameter(componentHolder, "this$0");
        // The holder's payload is cast on every change, before the checked id is looked at.
        AppCompatDialog dialog = (H4.j) componentHolder.payload;
        // Only these three fixed ids act; any other id, including -1 when the group's check is
        // cleared, returns without passing a code or dismissing.
        switch (checkedId) {
            case 2131363058:
                listenerDispatcher.consume("en");
                dialog.dismiss();
                break;
            case 2131363059:
                listenerDispatcher.consume("de");
                dialog.dismiss();
                break;
            case 2131363060:
                listenerDispatcher.consume("system");
                dialog.dismiss();
                break;
            default:
                return;
        }
    }
}
