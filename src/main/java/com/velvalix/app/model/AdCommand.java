/*
 * Gson model of an ad tap's action, with only @Expose fields set, that can also travel through a
 * Parcel. writeToParcel and CREATOR.createFromParcel must list the ten fields in the same order,
 * because the Parcel carries no field names. The six Integer ids use writeValue and readValue, so
 * a null id survives the round trip. isTypeValid is the only check on type and does not look at
 * the id, terms or url fields.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * What tapping an ad does: type names the target (leaflet, flight, offer, cashback, search, link)
 * and the matching id, terms or url field says which one.
 */
public class AdCommand implements Parcelable {
    @Expose private String type;
    @Expose private String linkType;
    @Expose private String url;
    @Expose private String terms;
    @Expose private Integer leafletId;
    @Expose private Integer leafletFlightId;
    @Expose private Integer flightId;
    @Expose private Integer pageIndex;
    @Expose private Integer offerId;
    @Expose private Integer cashbackId;

    public String getType() {
        return type;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getUrl() {
        return url;
    }

    public String getTerms() {
        return terms;
    }

    public Integer getLeafletId() {
        return leafletId;
    }

    public Integer getLeafletFlightId() {
        return leafletFlightId;
    }

    public Integer getFlightId() {
        return flightId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public Integer getCashbackId() {
        return cashbackId;
    }

    /** Whether the type is one that the navigation can open (the case of the letters aside). */
    public boolean isTypeValid() {
        if (type == null) {
            return false;
        }
        // Compared without regard to case, so "Leaflet" or "CASHBACK" pass; any value not in this
        // array fails.
        for (String known : new String[]{"leaflet", "leafletFlight", "offer", "link", "search", "cashbackFeed", "cashback"}) {
            if (known.equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Wire layout: four strings, then six Integers; writeValue tags each value with its type,
        // which is what lets null be written and read back.
        out.writeString(type);
        out.writeString(linkType);
        out.writeString(url);
        out.writeString(terms);
        out.writeValue(leafletId);
        out.writeValue(leafletFlightId);
        out.writeValue(flightId);
        out.writeValue(pageIndex);
        out.writeValue(offerId);
        out.writeValue(cashbackId);
    }

    public static final Parcelable.Creator<AdCommand> CREATOR = new Parcelable.Creator<AdCommand>() {
        @Override
        public AdCommand createFromParcel(Parcel in) {
            AdCommand command = new AdCommand();
            // One loader is reused for all six readValue calls below.
            ClassLoader loader = Integer.class.getClassLoader();
            // Reads follow writeToParcel exactly; swapping two lines here would shift every later
            // field into the wrong member.
            command.type = in.readString();
            command.linkType = in.readString();
            command.url = in.readString();
            command.terms = in.readString();
            // readValue gives null for a written null; a value of another type would make this
            // cast throw ClassCastException.
            command.leafletId = (Integer) in.readValue(loader);
            command.leafletFlightId = (Integer) in.readValue(loader);
            command.flightId = (Integer) in.readValue(loader);
            command.pageIndex = (Integer) in.readValue(loader);
            command.offerId = (Integer) in.readValue(loader);
            command.cashbackId = (Integer) in.readValue(loader);
            return command;
        }

        @Override
        public AdCommand[] newArray(int size) {
            return new AdCommand[size];
        }
    };
}
