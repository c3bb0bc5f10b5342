/*
 * Passes feature-flag changes from the settings screen to the global flag store. onPairChanged
 * receives a flag and its new Boolean state and writes it to the FeatureFlags singleton. accept
 * receives a flag alone. Both callbacks first resolve the owning activity's lazily created
 * presenter, so the first callback can cause the presenter to be created.
 */
package app.ui;

import app.presenter.FeatureFlag;
import app.presenter.FeatureFlags;
import app.presenter2.FeatureFlagsPresenter;
import callbacks.Consumer;
import callbacks.PairCallback;
import com.velvalix.app.ui.FeatureFlagsSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagsListener implements PairCallback, Consumer {
    public final FeatureFlagsSettingsActivity activity;

    public FeatureFlagsListener(FeatureFlagsSettingsActivity activity) {
        this.activity = activity;
    }

    @Override // callbacks.PairCallback
    public final void onPairChanged(Object item, Object value) {
        FeatureFlag flag = (FeatureFlag) item;
        Boolean enabled = (Boolean) value;
        int initialValue = FeatureFlagsSettingsActivity.INITIAL_VALUE;
        FeatureFlagsSettingsActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        FeatureFlagsPresenter featureFlagsPresenter = (FeatureFlagsPresenter) owner.presenterLazy.getValue();
        Intrinsics.checkNotNull(flag);
        Intrinsics.checkNotNull(enabled);
        featureFlagsPresenter.getClass();
        FeatureFlags.instance.setEnabled(flag, enabled.booleanValue());
    }

    @Override // callbacks.Consumer
    public final void accept(Object item) {
        FeatureFlag flag = (FeatureFlag) item;
        int initialValue = FeatureFlagsSettingsActivity.INITIAL_VALUE;
        FeatureFlagsSettingsActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        FeatureFlagsPresenter featureFlagsPresenter = (FeatureFlagsPresenter) owner.presenterLazy.getValue();
        Intrinsics.checkNotNull(flag);
        featureFlagsPresenter.getClass();
    }
}
