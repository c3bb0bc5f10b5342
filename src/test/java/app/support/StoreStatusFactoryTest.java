/*
 * Builds stores in memory and checks the status StoreStatusFactory gives each case: closing within
 * 30 minutes, open with the close further off, opening soon, and closed with no times. It then
 * adds a public holiday to the closed store, and finally an on-call duty that makes the same store
 * count as open.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.Gson;
import com.velvalix.app.model.PublicHoliday;
import com.velvalix.app.model.Store;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

import ui.StoreType;

/** The open/closed status that the store screens show: the 30-minute windows and the overrides. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreStatusFactoryTest {
    private static LocalBackend backend;

    // LocalConfig (read when dates are formatted) holds the API settings: point them at this machine.
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Parses the Store from JSON with only id 1 set, then sets the open flag and the open and
     * close times; any of the three may be null.
     */
    private static Store store(Boolean open, Date open_, Date close) {
        Store store = new Gson().fromJson("{\"id\":1}", Store.class);
        store.setOpen(open);
        store.setOpenDateTime(open_);
        store.setCloseDateTime(close);
        return store;
    }

    /**
     * The extra 20 seconds keep each time past the whole minute count given, so the milliseconds
     * the test takes cannot bring 20 minutes below 20.
     */
    private static Date inMinutes(int minutes) {
        return new Date(System.currentTimeMillis() + minutes * 60_000L + 20_000L);
    }

    @Test
    public void windowsAndOverrides() {
        Context context = RuntimeEnvironment.getApplication();

        lf.m_2<?, ?, ?> closesSoon = StoreStatusFactory.createStoreStatus(context, store(true, null, inMinutes(20)));
        assertEquals(StoreType.CLOSES_SOON, closesSoon.a);
        // The third value must be a non-empty String for a store that closes soon, and null for a
        // closed store with no time, as checked below.
        assertTrue(((String) closesSoon.c).length() > 0);
        assertEquals(StoreType.OPEN, StoreStatusFactory.createStoreStatus(context, store(true, null, inMinutes(45))).a);

        Store opensSoon = store(false, inMinutes(10), null);
        assertEquals(StoreType.OPENS_SOON, StoreStatusFactory.createStoreStatus(context, opensSoon).a);

        Store closedNoTime = store(false, null, null);
        lf.m_2<?, ?, ?> closed = StoreStatusFactory.createStoreStatus(context, closedNoTime);
        assertEquals(StoreType.CLOSED, closed.a);
        assertNull(closed.c);

        closedNoTime.setPublicHoliday(new Gson().fromJson("{}", PublicHoliday.class));
        lf.m_2<?, ?, ?> holiday = StoreStatusFactory.createStoreStatus(context, closedNoTime);
        assertEquals(StoreType.PUBLIC_HOLIDAY, holiday.a);
        // The public holiday changes the first value but leaves the second exactly as it was for
        // the plain closed store.
        assertEquals(closed.b, holiday.b);

        // An on-call duty ten hours off turns the same closed holiday store into OPEN.
        closedNoTime.setOncallDutyUntilDate(inMinutes(600));
        assertEquals(StoreType.OPEN, StoreStatusFactory.createStoreStatus(context, closedNoTime).a);
    }
}
