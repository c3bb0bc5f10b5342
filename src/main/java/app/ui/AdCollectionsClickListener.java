package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import camera.processing.ActivityBinding;

/**
 * Snackbar action of AdCollectionsFragment. Kind 6 (the filter snackbar that FilterPartAction
 * shows near the end of the list) scrolls the offers list back to the filter at its top.
 */
public final class AdCollectionsClickListener implements View.OnClickListener {
    public final AdCollectionsFragment fragment;
    public final int kind;

    public AdCollectionsClickListener(AdCollectionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityBinding binding = this.fragment.binding;
        if (binding != null) {
            ((RecyclerView) binding.sixth).smoothScrollToPosition(0);
        }
    }
}
