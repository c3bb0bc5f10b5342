/*
 * Shows reminder groups in a RecyclerView as one flat list, where each group takes one header row
 * followed by one row per item it holds. getItemCount, getItemAt and getItemViewType all walk the
 * groups in the same order to map a flat position to a group or an item, and newViewHolder and
 * bindHolder then take the header or item path by that type. Header clicks report the group's
 * advertiser and item clicks report the item. In selection mode, checkboxes add or remove items in
 * selectedItems, and the list is reported to selectionClickListener after each change. setGroups
 * and setSelectionMode trigger a full rebind.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.DateTimeHelper;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.manip.ReminderListGroup;
import com.velvalix.app.repository.model.ReminderListItem;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.viewholder.ReminderListHolder;
import com.velvalix.app.ui.viewholder.ReminderListOfferHeaderHolder;
import com.velvalix.app.ui.viewholder.ReminderListOfferItemHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class ReminderListAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and switched on in newViewHolder; a position that
     * maps to neither a group nor an item gets type 0, for which newViewHolder creates no holder.
     */
    private final int TYPE_HEADER = 2;
    private final int TYPE_ITEM = 3;

    private Context context;
    private Picasso picasso;
    private List<ReminderListGroup> groups;
    /**
     * Selection state shared by bindItem's checkbox listeners, setSelectionMode and
     * getSelectedItems; selectedItems is the same list instance handed to selectionClickListener,
     * so the receiver sees later changes to it.
     */
    private boolean selectionMode = false;
    private List<ReminderListItem> selectedItems = new ArrayList<>();

    private ItemClickListener<List<ReminderListItem>> selectionClickListener;
    private ItemClickListener<ReminderListItem> itemClickListener;
    private ItemClickListener<Advertiser> advertiserClickListener;

    /**
     * The stored context supplies the string resources in formatValidity and bindItem and is
     * passed to every holder newViewHolder creates.
     */
    public ReminderListAdapter(Context context, Picasso picasso, List<ReminderListGroup> groups) {
        super();
        this.context = context;
        this.picasso = picasso;
        this.groups = groups;
    }

    /**
     * Format validity dates as dd.MM.yyyy range
     * @param validFrom start of validity
     * @param validTo end of validity
     * @return String formatted string or "n/a"
     */
    private String formatValidity(Date validFrom, Date validTo){
        LocalDate today = LocalDate.now();
        LocalDate from = DateTimeHelper.toLocalDate(validFrom);
        LocalDate to = DateTimeHelper.toLocalDate(validTo);

        // If either date is missing, the literal n/a is shown instead of a range.
        if (validFrom == null || validTo == null){
            return "n/a";
        }

        //Check if validity dates are before current date - offer expired
        if(from.isBefore(today) && to.isBefore(today)){
            // Reached only when both from and to lie before today; a range that ends today or
            // later, or has not started yet, goes to the formatted branch.
            return context.getString(R.string.reminder_list_offer_expired);
        } else{
        //Offer still valid
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
            // The validity string resource receives the two dates in from, to order, each as
            // dd.MM.yyyy, formatted with LocalConfig.LOCALE.
            return String.format(LocalConfig.LOCALE, context.getString(R.string.reminder_list_offer_validity), from.format(formatter), to.format(formatter));
        }
    }

    private void bindHeader(ReminderListOfferHeaderHolder holder, int position){
        // The cast relies on bindHolder sending only header holders here, whose positions
        // getItemViewType mapped to a group; a null means the position lies past the last row.
        final ReminderListGroup group = (ReminderListGroup)getItemAt(position);
        if (group == null) return;

        // set group title
        if (holder.mTextView != null) {
            holder.mTextView.setText(group.getGroupName());
        }

        // bind click listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertiserClickListener != null) {
                    advertiserClickListener.onItemClick(group.getAdvertiser());
                }
            }
        });
    }

    private void bindItem(final ReminderListOfferItemHolder holder, final int position){
        // As with headers, the cast relies on the item holder having been created for a position
        // that getItemAt maps to a ReminderListItem.
        final ReminderListItem item = (ReminderListItem)getItemAt(position);
        if (item == null) return;

        // set validity range
        if (holder.mValidity != null) {
            holder.mValidity.setText(formatValidity(item.getOffer().getValidFrom(), item.getOffer().getValidTo()));
        }

        // set title
        if (holder.mTitle != null) {
            holder.mTitle.setText(item.getOffer().getProduct().getName());
        }

        // set brand
        if (holder.mBrand != null) {
            holder.mBrand.setText(item.getOffer().getBrand().getName());
        }

        // set offer image
        picasso
                .load(item.getOffer().getFrontImageURL().getUrl("medium"))
                .into(holder.mOfferImage);

        // set price
        if (holder.mNewPrice != null) {
            holder.mNewPrice.setText(String.format(context.getString(R.string.reminder_list_price_new), RegionLocaleHelper.formatEuro(item.getOffer().getPrice().doubleValue())));
        }

        // set old price
        if (holder.mOriginalPrice != null) {
            if (item.getOffer().getOldPrice() != null) {
                holder.mOriginalPrice.setText(String.format(context.getString(R.string.reminder_list_price_old), RegionLocaleHelper.formatEuro(item.getOffer().getOldPrice().doubleValue())));
                holder.mOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the old-price space in the row when an offer
                // has no old price.
                holder.mOriginalPrice.setVisibility(View.INVISIBLE);
            }
        }

        // set state of checkbox / or View.GONE if selections mode is disabled
        if (!selectionMode) {
            // Outside selection mode, the listener is cleared before unchecking, so a listener
            // left from an earlier selection-mode bind does not fire and remove its item from
            // selectedItems.
            if (holder.mBulkDelete != null) {
                holder.mBulkDelete.setOnCheckedChangeListener(null);
                holder.mBulkDelete.setChecked(false);
                holder.mBulkDelete.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        } else {
            if (holder.mBulkDelete != null) {
                holder.mBulkDelete.setVisibility(View.VISIBLE);
                // Clearing the listener before setChecked stops the recycled holder's previous
                // listener from reacting to the restored state and adding or removing the item it
                // showed before; the checked state is read from selectedItems, so it survives
                // scrolling.
                holder.mBulkDelete.setOnCheckedChangeListener(null);
                holder.mBulkDelete.setChecked(selectedItems.contains(item));
                holder.mBulkDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Both adding and removing report the whole current selection list to
                        // selectionClickListener.
                        if (isChecked) {
                            selectedItems.add(item);
                            if (selectionClickListener != null){
                                selectionClickListener.onItemClick(selectedItems);
                            }
                        } else {
                            selectedItems.remove(item);
                            if (selectionClickListener != null){
                                selectionClickListener.onItemClick(selectedItems);
                            }
                        }
                    }
                });

                // additionally to the checkbox, a click on the whole item toggles the checkbox
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row click flips the checkbox, which runs the checked listener above,
                        // so both ways of selecting update selectedItems identically.
                        holder.mBulkDelete.setChecked(!holder.mBulkDelete.isChecked());
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // Calculate number of total items (all sub items + groups)
        int numItems = 0;
        // Each group adds one for its header plus one per item; for example, groups holding 2 and
        // 1 items give (1 + 2) + (1 + 1) = 5 rows.
        for (ReminderListGroup group : groups) {
            numItems++; // the group header object itself
            numItems += group.getItems().size(); // all grouped items
        }
        return numItems;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ReminderListAdapter setAdvertiserClickListener(ItemClickListener<Advertiser> advertiserClickListener){
        this.advertiserClickListener = advertiserClickListener;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because newViewHolder only creates ReminderListHolder subclasses.
        ReminderListHolder bindHolder = (ReminderListHolder) holder;
        bindHolder(bindHolder, position);
    }

    public void bindHolder(ReminderListHolder holder, int position){
        // Dispatch is by holder class, which newViewHolder chose from the view type, so the branch
        // taken matches what getItemAt returns at that position.
        if (holder instanceof ReminderListOfferHeaderHolder) {
            bindHeader((ReminderListOfferHeaderHolder) holder, position);
        }
        else if (holder instanceof ReminderListOfferItemHolder) {
            bindItem((ReminderListOfferItemHolder) holder, position);
        }
    }

    public void setGroups(List<ReminderListGroup> groups){
        this.groups = groups;
        // A full rebind is used because the row count and the type of any position may change with
        // new groups.
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selection){
        selectionMode = selection;
        // The selection is emptied only on entering selection mode; after leaving it, the list is
        // kept but getSelectedItems returns null.
        if (selectionMode){
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the object getItemAt finds at that flat position, so header and item
        // rows interleave exactly as the groups are ordered.
        Object o = getItemAt(position);
        if (o instanceof ReminderListGroup) return TYPE_HEADER;
        else if(o instanceof ReminderListItem) return TYPE_ITEM;
        else return 0;
    }

    public ReminderListAdapter setItemClickListener(ItemClickListener<ReminderListItem> itemClickListener){
        this.itemClickListener = itemClickListener;
        return this;
    }

    public ReminderListAdapter setSelectionClickListener(ItemClickListener<List<ReminderListItem>> selectionClickListener){
        this.selectionClickListener = selectionClickListener;
        return this;
    }

    /**
     * Creates a new viewholder and inflates the layout to store the view data in
     * @param parent the viewgroup used for parent of our holder
     * @param viewType header or item type
     * @return viewholder for {@link ReminderListHolder} objects
     */
    public ReminderListHolder newViewHolder(ViewGroup parent, int viewType){
        // For an unknown viewType, the switch only logs the message, and null is returned.
        ReminderListHolder holder = null;
        View itemView = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_HEADER:
                itemView = inflater.inflate(R.layout.item_reminder_list_offer_header, parent, false);
                holder = new ReminderListOfferHeaderHolder(context, itemView);
                break;
            case TYPE_ITEM:
                itemView = inflater.inflate(R.layout.item_reminder_list_offer_item, parent, false);
                holder = new ReminderListOfferItemHolder(context, itemView);
                break;
            default:
                Timber.d("Unknown holder type.");
                break;
        }
        return holder;
    }

    public Object getItemAt(int position){
        // countTilPos starts at -1, so the first group is position 0. With group A holding two
        // items and group B holding one, positions run A=0, A's items 1 and 2, B=3, B's item 4,
        // and position 5 returns null. Each call walks the groups from the start.
        int countTilPos = -1;
        for (ReminderListGroup group : groups) {
            countTilPos++;
            if (countTilPos == position) return group;
            for (ReminderListItem item : group.getItems()) {
                countTilPos++;
                if (countTilPos == position) return item;
            }
        }
        return null;
    }

    public List<ReminderListItem> getSelectedItems(){
        // Outside selection mode this returns null rather than an empty list.
        if (!selectionMode) return null;
        return selectedItems;
    }
}
