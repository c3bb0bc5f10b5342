/*
 * Checks how an offer's click link is built: an offer parsed from JSON and a consent string go
 * into urlForOfferClicked, and the rendered link must carry the offer's values in place of its
 * placeholders. An offer with no link, or with an empty one, yields null instead.
 */
package com.velvalix.app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.google.gson.Gson;
import com.velvalix.app.model.Offer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop link that opens when an offer is clicked: its placeholders filled from the offer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExternalUrlProviderTest {

    /**
     * Gson fills only the fields the JSON names, so each test gives just what the link needs.
     */
    private static Offer offer(String json) {
        return new Gson().fromJson(json, Offer.class);
    }

    @Test
    public void offerLinkCarriesOfferFieldsAndConsentString() {
        Offer offer = offer("{\"id\":1,\"leafletFlightId\":42,\"externalId\":\"X9\","
                + "\"externalUrl\":\"https://shop.test/o?f={{mg-flight-id}}&a={{MG-ADVERTISER}}"
                + "&c={{mg-categories}}&first={{mg-category-first}}&e={{mg-external-id}}&b={{mg-brand}}&tc={{mg-tc-string}}\","
                + "\"advertisers\":[{\"id\":\"7\",\"name\":\"Markt\"}],"
                + "\"categories\":[{\"id\":1,\"name\":\"Obst\"},{\"id\":2,\"name\":\"Brot\"}],"
                + "\"brand\":{\"id\":\"3\",\"name\":\"\"}}");

        // Worked through: flight 42, the first advertiser's name, the categories quoted and joined
        // with a comma and a space, the first category, external id X9 and the consent string TC1
        // each replace their placeholder.
        String url = ExternalUrlProviderKt.urlForOfferClicked(offer, "TC1").renderExternalUrl();

        // An empty brand name leaves its placeholder in place; the others are filled, case aside.
        assertEquals("https://shop.test/o?f=42&a=Markt&c='Obst', 'Brot'&first=Obst&e=X9&b={{mg-brand}}&tc=TC1", url);
    }

    @Test
    public void offerWithoutLinkHasNoUrl() {
        assertNull(ExternalUrlProviderKt.urlForOfferClicked(offer("{\"id\":1}"), ""));
        // An empty externalUrl counts as no link, the same as an absent one.
        assertNull(ExternalUrlProviderKt.urlForOfferClicked(offer("{\"id\":1,\"externalUrl\":\"\"}"), ""));
    }
}
