/*
 * Reports consent data to the onboarding handler's view once TCF data arrives. If a view is
 * attached, it passes on the UCStatus captured at construction together with the TCF third-party
 * count, or null when no TCF data was supplied. Capturing the status lets the callback run later
 * without looking it up again.
 */
package app.presenter2;

import app.ui.UCStatusListener;
import com.velvalix.app.repository.model.UCStatus;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class UcStatusCallback extends Lambda implements Function1 {
    /**
     * Captured when the callback is created and cast to UCStatus.UCChanged on invocation, so any
     * other subtype would fail the cast.
     */
    public final UCStatus $status;
    public final OnboardingConsentHandler holder;

    public UcStatusCallback(OnboardingConsentHandler onboardingConsentHandler, UCStatus uCStatus) {
        super(1);
        this.holder = onboardingConsentHandler;
        this.$status = uCStatus;
    }

    @Override
    public final Object invoke(Object obj) {
        TCFData tCFData = (TCFData) obj;
        UCStatusListener ucCallback = (UCStatusListener) this.holder.view;
        if (ucCallback != null) {
            UCStatus status = this.$status;
            // Fails on a null status, but only when a view is attached.
            Intrinsics.checkNotNullParameter(status, "$it");
            // For example, TCFData with thirdPartyCount 12 is reported as Integer 12.
            ucCallback.onStatusChanged((UCStatus.UCChanged) status, tCFData != null ? Integer.valueOf(tCFData.thirdPartyCount) : null);
        }
        return Unit.INSTANCE;
    }
}
