/*
 * Presents the theme-worlds page. When a view attaches, it sends a tracking event and then either
 * shows the view's existing content or fetches items for the code "world" through the API client.
 * It registers on the default EventBus so that a NavigationEvent sends the view to maintenance
 * mode. detachView only unregisters from the bus, so attach and detach must alternate, because
 * EventBus throws when the same subscriber registers twice.
 */
package app.presenter2;

import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.ui.ItemActionListener;


import com.velvalix.app.api.APIClient;
import com.velvalix.app.repository.model.AppTrackingEvent;

import kotlin.jvm.internal.Intrinsics;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import presentation.StatefulActivity;
import presentation.StatefulView;




public final class AllThemeWorldsPresenter extends LoadingPresenter {
	/**
	 * Must be set before attachView runs; while it is null, attachView throws an
	 * uninitialized-property exception naming mTrackingRepository.
	 */
	public TrackingRepository trackingRepository;

	@Override
	public final void detachView() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public final void attachView(Object obj) {
		// The generic entry point casts to ItemActionListener, so any other view type fails with
		// ClassCastException.
		attachView((ItemActionListener) obj);
	}

	@Override
	public final void showLoading(StatefulView statefulView) {
		attachView((ItemActionListener) statefulView);
	}

	@Override
	public final void loadData() {
		loadWorlds();
	}

	/**
	 * Starts a new request on every call: attachView calls it when the view holds no data, and
	 * loadData calls it directly.
	 */
	public final void loadWorlds() {
		APIClient client = (APIClient) this.apiClient;
		// Dereferences the client so that a null apiClient fails here with NullPointerException
		// before any request is built.
		client.getClass();
		Le.d_2 subscribed = client.fetchByCodes("world", null).g(if_.f_2.b);
		ze.d_2 mainScheduler = ze.b_2.a();
		xe.r_2 observableFlow = new Le.d_2(subscribed, 2, mainScheduler);
		ResultsGridHandler resultsGridHandler = new ResultsGridHandler(this, 0);
		// Two callbacks are built, one around handler mode 0 with id 26 and one around handler
		// mode 1 with id 27, and both go to the subscriber below.
		SwitchingCallback switchingCallback = new SwitchingCallback(26, resultsGridHandler);
		ResultsGridHandler resultsGridHandler2 = new ResultsGridHandler(this, 1);
		SwitchingCallback switchingCallback2 = new SwitchingCallback(27, resultsGridHandler2);
		observableFlow.e(new Ge.b_2(switchingCallback, 1, switchingCallback2));
	}

	public final void attachView(ItemActionListener itemActionListener) {
		Intrinsics.checkNotNullParameter(itemActionListener, "view");
		super.showLoading(itemActionListener);
		TrackingRepository analyticsTracker = this.trackingRepository;
		if (analyticsTracker == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
			throw null;
		}
		// Event 9300 carries the page label and the view's simple class name, so each attach
		// records which screen opened the page.
		analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "All theme worlds page", itemActionListener.getClass().getSimpleName()));
		// The cast requires the listener to also be a StatefulActivity; a view that already holds
		// data is switched to its content state without a second request.
		if (((StatefulActivity) itemActionListener).hasData) {
			((StatefulActivity) itemActionListener).setStateContent();
		} else {
			loadWorlds();
		}
		// Registration comes last, so a NavigationEvent posted while this method runs is not
		// delivered to this presenter.
		EventBus.getDefault().register(this);
	}

	@Subscribe
	public final void onEvent(NavigationEvent navigationEvent) {
		this.navigator.getClass();
		Navigator.openMaintenanceMode(this.view);
	}
}
