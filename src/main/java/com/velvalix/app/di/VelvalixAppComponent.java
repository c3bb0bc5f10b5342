/*
 * Declares what the app's dependency graph exposes: the members inherited from BaseAppComponent,
 * the context, and a set of members-injection methods. Each inject overload fills the injected
 * fields and methods of an object that was built outside Dagger. The caller must make that call
 * before using those members. Overloads are chosen by the argument's static type, so passing a
 * subclass injects only the members of the declared type.
 */
package com.velvalix.app.di;

import android.content.Context;

import com.velvalix.app.di.base.BaseAppComponent;

/**
 * The app's component; DaggerVelvalixAppComponent implements it from VelvalixAppModule.
 */
public interface VelvalixAppComponent extends BaseAppComponent {
    /**
     * The application context from VelvalixAppModule.
     */
    Context context();

    /** The older NavigationManager, used by the presenters in com.velvalix.app.presenter. */
    void inject(com.velvalix.app.NavigationManager navigationManager);

    /**
     * Presenters listed here receive their dependencies only when this call is made on them. Until
     * then, their injected fields stay unset.
     */
    void inject(com.velvalix.app.presenter.SettingsMainPresenter settingsMainPresenter);

    void inject(com.velvalix.app.presenter.ExperimentalPresenter experimentalPresenter);

    void inject(com.velvalix.app.presenter.ReminderListPresenter reminderListPresenter);

    void inject(com.velvalix.app.presenter.FavoritesOverviewPresenter favoritesOverviewPresenter);

    void inject(com.velvalix.app.presenter.CashbackListPresenter cashbackListPresenter);

    void inject(com.velvalix.app.presenter.CashbackReceiptPresenter cashbackReceiptPresenter);

    void inject(com.velvalix.app.presenter.FeedbackGenericPresenter feedbackGenericPresenter);

    void inject(com.velvalix.app.presenter.FeedbackMissingAdvertiserPresenter feedbackMissingAdvertiserPresenter);

    void inject(com.velvalix.app.presenter.FeedbackAddAdvertiserPresenter feedbackAddAdvertiserPresenter);

    /** The older repositories, which inject themselves when made. */
    void inject(com.velvalix.app.repository.ReminderListRepository reminderListRepository);

    void inject(com.velvalix.app.repository.FavoritesRepository favoritesRepository);

    void inject(com.velvalix.app.repository.GeoCampaignRepository geoCampaignRepository);

    void inject(com.velvalix.app.repository.LocationRepository locationRepository);

    /** The jobs that MgJobCreator makes and the geofence service. */
    void inject(com.velvalix.app.schedule.job.FavoriteNewLeafletCheckJob favoriteNewLeafletCheckJob);

    void inject(com.velvalix.app.schedule.job.FavoriteNewLeafletNotifyJob favoriteNewLeafletNotifyJob);

    void inject(com.velvalix.app.schedule.job.ReminderListCheckAndNotifyJob reminderListCheckAndNotifyJob);

    /**
     * The system creates this service, not Dagger, so the service has to call this itself before
     * it reads any injected field.
     */
    void inject(com.velvalix.app.service.GeofenceTransitionsIntentService geofenceTransitionsIntentService);
}
