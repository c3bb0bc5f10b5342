/*
 * Describes an interstitial message: texts, colors, an action URL, optional external trackings and
 * an optional image template. Fields marked @Expose map to JSON through Gson, while
 * messageImageURL has no annotation and so is left out whenever Gson skips unannotated fields. The
 * class is also Parcelable, and Creator.createFromParcel must read fields in exactly the order
 * writeToParcel writes them: the id, eight strings, the trackings block, then the image block.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialMessage implements Parcelable {
    public static final Parcelable.Creator<InterstitialMessage> CREATOR = new Creator();

    @Expose
    private String actionUrl;

    @Expose
    private String backgroundColor;

    @Expose
    private String body;

    @Expose
    private String buttonBackgroundColor;

    @Expose
    private String buttonText;

    @Expose
    private String buttonTextColor;

    @Expose
    private List<ExternalTracking> externalTrackings;

    @Expose
    private int id;
    private InterstitialMessageImageURL messageImageURL;

    @Expose
    private String textColor;

    @Expose
    private String title;

    public static final class Creator implements Parcelable.Creator<InterstitialMessage> {
        @Override
        public final InterstitialMessage createFromParcel(Parcel parcel) {
            // Stays null when the presence flag is 0, so a null list and an empty list remain
            // distinct across a round trip.
            ArrayList<ExternalTracking> trackings;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            // The eight strings come in writeToParcel's order: title, body, buttonText, actionUrl,
            // backgroundColor, textColor, buttonBackgroundColor, buttonTextColor. Swapping two of
            // them here silently swaps their values.
            String title = parcel.readString();
            String body = parcel.readString();
            String buttonText = parcel.readString();
            String actionUrl = parcel.readString();
            String backgroundColor = parcel.readString();
            String textColor = parcel.readString();
            String buttonBackgroundColor = parcel.readString();
            String buttonTextColor = parcel.readString();
            if (parcel.readInt() == 0) {
                trackings = null;
            } else {
                // A nonzero flag is followed by a count and that many ExternalTracking records. A
                // count of 0 yields an empty list, and a negative count makes the ArrayList
                // constructor throw.
                int size = parcel.readInt();
                trackings = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    trackings.add(ExternalTracking.CREATOR.createFromParcel(parcel));
                }
            }
            // The image presence flag is read inside the last argument, after all trackings have
            // been consumed. Java evaluates arguments left to right and the earlier ones are
            // already locals, so this read lands at the right position.
            return new InterstitialMessage(id, title, body, buttonText, actionUrl, backgroundColor, textColor, buttonBackgroundColor, buttonTextColor, trackings, parcel.readInt() != 0 ? InterstitialMessageImageURL.CREATOR.createFromParcel(parcel) : null);
        }

        @Override // android.os.Parcelable.Creator
        public final InterstitialMessage[] newArray(int size) {
            return new InterstitialMessage[size];
        }
    }

    /**
     * All fields are stored as given, with no null checks; the list is kept by reference.
     */
    public InterstitialMessage(int id, String title, String body, String buttonText, String actionUrl, String backgroundColor, String textColor, String buttonBackgroundColor, String buttonTextColor, List<ExternalTracking> externalTrackings, InterstitialMessageImageURL messageImageURL) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.buttonText = buttonText;
        this.actionUrl = actionUrl;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonTextColor = buttonTextColor;
        this.externalTrackings = externalTrackings;
        this.messageImageURL = messageImageURL;
    }

    public final String getActionUrl() {
        return this.actionUrl;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getButtonBackgroundColor() {
        return this.buttonBackgroundColor;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getButtonTextColor() {
        return this.buttonTextColor;
    }

    public final List<ExternalTracking> getExternalTrackings() {
        return this.externalTrackings;
    }

    public final int getId() {
        return this.id;
    }

    public final InterstitialMessageImageURL getMessageImageURL() {
        return this.messageImageURL;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public final void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public final void setExternalTrackings(List<ExternalTracking> externalTrackings) {
        this.externalTrackings = externalTrackings;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMessageImageURL(InterstitialMessageImageURL messageImageURL) {
        this.messageImageURL = messageImageURL;
    }

    public final void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.title);
        out.writeString(this.body);
        out.writeString(this.buttonText);
        out.writeString(this.actionUrl);
        out.writeString(this.backgroundColor);
        out.writeString(this.textColor);
        out.writeString(this.buttonBackgroundColor);
        out.writeString(this.buttonTextColor);
        List<ExternalTracking> trackings = this.externalTrackings;
        // Writes 0 as the absent flag for a null list, and createFromParcel then returns null
        // trackings.
        if (trackings == null) {
            out.writeInt(0);
        } else {
            // For a non-null list, o0.k is given the parcel, 1 and the list, and it returns the
            // iterator used to write each element. The reader expects a nonzero flag and a count
            // ahead of the elements, so this write must keep that layout.
            Iterator iterator = o0.k(out, 1, trackings);
            while (iterator.hasNext()) {
                ((ExternalTracking) iterator.next()).writeToParcel(out, flags);
            }
        }
        InterstitialMessageImageURL imageURL = this.messageImageURL;
        // The image block follows the same scheme: flag 0 for null, or flag 1 followed by the
        // image's own parcel data, matching the last read in createFromParcel.
        if (imageURL == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            imageURL.writeToParcel(out, flags);
        }
    }
}
