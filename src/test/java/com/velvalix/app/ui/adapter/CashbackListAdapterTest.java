/*
 * Parses five cashback campaigns from JSON with Gson, builds the list adapter with a plain Picasso
 * instance and checks how many rows remain. For each remaining row it creates a holder on a
 * throwaway FrameLayout parent, binds it and compares the title and amount texts. Expected amounts
 * mix fixed strings with the app's own euro formatter.
 */
package com.velvalix.app.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.velvalix.app.R;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.Cashback;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cashback list: only campaigns with images and a money or percent value, each amount in its form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CashbackListAdapterTest {
    private static LocalBackend backend;

    // LocalConfig (its locale formats the amounts) holds the API settings: point them at this machine.
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void listsPaidCampaignsWithImagesAndFormatsTheirAmounts() {
        List<Cashback> cashbacks = new Gson().fromJson("["
                + "{\"type\":\"absolute\",\"cashbackValue\":5.0,\"name\":\"Milk\",\"images\":{\"count\":1}},"
                + "{\"type\":\"freebie\",\"cashbackValue\":0,\"name\":\"Gift\",\"images\":{\"count\":1}},"
                + "{\"type\":\"PERCENT\",\"cashbackValue\":10.0,\"name\":\"Tea\",\"images\":{\"count\":2}},"
                + "{\"type\":\"absolute\",\"cashbackValue\":1.0,\"name\":\"No image\",\"images\":{\"count\":0}},"
                + "{\"type\":\"absolute\",\"cashbackValue\":2.5,\"name\":\"Bread\",\"images\":{\"count\":1}}]",
                new TypeToken<List<Cashback>>() { }.getType());
        Context context = RuntimeEnvironment.getApplication();
        // The app theme is set on the application context before any row is inflated, so themed
        // attributes in the row layout resolve.
        context.setTheme(R.style.AppTheme);
        CashbackListAdapter adapter = new CashbackListAdapter(new Picasso.Builder(context).build(), cashbacks);

        // Of five entries, the freebie with value 0 and the campaign with image count 0 drop out,
        // leaving the other three in their original order.
        assertEquals(3, adapter.getItemCount());
        // 5.0 is expected as a whole number after the euro sign and the upper-case PERCENT value
        // 10.0 as 10%, while 2.5 is compared against formatEuro, so its separator follows the
        // configured locale.
        String[] amounts = {"\u20ac 5", "10%", RegionLocaleHelper.formatEuro(2.5)};
        String[] titles = {"Milk", "Tea", "Bread"};
        for (int i = 0; i < 3; i++) {
            // View type 0 for every row; each holder is new, so nothing carries over between
            // binds.
            CashbackListAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(titles[i], holder.title.getText().toString());
            assertEquals(amounts[i], holder.amount.getText().toString());
        }
    }
}
