/*
 * Checks which thumbnail profile a leaflet page image URL picks for a given API version, and that
 * a parcel round trip keeps the template and a null version.
 */
package com.velvalix.app.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeafletPageImageURLTest {

    @Test
    public void thumbnailProfileFollowsApiVersion() {
        // The template's profile and extension placeholders are filled in. Versions 99 and null
        // both give xsmall, 100 gives xthumbnail, and the extension becomes .webp.
        assertEquals("p/xsmall.webp", thumb(new LeafletPageImageURL("p/{{profile}}{{extension}}", 99)));
        assertEquals("p/xsmall.webp", thumb(new LeafletPageImageURL("p/{{profile}}{{extension}}", null)));
        assertEquals("p/xthumbnail.webp", thumb(new LeafletPageImageURL("p/{{profile}}{{extension}}", 100)));
        // Passing true at version 100 picks xxthumbnail instead.
        assertEquals("xxthumbnail", new LeafletPageImageURL("t", 100).getRightThumbnailProfile(true));
    }

    @Test
    public void parcelKeepsTemplateAndMissingVersion() {
        Parcel parcel = Parcel.obtain();
        new LeafletPageImageURL("a/{{profile}}{{extension}}", null).writeToParcel(parcel, 0);
        // The position is reset to 0 so that createFromParcel reads from the start.
        parcel.setDataPosition(0);
        LeafletPageImageURL copy = LeafletPageImageURL.CREATOR.createFromParcel(parcel);
        assertEquals("a/xsmall.webp", thumb(copy));
        parcel.recycle();
    }

    private static String thumb(LeafletPageImageURL url) {
        return url.getUrl(url.getRightThumbnailProfile());
    }
}
