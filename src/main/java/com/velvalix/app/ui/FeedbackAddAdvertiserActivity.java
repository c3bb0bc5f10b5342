/*
 * Lets the user pick an advertiser from an alphabetical, searchable list, or name one that is not
 * listed, and hands the choice to FeedbackAddAdvertiserPresenter. The presenter supplies the full
 * list through setAdvertisers, which shows it and starts watching the search field. Each debounced
 * edit reruns filterAdvertisers, which swaps the adapter's data. For the full list it restores the
 * sticky headers; for search results it drops them and switches to a custom-advertiser panel when
 * nothing matches. The toolbar clear item is visible only while the search text is non-empty.
 */
package com.velvalix.app.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.FeedbackAddAdvertiserPresenter;
import com.velvalix.app.ui.adapter.AdvertiserIndexedListAdapter;
import com.velvalix.app.ui.base.NucleusLCEAppCompatActivity;
import com.velvalix.app.ui.helper.ActionBarHelper;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.squareup.picasso.Picasso;
import com.turingtechnologies.materialscrollbar.AlphabetIndicator;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@RequiresPresenter(FeedbackAddAdvertiserPresenter.class)
public class FeedbackAddAdvertiserActivity extends
        NucleusLCEAppCompatActivity<FeedbackAddAdvertiserPresenter> implements FeedbackAddAdvertiserBase {

    @BindView(R.id.search_edit_text)
    EditText mSearchEditText;

    @BindView(R.id.dummy_focus_view)
    View mDummyFocusView;

    @BindView(R.id.lce_content)
    RelativeLayout mListContainer;

    @BindView(R.id.advertiser_list)
    RecyclerView mAdvertiserList;

    @BindView(R.id.custom_advertiser_content)
    LinearLayout mCustomAdvertiserContainer;

    @BindView(R.id.custom_advertiser_text_1)
    TextView mCustomAdvertiserDesc1;

    @BindView(R.id.custom_advertiser_text_2)
    TextView mCustomAdvertiserDesc2;

    @BindView(R.id.add_custom_advertiser)
    Button mAddCustomAdvertiserButton;

    @BindView(R.id.drag_scroll_bar)
    DragScrollBar mDragScrollBar;

    /**
     * Set in onCreateOptionsMenu and shown or hidden by the search subscriber.
     */
    private MenuItem clearMenuItem;

    /**
     * Full, unfiltered list from the presenter; every filter pass starts from it.
     */
    private List<Advertiser> advertisers;
    private AdvertiserIndexedListAdapter advertiserAdapter;
    /**
     * Replaced rather than reused each time the full list returns.
     */
    private StickyHeaderDecoration headerDecoration;

    private FavoriteOpDialog opDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns null because the content comes from getLayoutResource and is bound in onCreate.
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feedback_add_advertiser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here rather than in onCreateView, and every later step in this method
        // uses the bound fields.
        ButterKnife.bind(this);
        if (!isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        opDialog = new FavoriteOpDialog(this);

        ActionBarHelper.setupToolbar(this,
                R.id.toolbar_main, "", true);

        FontHelper.getInstance(this)
                .applyTextStyle(1062, mCustomAdvertiserDesc1)
                .applyTextStyle(1011, mCustomAdvertiserDesc2)
                .applyTextStyle(1032, mAddCustomAdvertiserButton);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdvertiserList.setLayoutManager(layoutManager);
        mAdvertiserList.setHasFixedSize(true);

        // Starts with no data; setAdvertisers fills it.
        advertiserAdapter = new AdvertiserIndexedListAdapter(this, null);
        advertiserAdapter.setItemClickListener(new ItemClickListener<Advertiser>() {
            @Override
            public void onItemClick(Advertiser item) {
                getPresenter().selectAdvertiser(item);
            }
        });
        mAdvertiserList.setAdapter(advertiserAdapter);

        // Headers are attached now and later removed or rebuilt in filterAdvertisers.
        headerDecoration = new StickyHeaderDecoration(advertiserAdapter, true);
        mAdvertiserList.addItemDecoration(headerDecoration);

        mDragScrollBar.setDraggableFromAnywhere(true);
        mDragScrollBar.b(R.color.mg2_primary_accent);
        mDragScrollBar.a(new AlphabetIndicator(this), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favorite_add_activity, menu);
        clearMenuItem = menu.findItem(R.id.action_clear);
        // Hidden until the search field has text.
        clearMenuItem.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear) {
            // Clearing the text also emits a change event, so after the debounce the full list
            // returns and the clear item hides itself.
            mSearchEditText.setText("");
            LayoutHelper.hideKeyboard(this);
            // Moving focus to the dummy view takes it off the search field.
            mDummyFocusView.requestFocus();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        opDialog.dismissDialog();
        super.onPause();
    }

    @Override
    public void setAdvertisers(List<Advertiser> advertisers, Picasso picasso) {
        this.advertisers = advertisers;
        advertiserAdapter.setPicasso(picasso);

        // A null query takes the empty branch and shows the whole list.
        filterAdvertisers((String) null);
        setHasData(true);
        // Observation starts only once data exists, since filtering reads the advertisers field.
        observeSearch();
    }

    private void filterAdvertisers(String query) {
        // TextUtils.isEmpty treats null and "" alike, so both restore the full list.
        if(TextUtils.isEmpty(query)) {
            // full list: restore sticky headers and the alphabet indicator
            mAdvertiserList.removeItemDecoration(headerDecoration);
            mDragScrollBar.e();
            advertiserAdapter.setAdvertisers(advertisers);
            // A fresh decoration is built against the adapter after its data is swapped.
            headerDecoration = new StickyHeaderDecoration(advertiserAdapter, true);
            mAdvertiserList.addItemDecoration(headerDecoration);
            mDragScrollBar.a(new AlphabetIndicator(this), true);
        } else {
            List<Advertiser> filteredAdvertisers = new ArrayList<>();
            for(Advertiser advertiser : advertisers) {
                // Matching is a case-insensitive substring test in LocalConfig.LOCALE. For
                // example, the query "Mar" becomes "mar" and matches "Supermarket".
                if(advertiser.getName().toLowerCase(LocalConfig.LOCALE)
                        .contains(query.toLowerCase(LocalConfig.LOCALE)))
                    filteredAdvertisers.add(advertiser);
            }

            // Filtered results are shown without sticky headers.
            mAdvertiserList.removeItemDecoration(headerDecoration);
            mDragScrollBar.e();
            advertiserAdapter.setAdvertisers(filteredAdvertisers);

            // With zero matches, the custom-advertiser panel appears with the query filled into
            // its two texts, and the hide call below is skipped.
            if(filteredAdvertisers.size() == 0) {
                showCustomAdvertiser(true, query);
                return;
            }
        }
        showCustomAdvertiser(false, null);
    }

    private void showCustomAdvertiser(boolean show, String searchText) {
        // showContent runs first so either panel is shown in the content state.
        showContent();

        if(!show) {
            mCustomAdvertiserContainer.setVisibility(View.GONE);
            mListContainer.setVisibility(View.VISIBLE);
        } else {
            mCustomAdvertiserContainer.setVisibility(View.VISIBLE);
            mListContainer.setVisibility(View.GONE);
            mCustomAdvertiserDesc1.setText(
                    String.format(LocalConfig.LOCALE,
                            getString(R.string.feedback_custom_advertiser_desc_1),
                            searchText));
            mCustomAdvertiserDesc2.setText(
                    String.format(LocalConfig.LOCALE,
                            getString(R.string.feedback_custom_advertiser_desc_2),
                            searchText));
        }
    }

    @OnClick(R.id.add_custom_advertiser)
    void onAddCustomAdvertiserClick() {
        // Sends whatever the search field holds now, normally the query that matched nothing.
        getPresenter().selectCustomAdvertiser(mSearchEditText.getText().toString());
    }

    /**
     * Non-null and active while the search field is observed.
     */
    private Subscription searchSubscription;

    private void observeSearch() {
        // Guards against a second subscription when setAdvertisers runs again.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed())
            return;

        // Edits within 200 ms collapse into one event, so typing "abc" quickly filters once for
        // "abc". RxJava's debounce emits on a background scheduler by default, so observeOn brings
        // events back to the main thread before views are touched. Subscribing on the main thread
        // is needed to attach the text watcher.
        searchSubscription = RxTextView.textChangeEvents(mSearchEditText)
                .debounce(200, TimeUnit.MILLISECONDS)
                .asObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TextViewTextChangeEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error the subscription ends, and further typing no longer
                        // filters.
                        Log.e("FeedbackAddAdvertiser", "Search observation ended", e);
                    }

                    @Override
                    public void onNext(TextViewTextChangeEvent event) {
                        String text = String.valueOf(event.text());
                        clearMenuItem.setVisible(!TextUtils.isEmpty(text));
                        // Catching here keeps a failing filter from ending the subscription, which
                        // an exception thrown out of onNext would do.
                        try {
                            filterAdvertisers(text);
                        } catch (RuntimeException e) {
                            Log.e("FeedbackAddAdvertiser", "Filtering advertisers failed", e);
                        }
                    }
                });
    }

    private void unobserveSearch() {
        if (searchSubscription != null && !searchSubscription.isUnsubscribed())
            searchSubscription.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing detaches the text watcher before the activity goes away.
        unobserveSearch();
        super.onDestroy();
    }
}
