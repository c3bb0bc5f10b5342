/*
 * Test screen with a toolbar and four buttons. Each button asks ExperimentalPresenter to schedule
 * a different set of jobs. createView inflates and binds the layout before configuring the screen.
 * The click methods are reached through the @OnClick bindings made by ButterKnife.bind.
 */
package com.velvalix.app.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvalix.android.R;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.ExperimentalPresenter;
import com.velvalix.app.ui.base.NucleusBaseAppCompatActivity;
import com.velvalix.app.ui.helper.ActionBarHelper;

@RequiresPresenter(ExperimentalPresenter.class)
public class ExperimentalActivity extends NucleusBaseAppCompatActivity<ExperimentalPresenter> {

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is true, so inflate returns viewGroup itself rather than the layout's own
        // root. ButterKnife.bind therefore searches the whole container.
        View rootView = layoutInflater.inflate(R.layout.activity_experimental, viewGroup, true);
        ButterKnife.bind(this, rootView);

        // Phones are locked to portrait; tablets keep their default orientation.
        if (!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //*****************************************************************************//
        //* SET UP TOOLBAR *
        //*****************************************************************************//
        ActionBarHelper.setupToolbar(this, R.id.toolbar_main, "Experimental", true);

        return rootView;
    }

    /**
     * Taps on the reminder list job view call scheduleShortJobs. The other three handlers call
     * schedulePeriodicJobs, scheduleAdvertiserJobs and scheduleTestJob in the same way.
     */
    @OnClick(R.id.reminder_list_check_and_notify_job_start)
    public void onReminderListCheckAndNotifyJobStartClick() {
        getPresenter().scheduleShortJobs();
    }

    @OnClick(R.id.favorite_new_leaflet_check_job_start)
    public void onFavoriteNewLeafletCheckJobStartClick() {
        getPresenter().schedulePeriodicJobs();
    }

    @OnClick(R.id.favorite_new_leaflet_notify_job_start)
    public void onFavoriteNewLeafletNotifyJobStartClick() {
        getPresenter().scheduleAdvertiserJobs();
    }

    @OnClick(R.id.geo_campaign_prep_start)
    public void onGeoCampignPrepStart() {
        getPresenter().scheduleTestJob();
    }
}
