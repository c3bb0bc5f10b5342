/*
 * The static inflate method builds the view tree of fragment_store_detail and passes it to the
 * private constructor. The constructor looks up each child view by its id under that root and
 * keeps it in a final field. Since the constructor is private, inflate is the only way to get a
 * binding. The layout and the ids come from com.velvalix.android.R. The lookups run once, so the
 * fields keep pointing at the views of this one inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.android.R;

/**
 * The views of the store detail screen (fragment_store_detail): the opening status with its
 * expandable day list, the contact buttons and links, and the nearby stores grid.
 */
public final class StoreDetailBinding {
    /**
     * The inflated root itself; inflate does not attach it, so the caller must add it to a parent
     * or return it as the fragment's view.
     */
    public final View contentView;
    public final LinearLayout summaryView;
    public final View statusIcon;
    public final TextView statusSummary;
    public final TextView todayDate;
    public final ImageView expandIcon;
    public final LinearLayout collapsedContent;
    public final LinearLayout statusContainer;
    public final LinearLayout expandableContent;
    public final TextView publicHolidayText;
    public final LinearLayout openIntervalsContainer;
    public final LinearLayout expandedExtra;
    public final LinearLayout oncallDutyContainer;
    public final TextView oncallDutyLabel;
    public final TextView oncallDutyText;
    public final LinearLayout detailView;
    public final LinearLayout locationRow;
    public final Button phoneButton;
    public final Button homepageButton;
    public final Button allStoresButton;
    public final TextView linksHeader;
    public final View linksDivider;
    public final LinearLayout linksContainer;
    public final LinearLayout gridLayout;
    public final RecyclerView storeOffers;

    /**
     * findViewById gives null for an id not under this root, so that field is null with no error.
     * A view whose type doesn't match its field throws a ClassCastException here, when the binding
     * is built.
     */
    private StoreDetailBinding(View root) {
        this.contentView = root;
        // Ids are searched only under root, so views in the same layout that sit outside this
        // subtree can't be found.
        this.summaryView = root.findViewById(R.id.store_detail_summary);
        this.statusIcon = root.findViewById(R.id.store_detail_status_icon);
        this.statusSummary = root.findViewById(R.id.store_detail_status_summary);
        this.todayDate = root.findViewById(R.id.store_detail_today_date);
        this.expandIcon = root.findViewById(R.id.store_detail_expand_icon);
        this.collapsedContent = root.findViewById(R.id.store_detail_collapsed);
        this.statusContainer = root.findViewById(R.id.store_detail_status_container);
        this.expandableContent = root.findViewById(R.id.store_detail_expandable);
        this.publicHolidayText = root.findViewById(R.id.store_detail_public_holiday);
        this.openIntervalsContainer = root.findViewById(R.id.store_detail_open_intervals);
        this.expandedExtra = root.findViewById(R.id.store_detail_expanded_extra);
        this.oncallDutyContainer = root.findViewById(R.id.store_detail_oncall_container);
        this.oncallDutyLabel = root.findViewById(R.id.store_detail_oncall_label);
        this.oncallDutyText = root.findViewById(R.id.store_detail_oncall_text);
        this.detailView = root.findViewById(R.id.store_detail_detail_view);
        this.locationRow = root.findViewById(R.id.store_detail_location_row);
        // phoneButton, homepageButton and allStoresButton are typed Button, so a layout that
        // changes them to another kind of view fails at this point.
        this.phoneButton = root.findViewById(R.id.store_detail_phone_button);
        this.homepageButton = root.findViewById(R.id.store_detail_homepage_button);
        this.allStoresButton = root.findViewById(R.id.store_detail_all_stores_button);
        this.linksHeader = root.findViewById(R.id.store_detail_links_header);
        this.linksDivider = root.findViewById(R.id.store_detail_links_divider);
        this.linksContainer = root.findViewById(R.id.store_detail_links_container);
        this.gridLayout = root.findViewById(R.id.store_detail_grid_layout);
        this.storeOffers = root.findViewById(R.id.store_detail_store_offers);
    }

    /**
     * Passing false for attachToRoot means parent only supplies layout params for the root and is
     * never changed. With a null parent, the root gets no layout params from it.
     */
    public static StoreDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Each call inflates a new tree, so two calls give two independent bindings with separate
        // views.
        return new StoreDetailBinding(inflater.inflate(R.layout.fragment_store_detail, parent, false));
    }
}
