package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.model.manip.ReminderListGroup;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The reminder list screen as its presenter sees it: the grouped reminders with the total savings,
 * and the intent that opened the screen.
 */
public interface ReminderListBase extends LCEViewControllerBase {
    void showReminderList(List<ReminderListGroup> groups, double savings, Picasso picasso);

    Intent getIntent();
}
