/*
 * Shows the user's cashbacks as a vertically spaced list, with an empty-list placeholder when
 * there are none. onCreateView inflates the layout, binds views and sets up the RecyclerView; the
 * presenter then calls showCashbacks, which swaps in a new adapter and moves the screen to its
 * content state. Item clicks go back to the presenter, and onCreate fixes orientation on phones,
 * sets the toolbar and styles the placeholder text.
 */
package com.velvalix.app.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.CashbackListPresenter;
import com.velvalix.app.ui.adapter.CashbackListAdapter;
import com.velvalix.app.ui.base.NucleusLCEAppCompatActivity;
import com.velvalix.app.ui.decoration.VerticalSpaceItemDecoration;
import com.velvalix.app.ui.helper.ActionBarHelper;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The presenter named here is the one getPresenter returns when an item is clicked.
 */
@RequiresPresenter(CashbackListPresenter.class)
public class CashbackListActivity extends NucleusLCEAppCompatActivity<CashbackListPresenter> implements CashbackListBase {

    @BindView(R.id.cashback_list)
    RecyclerView mCashbackList;

    @BindView(R.id.empty_list)
    View mEmptyList;

    @BindView(R.id.empty_list_text)
    TextView mEmptyListText;

    /**
     * Replaced on every showCashbacks call rather than updated in place.
     */
    private CashbackListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot true, inflate returns container itself, so views are bound by
        // searching under the container that now holds the layout.
        View layout = inflater.inflate(R.layout.activity_cashback_list, container, true);
        ButterKnife.bind(this, layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mCashbackList.setLayoutManager(layoutManager);

        // Adds 24.0 of vertical space between items, drawn in the window background colour.
        VerticalSpaceItemDecoration itemDecoration =
                new VerticalSpaceItemDecoration(
                        this,
                        24.0F,
                        0,
                        0,
                        getResources().getColor(R.color.mg2_window_background));
        mCashbackList.addItemDecoration(itemDecoration);
        return layout;
    }

    @Override
    public void showCashbacks(List<Cashback> cashbacks, Picasso picasso) {
        // An empty list shows the placeholder and hides the RecyclerView; otherwise the reverse.
        if(cashbacks.size() == 0){
            this.mEmptyList.setVisibility(View.VISIBLE);
            this.mCashbackList.setVisibility(View.GONE);
        } else {
            this.mEmptyList.setVisibility(View.GONE);
            this.mCashbackList.setVisibility(View.VISIBLE);
        }

        // The click listener forwards the tapped Cashback to the presenter, which decides what to
        // open.
        adapter = new CashbackListAdapter(picasso, cashbacks)
                .setOnItemClickListener(new ItemClickListener<Cashback>() {
                    @Override
                    public void onItemClick(Cashback cashback) {
                        getPresenter().onCashbackClick(cashback);
                    }
                });

        mCashbackList.setAdapter(adapter);

        // setHasData(true) also runs for an empty list, so the empty case is shown through
        // mEmptyList within the content rather than through a separate state.
        setHasData(true);
        showContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; tablets keep whatever orientation they have.
        if (!isTablet()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBarHelper.setupToolbar(
                CashbackListActivity.this,
                R.id.toolbar_main,
                getString(R.string.cashback_list_title), true);

        // The placeholder text gets style 1012 with an extra 3.0 on big tablets and 0.0 otherwise.
        FontHelper.getInstance(this).applyStyle(
                1012, isBigTablet() ? 3.0F : 0.0F, new View[]{mEmptyListText});
    }
}
