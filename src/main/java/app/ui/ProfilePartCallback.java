/*
 * Handles a String callback from a profile part view by having that view call notifyListener with
 * 111. Both type values behave the same way and return Unit.
 */
package app.ui;

import com.velvalix.app.ui.ProfilePartView;

public final class ProfilePartCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final ProfilePartView view;

    public ProfilePartCallback(ProfilePartView view, int type) {
        super(1);
        this.type = type;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ProfilePartView view = this.view;
        switch (this.type) {
            case 0: {
                // The value must be a non-null String: any other type fails the cast, and null
                // fails the parameter check with an exception before the listener is notified.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) value, "it");
                int index = ProfilePartView.initialIndex;
                view.notifyListener(111);
                return unit;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) value, "it");
                int index = ProfilePartView.initialIndex;
                view.notifyListener(111);
                return unit;
            }
        }
    }
}
