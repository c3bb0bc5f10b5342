package com.velvalix.app.model.manip;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.ReminderListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminder list items of one advertiser, shown under a header with the group's name.
 */
public class ReminderListGroup {
    private String groupName;
    private Advertiser advertiser;
    private final List<ReminderListItem> items = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Advertiser getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(Advertiser advertiser) {
        this.advertiser = advertiser;
    }

    /** The group's items; callers add to this list directly. */
    public List<ReminderListItem> getItems() {
        return items;
    }
}
