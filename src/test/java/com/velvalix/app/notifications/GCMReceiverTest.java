/*
 * Drives GCMReceiver with hand-built intents and checks the effects. Registration intents store or
 * clear the push id in GlobalPrefsRepository, and receive intents post a notification only when
 * they carry a message. Each call uses a fresh receiver and a fresh repository, so the results
 * come from stored state, not from objects kept in memory.
 */
package com.velvalix.app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.velvalix.app.repository.GlobalPrefsRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GCMReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registrationStoresTheIdAndUnregistrationClearsIt() {
        new GCMReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .putExtra("registration_id", "reg-1"));
        // A new repository reads what the receiver stored.
        assertEquals("reg-1", new GlobalPrefsRepository(app).getPushRegistrationId());

        // An unregistered extra, sent without a registration id, clears the stored id.
        new GCMReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .putExtra("unregistered", "yes"));
        assertNull(new GlobalPrefsRepository(app).getPushRegistrationId());
    }

    @Test
    public void pushWithMessageShowsNotificationAndSilentPushDoesNot() {
        // Push notifications are switched on first, and the channel is registered before any push
        // arrives, since newer Android releases do not show a notification posted to a channel
        // that does not exist.
        new GlobalPrefsRepository(app).setPushNotificationsEnabled(true);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("com.velvalix.android.4.promo", "Promo", NotificationManager.IMPORTANCE_DEFAULT));
        ShadowNotificationManager shadow = shadowOf(nm);

        // A receive intent with no extras posts nothing.
        new GCMReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.RECEIVE"));
        assertEquals(0, shadow.size());

        new GCMReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("mp_title", "Deals").putExtra("mp_message", "New leaflet").putExtra("mp_cta", "velvalix://offers"));
        Notification n = shadow.getNotification(0);
        assertEquals("Deals", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New leaflet", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's content intent carries the mp_cta link as its data and names its
        // launch source.
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("velvalix://offers", opened.getDataString());
        assertEquals("Push notification with deep link", opened.getStringExtra("app_launch_source"));
    }
}
