/*
 * Handles the two buttons of an InfoSheetFragment. Mode 0 posts an empty result under the scan
 * mode request key and then dismisses. Any other mode only dismisses, so the caller receives no
 * result.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import H4.k;
import kotlin.jvm.internal.Intrinsics;

public final class ScanModeDialogClickListener implements View.OnClickListener {
    /**
     * 0 marks the button that reports a result, and any other value marks a button that only
     * closes.
     */
    public final int mode;
    public final InfoSheetFragment host;

    public ScanModeDialogClickListener(InfoSheetFragment scanModeDialogFragment, int mode) {
        this.mode = mode;
        this.host = scanModeDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Reports the choice to the caller before closing
                InfoSheetFragment host = this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                app.support.FragmentResultHelper.setParentFragmentResult(new Bundle(0), host, "scan_mode_request_key");
                host.dismiss();
                return;
            default:
                InfoSheetFragment host2 = this.host;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                host2.dismiss();
                return;
        }
    }
}
