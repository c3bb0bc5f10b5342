/*
 * Holds one child element of a leaflet page (an id string, a page index, coordinates and a
 * scannable flag) and can be passed between Android components as a Parcelable. The id is read as
 * slash-separated parts. getType returns the first part, getPlainId parses the second part as an
 * int, and the isType checks compare the first part with the type names without regard to case.
 * writeToParcel and Creator.createFromParcel must handle the four fields in the same order.
 */
package com.velvalix.app.model;


import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import l4.D4_2;

import com.google.gson.annotations.Expose;

public final class LeafletChild implements Parcelable {
    /**
     * Values for the first part of the id. The isType methods compare against their own string
     * literals, not these constants, so changing a constant does not change those checks.
     */
    public static final String LEAFLET_CHILD_TYPE_ACTION_AREA = "actionregion";
    public static final String LEAFLET_CHILD_TYPE_CAMPAIGN = "campaigns";
    public static final String LEAFLET_CHILD_TYPE_LINKIFY = "linkoffers";
    public static final String LEAFLET_CHILD_TYPE_OFFER = "offers";
    public static final Companion Companion = new Companion(null);

    /**
     * Rebuilds instances from a Parcel by reading fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<LeafletChild> CREATOR = new LeafletChild.Creator();

    @Expose private String id;
    @Expose private int pageIndex;
    @Expose private LeafletCoordinates coordinates;
    @Expose private boolean scannable;

    /**
     * Rejects a null id or null coordinates with an exception; pageIndex and scannable take any
     * value.
     */
    public LeafletChild(String id, int pageIndex, LeafletCoordinates coordinates, boolean scannable) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        this.id = id;
        this.pageIndex = pageIndex;
        this.coordinates = coordinates;
        this.scannable = scannable;
    }

    // Kotlin default-arguments constructor: each set bit in the mask takes the default value
    public LeafletChild(String id, int pageIndex, LeafletCoordinates coordinates, boolean scannable, int defaultsMask,
            DefaultConstructorMarker defaultsMarker) {
        // Bits 1, 2, 4 and 8 select defaults for id (""), pageIndex (-1), coordinates (a default
        // LeafletCoordinates) and scannable (true).
        this((defaultsMask & 1) != 0 ? "" : id, (defaultsMask & 2) != 0 ? -1 : pageIndex,
                (defaultsMask & 4) != 0 ? new LeafletCoordinates(null, null, null, null, 15, null) : coordinates,
                (defaultsMask & 8) != 0 ? true : scannable);
    }

    public LeafletChild() {
        // Mask 15 sets all four bits, so the null, 0 and false passed here are ignored and every
        // field takes its default.
        this(null, 0, null, false, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final LeafletCoordinates getCoordinates() {
        return this.coordinates;
    }

    public final String getId() {
        return this.id;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    /**
     * Returns the second slash-separated part of the id as an int, for example "offers/123" gives
     * 123. A non-numeric second part throws NumberFormatException, and an id without a non-empty
     * second part throws ArrayIndexOutOfBoundsException; for instance "offers/" splits to
     * ["offers", ""], trims to ["offers"] and has no index 1.
     */
    public final int getPlainId() {
        CharSequence input = this.id;
        Pattern pattern = Pattern.compile("/");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Intrinsics.checkNotNullParameter(input, "input");
        // Limit 0 places no cap on the number of parts.
        StringsKt.requireNonNegativeLimit(0);
        // Split the id on "/" and drop trailing empty parts
        Matcher matcher = pattern.matcher(input);
        List parts;
        if (!matcher.find()) {
            parts = D4_2.b(input.toString());
        } else {
            ArrayList<String> matches = new ArrayList<>(10);
            int start = 0;
            do {
                matches.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // Adds the text after the last slash, even when empty, so "a/b/" yields ["a", "b", ""]
            // before trimming.
            matches.add(input.subSequence(start, input.length()).toString());
            parts = matches;
        }
        List trimmedParts;
        if (!parts.isEmpty()) {
            // Walks backward to the last non-empty part; take keeps parts up to and including it,
            // which drops only trailing empty strings.
            ListIterator iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (((String) iterator.previous()).length() != 0) {
                    trimmedParts = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                    Number number = Integer.valueOf(((String[]) ((Collection) trimmedParts).toArray(new String[0]))[1]);
                    Intrinsics.checkNotNullExpressionValue(number, "valueOf(...)");
                    return number.intValue();
                }
            }
        }
        // Reached when every part is empty, as with id "/", which splits to ["", ""]. Indexing the
        // empty array then throws ArrayIndexOutOfBoundsException.
        trimmedParts = EmptyList.INSTANCE;
        Number number = Integer.valueOf(((String[]) ((Collection) trimmedParts).toArray(new String[0]))[1]);
        Intrinsics.checkNotNullExpressionValue(number, "valueOf(...)");
        return number.intValue();
    }

    public final boolean getScannable() {
        return this.scannable;
    }

    /**
     * Returns the first slash-separated part of the id, for example "campaigns/42" gives
     * "campaigns". It uses the same split and trailing trim as getPlainId, so an id whose parts
     * are all empty throws ArrayIndexOutOfBoundsException.
     */
    public final String getType() {
        CharSequence input = this.id;
        Pattern pattern = Pattern.compile("/");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Intrinsics.checkNotNullParameter(input, "input");
        StringsKt.requireNonNegativeLimit(0);
        // Split the id on "/" and drop trailing empty parts
        Matcher matcher = pattern.matcher(input);
        List parts;
        if (!matcher.find()) {
            parts = D4_2.b(input.toString());
        } else {
            ArrayList<String> matches = new ArrayList<>(10);
            int start = 0;
            do {
                matches.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            matches.add(input.subSequence(start, input.length()).toString());
            parts = matches;
        }
        List trimmedParts;
        if (!parts.isEmpty()) {
            ListIterator iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (((String) iterator.previous()).length() != 0) {
                    trimmedParts = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                    return ((String[]) ((Collection) trimmedParts).toArray(new String[0]))[0];
                }
            }
        }
        trimmedParts = EmptyList.INSTANCE;
        return ((String[]) ((Collection) trimmedParts).toArray(new String[0]))[0];
    }

    /**
     * Matches the type case-insensitively and turns any exception from getType into false.
     */
    public final boolean isTypeActionArea() {
        try {
            return StringsKt.equals(getType(), "actionregion", true);
        } catch(Exception exception) {
            return false;
        }
    }

    public final boolean isTypeCampaign() {
        try {
            return StringsKt.equals(getType(), "campaigns", true);
        } catch(Exception exception) {
            return false;
        }
    }

    public final boolean isTypeLinkify() {
        try {
            return StringsKt.equals(getType(), "linkoffers", true);
        } catch(Exception exception) {
            return false;
        }
    }

    public final boolean isTypeOffer() {
        try {
            return StringsKt.equals(getType(), "offers", true);
        } catch(Exception exception) {
            return false;
        }
    }

    public final void setCoordinates(LeafletCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "<set-?>");
        this.coordinates = coordinates;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setScannable(boolean scannable) {
        this.scannable = scannable;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Coordinates are written inline through their own writeToParcel, with no class name, so
        // the Creator reads them back directly through LeafletCoordinates.CREATOR.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeInt(this.pageIndex);
        this.coordinates.writeToParcel(out, flags);
        // The flag is stored as int 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(this.scannable ? 1 : 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<LeafletChild> {
        @Override
        public final LeafletChild createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order: id,
            // pageIndex, coordinates, scannable.
            return new LeafletChild(
                in.readString(),
                in.readInt(),
                LeafletCoordinates.CREATOR.createFromParcel(in),
                in.readInt() != 0
            );
        }

        @Override
        public final LeafletChild[] newArray(int size) {
            return new LeafletChild[size];
        }
    }
}
