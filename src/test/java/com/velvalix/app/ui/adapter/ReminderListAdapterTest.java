/*
 * Builds reminder list adapters from groups of offers parsed with Gson. It checks the flattened
 * row types, how a bound offer row shows its validity and prices, and selection mode. The helpers
 * chain: item makes an offer with given validity dates, group wraps items under a name, and
 * adapter builds with the app theme set. bind then creates a holder of the position's view type
 * and binds it.
 */
package com.velvalix.app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.velvalix.app.R;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.ReminderListGroup;
import com.velvalix.app.repository.model.ReminderListItem;
import com.velvalix.app.ui.viewholder.ReminderListOfferItemHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reminder list: one header per advertiser, its offers below, and bulk selection for deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderListAdapterTest {
    private static LocalBackend backend;

    // LocalConfig (read when the validity is formatted) holds the API settings: point them at this machine.
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static ReminderListItem item(String from, String to) {
        // Dates parse as yyyy-MM-dd and the image URL template points at the local backend; every
        // item gets id 1, price 1.99 and the same brand.
        Offer offer = new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(
                "{\"id\":1,\"price\":1.99,\"product\":{\"name\":\"Milk\"},\"brand\":{\"id\":\"2\",\"name\":\"Farm\"},"
                        + "\"frontImageURL\":{\"urlTemplate\":\"" + backend.url() + "/img/{{profile}}{{extension}}\"},"
                        + "\"validityDates\":[{\"from\":\"" + from + "\",\"to\":\"" + to + "\"}]}", Offer.class);
        return new ReminderListItem(offer);
    }

    /**
     * Relies on getItems returning a list that accepts addAll.
     */
    private static ReminderListGroup group(String name, ReminderListItem... items) {
        ReminderListGroup group = new ReminderListGroup();
        group.setGroupName(name);
        group.getItems().addAll(Arrays.asList(items));
        return group;
    }

    private static ReminderListOfferItemHolder bind(ReminderListAdapter adapter, int position) {
        Context context = RuntimeEnvironment.getApplication();
        // The position's own view type picks the holder; the cast on return fails if the position
        // is a header.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (ReminderListOfferItemHolder) holder;
    }

    private static ReminderListAdapter adapter(List<ReminderListGroup> groups) {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        return new ReminderListAdapter(context, new Picasso.Builder(context).build(), groups);
    }

    @Test
    public void groupsBecomeHeaderAndOfferRowsWithTheirValidity() {
        ReminderListAdapter adapter = adapter(Arrays.asList(
                group("Market", item("2020-01-01", "2020-01-07")),
                group("Bakery", item("2020-01-01", "2999-12-31"), item("2020-01-01", "2999-12-31"))));

        // Two groups with one and two offers each add a header plus their offers: 1 + 1 + 1 + 2 =
        // 5 rows.
        assertEquals(5, adapter.getItemCount());
        int[] types = new int[5];
        for (int i = 0; i < 5; i++) types[i] = adapter.getItemViewType(i);
        // Type 2 marks a header and type 3 an offer row, in group order.
        assertEquals("[2, 3, 2, 3, 3]", Arrays.toString(types));

        // Position 1 is the first group's offer, whose validity ended on 2020-01-07, so it reads
        // Expired; outside selection mode its bulk delete view is gone.
        ReminderListOfferItemHolder expired = bind(adapter, 1);
        assertEquals("Expired", expired.mValidity.getText().toString());
        assertEquals(View.INVISIBLE, expired.mOriginalPrice.getVisibility());
        assertEquals(View.GONE, expired.mBulkDelete.getVisibility());

        ReminderListOfferItemHolder valid = bind(adapter, 3);
        // A validity ending in 2999 is still current; both dates show as dd.MM.yyyy joined by an
        // en dash.
        assertEquals("01.01.2020 \u2013 31.12.2999", valid.mValidity.getText().toString());
        // The decimal separator depends on the locale, so either a comma or a point is accepted
        // for 1.99.
        assertTrue(valid.mNewPrice.getText().toString().contains("1,99") || valid.mNewPrice.getText().toString().contains("1.99"));
    }

    @Test
    public void tappingARowInSelectionModeSelectsItForDeleting() {
        ReminderListItem milk = item("2020-01-01", "2999-12-31");
        ReminderListAdapter adapter = adapter(Arrays.asList(group("Market", milk)));
        List<List<ReminderListItem>> selections = new ArrayList<>();
        // Each callback records a copy of the selection at that moment, so later changes cannot
        // alter earlier entries.
        adapter.setSelectionClickListener(selected -> selections.add(new ArrayList<>(selected)));
        adapter.setSelectionMode(true);

        ReminderListOfferItemHolder row = bind(adapter, 1);
        // The first click selects the offer, so the first record holds just that item; the second
        // click deselects it, leaving the second record empty.
        row.itemView.performClick();
        assertEquals(Arrays.asList(Arrays.asList(milk)), selections);

        row.itemView.performClick();
        assertEquals(0, selections.get(1).size());
    }
}
