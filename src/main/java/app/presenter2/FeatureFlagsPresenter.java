/*
 * Shows the feature-flag settings screen. Binding hides the action button and title, fills a
 * ShoppingListAdapter2 with every FeatureFlag value in declaration order, and gives it two
 * FeatureFlagsListener instances for the activity. It then puts the activity straight into its
 * content state. loadData does nothing, so the list comes only from the enum.
 */
package app.presenter2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import presentation.StatefulView;
import app.holder.FeatureFlagsBinding;
import app.leaflet.ShoppingListAdapter2;
import app.presenter.FeatureFlag;
import app.presenter3.LoadingPresenter;
import app.ui.FeatureFlagsListener;

import com.velvalix.app.ui.FeatureFlagsSettingsActivity;

import java.util.ArrayList;
import java.util.List;

public final class FeatureFlagsPresenter extends LoadingPresenter {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void showLoading(StatefulView viewContract) {
        // showLoading and attachView both end in bindFeatureFlags.
        bindFeatureFlags((FeatureFlagsSettingsActivity) viewContract);
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void attachView(Object obj) {
        bindFeatureFlags((FeatureFlagsSettingsActivity) obj);
    }

    public final void bindFeatureFlags(FeatureFlagsSettingsActivity bindView) {
        super.showLoading(bindView);
        // A null activity is still passed to super.showLoading before this return.
        if (bindView == null) return;

        FeatureFlagsSettingsActivity activity = (FeatureFlagsSettingsActivity) bindView;
        FeatureFlagsBinding vb = activity.binding;
        ((AppCompatButton) vb.actionButton).setVisibility(View.GONE);
        FeatureFlagsBinding vb2 = activity.binding;
        ((TextView) vb2.title).setVisibility(View.GONE);

        FeatureFlag[] flags = FeatureFlag.values();
        List<FeatureFlag> dataFF = new ArrayList<>(flags.length);
        // Copies all enum values, so a new FeatureFlag constant appears in the adapter payload
        // without other changes.
        for (FeatureFlag ff : flags) {
            dataFF.add(ff);
        }
        ShoppingListAdapter2 adapterFF = new ShoppingListAdapter2();
        adapterFF.payload = dataFF;
        adapterFF.items = new FeatureFlagsListener(activity);
        adapterFF.allAdvertisersKey = new FeatureFlagsListener(activity);
        FeatureFlagsBinding vb3 = activity.binding;
        ((RecyclerView) vb3.list).setAdapter(adapterFF);
        // No loading state is shown between binding and content, since nothing is fetched.
        activity.setStateContent();
    }
}
