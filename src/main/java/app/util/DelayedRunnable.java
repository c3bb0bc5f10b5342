package app.util;

import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.DebugLogListPresenter;
import app.presenter2.FeatureFlagsPresenter;
import app.presenter2.PersonalizationPresenter;
import com.velvalix.app.ui.FeatureFlagsSettingsActivity;
import com.velvalix.app.ui.CashbackDetailsActivity;
import databinding.CashbackDetailsBinding;

/**
 * Work posted to a Handler to run a little later, chosen by kind; target is the presenter it runs
 * on. 22 makes the cashback redeem (action) button tappable again, 23 shows the debug log files again, 25
 * binds the feature flag rows again and 27 refreshes the personalization parts with their changes
 * highlighted.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 22: {
                CashbackDetailsPresenter presenter = (CashbackDetailsPresenter) this.target;
                CashbackDetailsActivity activity = (CashbackDetailsActivity) presenter.view;
                if (activity != null) {
                    CashbackDetailsBinding binding = activity.viewBinding;
                    binding.actionButton.setClickable(true);
                }
                return;
            }
            case 23: {
                DebugLogListPresenter presenter = (DebugLogListPresenter) this.target;
                presenter.attachView(presenter.view);
                return;
            }
            case 25: {
                FeatureFlagsPresenter presenter = (FeatureFlagsPresenter) this.target;
                presenter.bindFeatureFlags((FeatureFlagsSettingsActivity) presenter.view);
                return;
            }
            default: {
                ((PersonalizationPresenter) this.target).updateView(true);
                return;
            }
        }
    }
}
