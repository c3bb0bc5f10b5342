/*
 * Presenter for the reminder list screen: it loads the saved items, shows them grouped by
 * advertiser with a total saving, and lets the user remove items, undo the last removal, open
 * offers and share the list as text. A load keeps two copies of the items: originalItems as loaded
 * and items as edited. Removals and undo only change items. When the view is dropped,
 * saveReminderList sends a tracking event for each item missing from items and writes items back
 * through the repository. Until then every refresh is drawn from the in-memory items list.
 */
package com.velvalix.app.presenter;

import android.content.Context;
import android.os.Bundle;

import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.ReminderListGroup;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.ReminderListRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.ReminderListItem;
import com.velvalix.app.ui.ReminderListBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

public class ReminderListPresenter extends LCEPresenterBase<ReminderListBase> {

    ReminderListRepository reminderListRepository;
    TrackingRepository trackingRepository;

    /**
     * Items as last loaded; saveReminderList compares against them to find removals. Null until
     * the first load succeeds.
     */
    private List<ReminderListItem> originalItems;
    /**
     * Working copy that removals and undo change; groups, totals, navigation and sharing are all
     * built from it. Null until the first load succeeds.
     */
    private List<ReminderListItem> items;
    /**
     * Undo record for the last single removal: the item and the index it had. Null and -1 mean
     * there is nothing to undo; removeItems and a successful undo reset both.
     */
    private ReminderListItem removedItem = null;
    private int removedIndex = -1;

    /**
     * Builds one group per distinct advertiser id, named after the advertiser and holding the
     * items whose advertiser id matches, ignoring case. When several items share an id, the
     * advertiser object of the last one is kept. Group order follows HashMap iteration and is not
     * sorted. An empty list gives no groups. Each group rescans all items, so the cost grows with
     * groups times items.
     */
    private List<ReminderListGroup> groupByAdvertiser(List<ReminderListItem> items) {

        List<ReminderListGroup> groups = new ArrayList<>();
        HashMap<String, Advertiser> advertisers = new HashMap<>();

        for (ReminderListItem item : items) {
            advertisers.put(item.getAdvertiser().getId(), item.getAdvertiser());
        }

        if (advertisers.size() > 0) {
            for (Advertiser advertiser : advertisers.values()) {
                ReminderListGroup group = new ReminderListGroup();
                group.setGroupName(advertiser.getName());
                group.setAdvertiser(advertiser);
                groups.add(group);

                for (ReminderListItem item : items) {
                    if (item.getAdvertiser().getId().equalsIgnoreCase(advertiser.getId())) {
                        group.getItems().add(item);
                    }
                }
            }
        }

        return groups;
    }

    /**
     * Sums quantity times (old price minus price) over items that have both prices; an item
     * missing either adds nothing. Example: quantity 2, old price 3.50 and price 2.00 add 3.00. A
     * price above the old price lowers the total.
     */
    private double totalSavings(List<ReminderListItem> items) {
        double total = 0;

        for (ReminderListItem item : items) {
            if (item.getOffer().getOldPrice() != null && item.getOffer().getPrice() != null) {
                total += item.getQuantity() * (item.getOffer().getOldPrice() - item.getOffer().getPrice());
            }
        }

        return total;
    }

    private void saveReminderList() {

        // Nothing was loaded, so there is no baseline to diff against and nothing to write.
        if ((originalItems == null) || (items == null)) return;

        // Track items which were removed by user
        for (ReminderListItem item : originalItems) {
            // Uses equals of ReminderListItem, so an item counts as removed only if no equal item
            // remains in items.
            if (!items.contains(item)) {
                AppTrackingEvent event = reminderListRepository.buildTrackingEvent(1400, item.getOffer(), item, "removed", "Reminder list page");
                trackingRepository.dispatchTrackingEvent(event);
            }
        }

        // Try to save the shopping list
        reminderListRepository.replaceItems(items).compose(reminderListRepository.<Boolean>ioToMainTransformer()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                Timber.b("Successfully saved the shopping list.");
            }

            @Override
            public void onError(Throwable e) {
                // A failed save is only logged; the edits stay in memory and the view is not told.
                Timber.a(e, "Error saving the reminder list:");
            }
        });
    }

    /**
     * Fetches the stored items off the main thread and delivers them on the main thread. A failure
     * puts the view into its error state; loadData calls this method again.
     */
    private void loadReminderList2() {

        reminderListRepository.getItems().compose(reminderListRepository.<List<ReminderListItem>>ioToMainTransformer()).subscribe(new Subscriber<List<ReminderListItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.a(e, "mReminderListRepository::loadReminderList()");

                if (getView() != null) {
                    getView().setStateError(e);
                }
            }

            @Override
            public void onNext(List<ReminderListItem> reminderListItems) {

                // The result is copied into two separate lists so that removals from items leave
                // originalItems intact for the diff in saveReminderList. A reload resets both
                // lists, so removals made before it are neither kept nor tracked.
                originalItems = new ArrayList<>();
                originalItems.addAll(reminderListItems);
                items = new ArrayList<>();
                items.addAll(reminderListItems);

                updateView();
            }
        });
    }

    private void updateView() {

        if (getView() != null) {
            // Grouping and savings are recomputed from items on every refresh.
            getView().showReminderList(groupByAdvertiser(items), totalSavings(items), apiClient.getPicasso());
        }
    }

    /**
     * The index is a position in the flattened grouped order, group by group, rebuilt here with
     * groupByAdvertiser just as updateView does. An index outside that list throws from
     * offers.get.
     */
    public void openOffersAt(int index) {

        if (getView() == null) {
            return;
        }

        List<Offer> offers = new ArrayList<>();
        List<ReminderListGroup> groups = groupByAdvertiser(items);

        for (ReminderListGroup group : groups) {
            for (ReminderListItem item : group.getItems()) {
                offers.add(item.getOffer());
            }
        }

        // The whole list is passed as fixed seed data starting at offset 0, and the tapped offer
        // is set as the one to open first.
        OffersProvider provider = new OffersProvider(4).withSeedData(offers, 0).withDataFinal(true).withInitTargetOfferId(offers.get(index).getId());
        navigationManager.openOffersFromProvider(getView(), provider, "Reminder list page");
    }

    /**
     * Scans every item for one from this advertiser. The loop has no break, so the last matching
     * item wins. Advertisers are compared with equals, not by id. -1 means no match, and then
     * nothing opens.
     */
    public void openAdvertiserOffer(Advertiser advertiser) {

        if (getView() == null) {
            return;
        }

        int offerId = -1;
        for (ReminderListItem item : items) {
            if (item.getAdvertiser().equals(advertiser)) {
                offerId = item.getOffer().getId();
            }
        }

        if (offerId != -1) {
            navigationManager.openOfferDetailsById(getView(), offerId, "Reminder list page");
        }
    }

    /**
     * Removes the first item equal to currentItem and keeps it with its index as the only undo
     * record, replacing any earlier one. If nothing matches, nothing changes. The removal stays in
     * memory until the view is dropped.
     */
    public void removeItem(ReminderListItem currentItem) {

        int inner = -1;

        for (int moInner = 0; moInner < items.size(); ++moInner) {
            if (items.get(moInner).equals(currentItem)) {
                inner = moInner;
                break;
            }
        }

        if (inner != -1) {
            removedItem = items.get(inner);
            removedIndex = inner;
            items.remove(inner);

            updateView();
        }
    }

    @Override
    protected void onTakeView(ReminderListBase base) {
        super.onTakeView(base);

        if (getView() == null) {
            return;
        }

        // Launch source extras are optional. The launch source is set only when a source is
        // present, and title and message may be null.
        Bundle extras = getView().getIntent().getExtras();

        if (extras != null) {
            String source = extras.getString("app_launch_source", null);
            String title = extras.getString("app_launch_source_title", null);
            String message = extras.getString("app_launch_source_message", null);

            if (source != null) {
                trackingRepository.setLaunchSource(source, title, message, null, null);
            }
        }

        // A page-view event is sent on every take of the view, before the list starts loading.
        AppTrackingEvent event = new AppTrackingEvent(9300, "Reminder list page");
        trackingRepository.dispatchTrackingEvent(event);

        loadReminderList2();
    }



    public void removeItems(List<ReminderListItem> trash) {
        // Removes every equal item and discards any undo record.
        items.removeAll(trash);
        removedItem = null;
        removedIndex = -1;
        updateView();
    }

    @Override
    protected void onDropView2() {

        super.onDropView2();
        // Saving here, after super, writes all edits only when the view goes away.
        saveReminderList();
    }

    @Override
    public void loadData() {
        loadReminderList2();
    }

    // Puts the last removed item back at its former position
    public void getLoading() {

        // Reinserting works because only this one element was taken out since the record was made.
        // For [A, B, C], removing B stores index 1 and leaves [A, C]; inserting at 1 gives [A, B,
        // C] again. The record is then cleared, so a second call does nothing.
        if ((removedItem != null) && (removedIndex != -1)) {
            items.add(removedIndex, removedItem);
            removedItem = null;
            removedIndex = -1;
            updateView();
        }
    }

    /**
     * Builds plain text with one section per advertiser group, items numbered from 1 within each
     * group, then a footer with the price sum and, when positive, the saving. The text goes to the
     * share action. Unlike totalSavings, the sum and saving here ignore quantity.
     */
    public void shareReminderList() {

        if (getView() == null) {
            return;
        }

        Context ctx = getView().getContext();
        StringBuilder builder = new StringBuilder(2048);
        Double savings = 0d;
        Double babySum = 0d;

        List<ReminderListGroup> groups = groupByAdvertiser(items);
        for (ReminderListGroup group : groups) {
            // Every item line ends with a newline, so this extra one leaves a blank line between
            // groups.
            if (builder.length() != 0) {
                builder.append("\n");
            }

            builder.append(group.getGroupName());
            builder.append(":\n");

            int i = 0;
            for (ReminderListItem item : group.getItems()) {
                i++;
                builder.append(String.valueOf(i));
                builder.append(") ");
                builder.append(item.getOffer().getDisplayFullName(true));
                builder.append(" ");
                builder.append(String.format(LocalConfig.LOCALE, ctx.getString(R.string.reminder_list_share_item_price),
                        RegionLocaleHelper.formatEuro(item.getOffer().getPrice())));

                // The old price counts only when it is present and non-zero. Example: an item at
                // 2.00 with old price 3.00 and one at 5.00 with no old price give a sum of 7.00
                // and a saving of 1.00.
                if (item.getOffer().getOldPrice() != null && item.getOffer().getOldPrice() != 0) {
                    builder.append(" ");
                    builder.append(String.format(LocalConfig.LOCALE, ctx.getString(R.string.reminder_list_share_item_old_price),
                            RegionLocaleHelper.formatEuro(item.getOffer().getOldPrice())));
                    savings += item.getOffer().getOldPrice() - item.getOffer().getPrice();
                }

                builder.append("\n");
                babySum += item.getOffer().getPrice();
            }
        }

        builder.append("\n");
        builder.append(ctx.getString(R.string.reminder_list_share_footer));
        builder.append("\n");
        builder.append(String.format(LocalConfig.LOCALE, ctx.getString(R.string.reminder_list_share_footer_sum),
                RegionLocaleHelper.formatEuro(babySum)));

        // The savings text (its string starts a new line) follows the sum line and appears only when positive.
        if (savings > 0) {
            builder.append(String.format(LocalConfig.LOCALE, ctx.getString(R.string.reminder_list_share_footer_saving),
                    RegionLocaleHelper.formatEuro(savings)));
        }

        builder.append("\n");
        builder.append("\n");
        builder.append(ctx.getString(R.string.reminder_list_share_footnote_line_1));
        builder.append("\n");
        builder.append(ctx.getString(R.string.parent_host_www));

        navigationManager.shareText(ctx, ctx.getString(R.string.reminder_list_share_subject), builder.toString());
    }
}
