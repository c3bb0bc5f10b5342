/*
 * Wraps an Action as a one-argument function that returns Unit. Type 0 triggers the action for any
 * non-null string. Any other type triggers it only when the string equals one fixed URL, ignoring
 * case. The string must be non-null in both branches.
 */
package app.ui;

import callbacks.Action;

public final class UrlClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final Action handler;

    public UrlClickHandler(Action action, int i) {
        super(1);
        this.type = i;
        this.handler = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                // The handler is called directly here, so a null handler throws.
                this.handler.onActionTriggered();
                return kotlin.Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "url");
                if (str2.equalsIgnoreCase("velvalix://legal/tac")) {
                    Action action = this.handler;
                    // Only this branch tolerates a null handler and quietly does nothing.
                    if (action != null) {
                        action.onActionTriggered();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
