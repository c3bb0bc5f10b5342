/*
 * Collects a list of missing advertisers as feedback. The presenter owns that list and pushes it
 * here through setAdvertisers, while the add row and item clicks only call back into the
 * presenter. Sending passes the adapter's current list and the time since onSendStart to
 * submitAdvertisers. showResult then shows a non-cancelable dialog whose OK finishes the activity.
 * showLoading and showContent hide the send menu item while loading and show it otherwise, and
 * leaving with entries asks for confirmation first.
 */
package com.velvalix.app.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.model.manip.FeedbackMissingAdvertiser;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.FeedbackMissingAdvertiserPresenter;
import com.velvalix.app.ui.adapter.FeedbackMissingAdvertiserAdapter;
import com.velvalix.app.ui.base.NucleusLCEAppCompatActivity;
import com.velvalix.app.ui.helper.ActionBarHelper;
import com.velvalix.app.ui.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(FeedbackMissingAdvertiserPresenter.class)
public class FeedbackMissingAdvertiserActivity extends NucleusLCEAppCompatActivity<FeedbackMissingAdvertiserPresenter> implements FeedbackMissingAdvertiserBase {

    @BindView(R.id.tablet_header_text)
    TextView mTabletHeaderText;
    @BindView(R.id.feedback_title)
    TextView mFeedbackTitle;
    @BindView(R.id.feedback_header)
    TextView mFeedbackHeader;
    @BindView(R.id.feedback_footer)
    TextView mFeedbackFooter;
    @BindView(R.id.add_missing_advertiser)
    LinearLayout mAddMissingAdvertiser;
    @BindView(R.id.list)
    RecyclerView mList;

    /**
     * Starts empty and this activity fills it only through setAdvertisers; hasEntries and the send
     * action both read from it.
     */
    private FeedbackMissingAdvertiserAdapter adapter;
    private MenuItem sendMenuItem;
    /**
     * Stays 0 until onSendStart runs; the send action subtracts it from the current time.
     */
    private long startTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup layerContainer, Bundle savedInstanceState) {
        View mainContentView = inflater.inflate(R.layout.activity_feedback_missing_advertiser, layerContainer, true);
        ButterKnife.bind(this, mainContentView);

        ActionBarHelper.setupToolbarWithTitleRes(this, R.id.toolbar_main, R.string.feedback_title, true);

        FontHelper.getInstance(getContext()).applyTextStyle(1011, mFeedbackTitle)
                .applyTextStyle(1062, mFeedbackHeader, mFeedbackFooter)
                .applyTextStyle(1003, mAddMissingAdvertiser);
        FontHelper.getInstance(getContext()).applyTextStyle(1073, mTabletHeaderText);

        if (!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mList.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list does not scroll apart from its surrounding content,
        // and setHasFixedSize tells RecyclerView that item changes will not alter its own size.
        mList.setNestedScrollingEnabled(false);
        mList.setHasFixedSize(true);

        // A row click asks the presenter to remove that advertiser; this activity does not edit
        // the adapter here, and only updates it when the presenter calls setAdvertisers.
        adapter = new FeedbackMissingAdvertiserAdapter(this, new ArrayList<FeedbackMissingAdvertiser>(), new ItemClickListener<FeedbackMissingAdvertiser>() {
            @Override
            public void onItemClick(FeedbackMissingAdvertiser item) {
                getPresenter().removeAdvertiser(item);
            }
        });

        mList.setAdapter(adapter);

        return mainContentView;
    }

    @OnClick(R.id.add_missing_advertiser)
    void onAddMissingRetailerClick() {
        // Only the presenter is called here; any new entry reaches the list through
        // setAdvertisers.
        getPresenter().getLoading();
    }

    @Override
    public void setAdvertisers(List<FeedbackMissingAdvertiser> advertisers) {
        adapter.setAdvertisers(advertisers);
    }

    @Override
    public void onSendStart() {
        showContent();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void showResult(boolean success, int option) {
        // showContent makes the send item visible, so the hide that follows must come after it to
        // keep the finished form from being sent again.
        showContent();

        if (sendMenuItem != null) {
            sendMenuItem.setVisible(false);
        }

        String desc = "";
        // option picks the dialog text: 1, 2 and 3 each map to their own string, and any other
        // value falls through with no matching string.
        switch (option) {
            case 1:
                desc = getString(R.string.feedback_missing_advertiser_done_desc_opt_1);
                break;
            case 2:
                desc = getString(R.string.feedback_missing_advertiser_done_desc_opt_2);
                break;
            case 3:
                desc = getString(R.string.feedback_missing_advertiser_done_desc_opt_3);
                break;
        }

        // With cancel and outside touch both disabled, OK is the only way out of this dialog, and
        // it finishes the activity.
        new MaterialDialog.Builder(this)
                .title(R.string.feedback_missing_advertiser_done_title)
                .content(desc)
                .positiveText(R.string.common_ok)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void showLoading() {
        // The superclass switches the view state first; the send item is then hidden so nothing
        // can be submitted while loading.
        super.showLoading();
        if (sendMenuItem != null) {
            sendMenuItem.setVisible(false);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        if (sendMenuItem != null) {
            sendMenuItem.setVisible(true);
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        // Kept so that showLoading, showContent and showResult can toggle it; each of them skips
        // it while it is still null.
        sendMenuItem = menu.findItem(R.id.send_feedback);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
            return true;
        } else if (item.getItemId() == R.id.send_feedback) {
            // With no entries the tap does nothing, yet it still counts as handled.
            if (hasEntries()) {
                getPresenter().submitAdvertisers(adapter.getAdvertisers(), System.currentTimeMillis() - startTime);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean hasEntries() {
        // adapter is null before onCreateView runs, and that case counts as no entries.
        return adapter != null && adapter.getItemCount() > 0;
    }

    private void confirmExit() {
        // Asks only when entries would be lost; an empty list closes at once.
        if (hasEntries()) {
            new MaterialDialog.Builder(this)
                    .content(R.string.feedback_cancel_desc)
                    .positiveText(R.string.common_yes)
                    .negativeText(R.string.common_no)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            FeedbackMissingAdvertiserActivity.this.finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }
}
