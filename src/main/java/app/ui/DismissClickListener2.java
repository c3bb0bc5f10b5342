/*
 * Click listener that dismisses the dialog obtained from the given ServiceAdapter's delegate. Both
 * type branches do the same work, so the type passed at construction does not change the outcome.
 */
package app.ui;

import android.view.View;

import app.integration.ServiceAdapter;

public final class DismissClickListener2 implements View.OnClickListener {
    public final int type;
    public final ServiceAdapter dialog;

    public DismissClickListener2(ServiceAdapter serviceAdapter, int i) {
        this.type = i;
        this.dialog = serviceAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ServiceAdapter serviceAdapter = this.dialog;
                // Throws if the adapter reference is null, before any dismiss is attempted.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceAdapter, "this$0");
                ((R1.k) serviceAdapter.getDelegate()).dismiss();
                return;
            default:
                ServiceAdapter serviceAdapter2 = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceAdapter2, "this$0");
                ((R1.k) serviceAdapter2.getDelegate()).dismiss();
                return;
        }
    }
}
