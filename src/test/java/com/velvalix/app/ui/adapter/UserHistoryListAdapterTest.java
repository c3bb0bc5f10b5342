/*
 * Builds history adapters over cashback tickets that differ only in state, rejection reason and
 * modified date. It binds single rows and compares their texts against the app's string resources.
 * The row helper makes a new adapter and holder on each call, so rows never share state. The
 * second test instead binds one holder twice, checking that the first ticket's text does not
 * remain after rebinding.
 */
package com.velvalix.app.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import android.support.v7.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import com.squareup.picasso.Picasso;
import com.velvalix.app.R;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.CashbackImageURL;
import com.velvalix.app.model.UserHistoryItem;
import com.velvalix.app.model.UserHistoryItemCashback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cashback history list: each ticket's row tells its state, amount and rejection reason. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserHistoryListAdapterTest {
    private static LocalBackend backend;

    // LocalConfig (read when images and dates are formatted) holds the API settings: point them at this machine.
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static UserHistoryItemCashback ticket(String state, String rejectReason, Date modified) {
        // Each ticket has the same title, value 1.5 and image template on the local backend; only
        // state, reason and modified date change between calls.
        return new UserHistoryItemCashback(5, "Yoghurt", 9, state, 1.5, rejectReason, null, new Date(1796119200000L),
                modified, new CashbackImageURL(backend.url() + "img/{{profile}}{{extension}}"), null);
    }

    private static UserHistoryListAdapter.UserHistoryItemCashbackHolder row(List<UserHistoryItem> items, int position) {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set before inflation so the row's themed attributes resolve.
        context.setTheme(R.style.AppTheme);
        UserHistoryListAdapter adapter = new UserHistoryListAdapter(new Picasso.Builder(context).build(), items);
        // The holder type follows the position, and the cast assumes a cashback ticket row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (UserHistoryListAdapter.UserHistoryItemCashbackHolder) holder;
    }

    @Test
    public void ticketRowsShowStateAmountAndReason() {
        Context context = RuntimeEnvironment.getApplication();
        List<UserHistoryItem> items = new ArrayList<>();
        items.add(ticket("accepted", null, new Date(1796205600000L)));
        items.add(ticket("rejected", "receiptBlurry", new Date(1796205600000L)));
        items.add(ticket("created", null, null));

        UserHistoryListAdapter.UserHistoryItemCashbackHolder accepted = row(items, 0);
        assertEquals("Yoghurt", accepted.titleText.getText().toString());
        // An accepted ticket shows the accepted status string and the accepted message filled with
        // 1.5 formatted by formatEuro's two-argument form.
        assertEquals(context.getString(R.string.user_history_ticket_cashback_stat_accepted), accepted.statusValueText.getText().toString());
        assertEquals(String.format(context.getString(R.string.user_history_ticket_cashback_mess_accepted), RegionLocaleHelper.formatEuro(1.5, true)),
                accepted.frContentText.getText().toString());

        UserHistoryListAdapter.UserHistoryItemCashbackHolder rejected = row(items, 1);
        assertEquals(context.getString(R.string.user_history_ticket_cashback_stat_rejected), rejected.statusValueText.getText().toString());
        // The reason key receiptBlurry selects its own message resource.
        assertEquals(context.getString(R.string.user_history_ticket_cashback_mess_rejected_receipt_blurry), rejected.frContentText.getText().toString());

        // Without a modified date the first row stays hidden.
        assertEquals(View.GONE, row(items, 2).firstRowContainer.getVisibility());
    }

    @Test
    public void aRowReusedForAPendingTicketShowsNoEarlierReason() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        List<UserHistoryItem> items = new ArrayList<>();
        items.add(ticket("rejected", "receiptBlurry", new Date(1796205600000L)));
        items.add(ticket("created", null, new Date(1796205600000L)));

        UserHistoryListAdapter adapter = new UserHistoryListAdapter(new Picasso.Builder(context).build(), items);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // The same row, scrolled on to the pending ticket.
        adapter.bindViewHolder(holder, 1);

        // Empty text shows that binding the created ticket clears the message field instead of
        // keeping the rejected ticket's reason.
        assertEquals("", ((UserHistoryListAdapter.UserHistoryItemCashbackHolder) holder).frContentText.getText().toString());
    }
}
