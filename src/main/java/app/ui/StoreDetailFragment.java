package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import annotations.ViewModelBinding;
import app.presenter2.StoreDetailPresenter;
import com.velvalix.android.R;
import com.velvalix.app.model.Store;
import databinding.StoreDetailBinding;
import g1.L_2;
import presentation.BaseFragment;

/**
 * The details page of one store (a tab of the store details pager): opening status and hours,
 * contact buttons and links, and the stores nearby. StoreDetailPresenter fills it from the
 * arguments (target_store, its open intervals, the hide flags, common_source).
 */
@ViewModelBinding(StoreDetailPresenter.class)
public final class StoreDetailFragment extends BaseFragment<StoreDetailPresenter> {
    public StoreDetailBinding binding;
    /** The store of the arguments. */
    public Store store;
    /** The store the page was last built for. */
    public Store currentStore;
    /** Set once the page is built, so that a second attach only shows the content. */
    public boolean shouldRestoreState;
    public ArrayList nearbyStores;
    public int pageSize;
    public boolean isLastPage;
    public L_2 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.store = arguments.getParcelable("target_store");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = StoreDetailBinding.inflate(inflater, container);
        binding.expandIcon.setImageResource(R.drawable.arrow_down_circle);
        binding.expandIcon.setOnClickListener(new StoreDetailClickListener(this, 0));
        binding.collapsedContent.setOnClickListener(new StoreDetailClickListener(this, 1));
        binding.expandedExtra.setOnClickListener(new StoreDetailClickListener(this, 2));
        binding.phoneButton.setOnClickListener(new StoreDetailClickListener(this, 3));
        binding.homepageButton.setOnClickListener(new StoreDetailClickListener(this, 4));
        binding.allStoresButton.setOnClickListener(new StoreDetailClickListener(this, 5));
        binding.locationRow.setOnClickListener(new StoreDetailClickListener(this, 6));
        binding.storeOffers.setLayoutManager(new GridLayoutManager(requireContext(), isTabletWidth() ? 3 : 2));
        return binding.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.shouldRestoreState = false;
    }

    /** Appends a title/subtitle row (link_title, link_subtitle1) to container and returns it. */
    public final View addLinkRow(ViewGroup container) {
        View row = getLayoutInflater().inflate(R.layout.store_details_link_row, container, false);
        container.addView(row);
        return row;
    }

    /** Appends a plain text row to container and returns it. */
    public final TextView addTextRow(ViewGroup container) {
        TextView row = new TextView(requireContext());
        container.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
