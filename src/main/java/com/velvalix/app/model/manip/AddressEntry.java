package com.velvalix.app.model.manip;

import android.location.Address;

/**
 * A geocoder match offered in the address search list; the list shows its text.
 */
public class AddressEntry {
    private final Address address;

    public AddressEntry(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }

    /** The address lines joined by ", ", as the list's rows show them. */
    @Override
    public String toString() {
        if (address == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        return text.toString();
    }
}
