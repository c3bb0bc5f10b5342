/*
 * Click listener for a MegaDealPartView that passes the view's current AdCollection to one of its
 * two consumers. Mode 0 targets cardClickCallback and any other mode targets rootClickCallback. If
 * the chosen consumer is unset, the click does nothing. The adCollection must be assigned before a
 * click reaches a registered consumer, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.ui.MegaDealPartView;

import callbacks.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class MegaDealClickListener implements View.OnClickListener {
    public final int mode;
    public final MegaDealPartView partView;

    public MegaDealClickListener(MegaDealPartView megaDealPartView, int mode) {
        this.mode = mode;
        this.partView = megaDealPartView;
    }

    @Override
    public final void onClick(View v) {
        MegaDealPartView partView = this.partView;
        switch(this.mode) {
            case 0: {
                int defaultIndex = MegaDealPartView.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(partView, "this$0");
                Consumer moreListener = partView.cardClickCallback;
                if (moreListener != null) {
                    AdCollection adCollection = partView.adCollection;
                    // Checked only when a consumer exists, so an unset adCollection is tolerated
                    // while no callback is registered.
                    if (adCollection == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adCollection");
                        throw null;
                    }
                    moreListener.accept(adCollection);
                }
                return;
            }
            default: {
                int defaultIndex = MegaDealPartView.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(partView, "this$0");
                Consumer listener = partView.rootClickCallback;
                if (listener != null) {
                    AdCollection adCollection = partView.adCollection;
                    if (adCollection == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adCollection");
                        throw null;
                    }
                    listener.accept(adCollection);
                }
                return;
            }
        }
    }
}
