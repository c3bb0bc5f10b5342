/*
 * Shows search results as one grid: a stack of full-width header views (store details, flight
 * leaflets, ad campaigns, an offers title) followed by offer cells, all fed through a
 * HeaderViewRecyclerAdapter that wraps the offer adapter. The presenter drives it by calling the
 * show methods, and each of them inflates its header with the inflater saved in onCreateView, so
 * onCreateView must run first. showOffers also records the page size and whether everything is
 * loaded. The scroll listener uses those two values to ask the presenter for more offers near the
 * end of the list. Item and button clicks go straight back to the presenter.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResults;
import com.velvalix.app.model.Store;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.SearchResultsXPresenter;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.ui.adapter.HeaderViewRecyclerAdapter;
import com.velvalix.app.ui.adapter.OfferListPlainAdapter;
import com.velvalix.app.ui.base.NucleusLCESupportFragment;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.listener.SimpleClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(SearchResultsXPresenter.class)
public class SearchResultsXFragment extends NucleusLCESupportFragment<SearchResultsXPresenter>
        implements SearchResultsXBase
{
    /**
     * Bound by ButterKnife in onCreateView; it is null before that call.
     */
    @BindView(R.id.offer_list)
    RecyclerView mOffersListRecyclerView;
    /**
     * Holds the offer cells; the RecyclerView never sees it directly, only through headerAdapter,
     * which places header positions before it.
     */
    private OfferListPlainAdapter offersAdapter;
    private HeaderViewRecyclerAdapter headerAdapter;
    /**
     * The list reference that both the adapter and the scroll listener read; showOffers swaps in
     * the presenter's list and hands it to the adapter so the two stay in step.
     */
    private List<Offer> offers = new ArrayList<>();
    private boolean allLoaded = false;
    /**
     * Zero until showOffers supplies a page size, and while zero the scroll listener never
     * requests more offers.
     */
    private int pageSize = 0;
    /**
     * Saved in onCreateView for the show methods; any of them called before onCreateView would
     * dereference null.
     */
    private LayoutInflater inflater;

    /**
     * Packs every argument into the fragment's Bundle under fixed string keys, which any reader
     * must use unchanged. Each putSerializable argument type must be Serializable. Only the
     * latitude and longitude of the location are kept, and a null location throws
     * NullPointerException here.
     */
    public static SearchResultsXFragment newInstance(String targetSearchTerm, SearchResults targetSearchResults, OffersProvider targetOffersProvider, ResultsContainer<Flight> targetFlightResults, ResultsContainer<AdCollection> targetCampaignResults, Location targetLocation)
    {
        SearchResultsXFragment fragment = new SearchResultsXFragment();
        Bundle args = new Bundle();
        args.putString("target_search_term", targetSearchTerm);
        args.putSerializable("target_search_results", targetSearchResults);
        args.putSerializable("target_offers_repository", targetOffersProvider);
        args.putSerializable("target_flight_results", targetFlightResults);
        args.putSerializable("target_campaign_results", targetCampaignResults);
        args.putDouble("target_location_latitude", targetLocation.getLatitude());
        args.putDouble("target_location_longitude", targetLocation.getLongitude());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_search_results_x, container, false);
        this.inflater = inflater;

        // Binding must come before the RecyclerView is configured below, since it is what fills
        // mOffersListRecyclerView.
        ButterKnife.bind((Object) this, view);

        // Starts with the fragment's current offers list, which is empty unless showOffers already
        // ran; a click on a cell passes that Offer to the presenter.
        offersAdapter = new OfferListPlainAdapter(getPresenter().getPicasso(), offers)
                .setOnItemClickListener(new ItemClickListener<Offer>()
                {
                    @Override
                    public void onItemClick(Offer clickedOffer)
                    {
                        getPresenter().openOffer(clickedOffer);
                    }
                });
        headerAdapter = new HeaderViewRecyclerAdapter(offersAdapter);

        // Computed once; the final local lets the span lookup capture it, so the column count
        // stays fixed for this view's lifetime.
        final int columns = columnCount();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // header views take the whole row
                if (position <= headerAdapter.getHeaderCount() - 1) {
                    // Example with two headers and three columns: positions 0 and 1 return 3, and
                    // position 2, the first offer, returns 1.
                    return columns;
                } else {
                    return 1;
                }
            }
        });

        mOffersListRecyclerView.setHasFixedSize(true);
        mOffersListRecyclerView.setLayoutManager(layoutManager);
        // The header adapter, not the offer adapter, is attached, so adapter positions count
        // headers first.
        mOffersListRecyclerView.setAdapter(headerAdapter);
        mOffersListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nothing is requested before the first page size arrives, or after the presenter
                // reports that all offers are loaded.
                if (pageSize == 0 || allLoaded) return;
                // request more offers once less than half a page is left below the last visible item
                GridLayoutManager lm = (GridLayoutManager) mOffersListRecyclerView.getLayoutManager();
                int lastVisibleIndex = lm.findLastVisibleItemPosition();
                // Example: pageSize 20, 40 offers and last visible position 31 give 40 - 31 = 9,
                // which is below 20 / 2 = 10, so getLoading runs; position 29 gives 11 and nothing
                // happens. The check repeats on every scroll callback.
                if (offers.size() - lastVisibleIndex < pageSize / 2) {
                    getPresenter().getLoading();
                }
            }
        });

        return view;
    }

    /**
     * Phones always get two columns. On tablets, the value LayoutHelper.pxToDp returns for the
     * screen width is divided by 165 with integer division and never goes below two: 800 gives 4
     * columns, while 300 gives 1 and is raised to 2.
     */
    private int columnCount() {
        if (!isTabletLayout()) {
            return 2;
        }

        int px = LayoutHelper.pxToDp(getActivity(), LayoutHelper.getScreenWidth((Context) getActivity()));
        return Math.max(px / 165, 2);
    }

    /**
     * Adds the store details header, whose map click opens the store through the presenter, then
     * switches the screen to its content state.
     */
    @Override
    public void showStore(Picasso picasso, final Store store, Location currentLocation)
    {
        // Inflated with a null parent; it is attached only through addHeaderView below.
        View header = inflater.inflate(R.layout.part_search_results_x_store_header, null, false);

        FrameLayout mapView = (FrameLayout) ButterKnife.findById(header, R.id.map_container_fb);
        ((StoreDetailsHeaderPartView) ButterKnife.findById(header, R.id.store_details_header))
                .withPicasso(picasso)
                .withStore(store, currentLocation, getActivity(), mapView, isTabletLayout())
                .withMapClickListener(new SimpleClickListener() {
                    @Override
                    public void onClick() {
                        getPresenter().openStore(store);
                    }
                });
        TextView storeHeaderTitle = (TextView) ButterKnife.findById(header, R.id.store_header_title);
        headerAdapter.addHeaderView(header);

        // The title is styled only after the header is inflated and the title view is found;
        // showOffers uses the same style code for the offers title.
        FontHelper.getInstance(getContext()).applyTextStyle(
                1001,
                new View[]{storeHeaderTitle});

        // setHasData and showContent come from the LCE base; calling them here lets content appear
        // as soon as any one header exists, without waiting for offers.
        setHasData(true);
        showContent();
    }

    /**
     * Adds a collapsed leaflet strip header listing the flight results; tapping a leaflet asks the
     * presenter for offers from that leaflet's id.
     */
    @Override
    public void showFlights(Picasso picasso, List<Flight> flightResults)
    {
        View header = inflater.inflate(R.layout.part_search_results_x_flights_header, null, false);

        LeafletSushiPartView flightsView = (LeafletSushiPartView) ButterKnife.findById(header, R.id.flights_sushi);
        // The chain sets collapsed state, title and click handling before the data; setFinalData
        // receives a fresh ArrayList built from the results rather than the caller's list.
        flightsView
                .setExpanded(false)
                .setTitle(getString(R.string.search_results_x_leaflets_title))
                .setOnItemClickListener(new ItemClickListener<LeafletRepresentation>() {
                    @Override
                    public void onItemClick(LeafletRepresentation item) {
                        getPresenter().openOffersFrom(item.getId());
                    }
                })
                .setFinalData(new ArrayList<>(flightResults));
        flightsView.setVisibility(View.VISIBLE);

        headerAdapter.addHeaderView(header);

        setHasData(true);
        showContent();
    }

    /**
     * Records the paging state and replaces the offer list on each call. With useHeader true, a
     * non-empty list adds a titled header, while an empty one instead recolors the RecyclerView's
     * parent, which must be a LinearLayout; the content state is then shown. With useHeader false,
     * only the list is swapped and the adapters are refreshed.
     */
    @Override
    public void showOffers(Picasso picasso, List<Offer> offerResults, int pageSize, boolean useHeader, boolean loadedAll)
    {
        allLoaded = loadedAll;
        this.pageSize = pageSize;
        // The presenter's list becomes the shared list, so later size checks in the scroll
        // listener read it.
        offers = offerResults;

        if (useHeader) {
            if (offerResults.size() > 0) {
                View header = inflater.inflate(R.layout.part_search_results_x_offers_header, null, false);
                TextView offerHeaderTitle = (TextView) ButterKnife.findById(header, R.id.offer_list_title);
                headerAdapter.addHeaderView(header);

                FontHelper.getInstance(getContext()).applyTextStyle(
                        1001,
                        new View[]{offerHeaderTitle});
            } else {
                ((LinearLayout) mOffersListRecyclerView.getParent()).setBackgroundColor(getResources().getColor(R.color.mg2_window_background));
            }

            offersAdapter.setOffers(offers);
            // The RecyclerView is attached to headerAdapter, so that is the adapter refreshed
            // after setOffers.
            headerAdapter.refresh();

            setHasData(true);
            showContent();
        } else {
            offersAdapter.setOffers(offers);
            headerAdapter.refresh();
        }
    }

    /**
     * Adds the ad campaign header. The list must hold at least one campaign, because the first one
     * is read unconditionally. A tablet shows the first two (the second may be null) and offers a
     * more link when there are over two. A phone shows one and offers the link when there are over
     * one. For example, three campaigns on a tablet or two on a phone show the link.
     */
    @Override
    public void showAdCollections(Picasso picasso, List<AdCollection> campaigns)
    {
        View header = inflater.inflate(R.layout.part_search_results_x_campaigns_header, null, false);

        TapCampaignPartView campaignsView = (TapCampaignPartView) ButterKnife.findById(header, R.id.tap_campaign);
        campaignsView.setPicasso(picasso)
                .setTitle(getString(R.string.search_results_x_campaings_title))
                .setMoreText(getString(isTabletLayout() ? R.string.common_button_more_wide : R.string.common_button_more))
                .setShowMore(isTabletLayout() ? (campaigns.size() > 2) : (campaigns.size() > 1))
                .setOnMoreClickListener(new SimpleClickListener() {
                    @Override
                    public void onClick() {
                        getPresenter().shareSearchTerm();
                    }
                })
                .setOnItemClickListener(new ItemClickListener<AdCollection>() {
                    @Override
                    public void onItemClick(AdCollection item) {
                        getPresenter().openCampaign(item);
                    }
                });
        if (isTabletLayout()) {
            campaignsView.setData(campaigns.get(0), (campaigns.size() > 1) ? campaigns.get(1) : null);
        } else {
            campaignsView.setData(campaigns.get(0));
        }
        headerAdapter.addHeaderView(header);

        setHasData(true);
        showContent();
    }
}
