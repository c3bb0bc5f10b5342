/*
 * A completion action with two modes chosen by its constructor. Mode 0 updates the alerts flag on
 * the matching advertiser entry in a FavoritesPresenter's filter list and then tells that
 * presenter's view. Mode 1 sets the flag on a single FavoriteItem and then calls b() on the stored
 * callback. The advertiser field holds an Advertiser in mode 0 and that callback in mode 1.
 */
package app.presenter2;

import app.ui.FavoritesFragment;


import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoriteItem;
import com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser;

import io.reactivex.rxjava3.functions.Action;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteAlertRunnable implements Action {
	/**
	 * Set to 0 by the presenter constructor and 1 by the item constructor; run treats any value
	 * other than 0 like 1.
	 */
	public final int mode;
	public final Object target;
	public final Object advertiser;
	public final boolean alertsEnabled;

	public FavoriteAlertRunnable(FavoritesPresenter favoritesPresenter, Advertiser advertiser, boolean z) {
		this.mode = 0;
		this.target = favoritesPresenter;
		this.advertiser = advertiser;
		this.alertsEnabled = z;
	}

	public FavoriteAlertRunnable(FavoriteItem favoriteItem, boolean z, He.a_2 authCallback) {
		this.mode = 1;
		this.target = favoriteItem;
		this.alertsEnabled = z;
		this.advertiser = authCallback;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				FavoritesPresenter favoritesPresenter = (FavoritesPresenter) this.target;
				Intrinsics.checkNotNullParameter(favoritesPresenter, "this$0");
				Advertiser advertiser = (Advertiser) this.advertiser;
				Intrinsics.checkNotNullParameter(advertiser, "$advertiser");
				List<FlightsForFavoriteAdvertiser> list = favoritesPresenter.filterList;
				Intrinsics.checkNotNull(list);
				// Stops at the first entry whose advertiser id equals the given one, so later
				// duplicates keep their old flag; entries without an advertiser are skipped, and a
				// null list throws before the loop.
				for (FlightsForFavoriteAdvertiser flightsForFavoriteAdvertiser : list) {
					if (flightsForFavoriteAdvertiser.getAdvertiser() != null) {
						Advertiser advertiser2 = flightsForFavoriteAdvertiser.getAdvertiser();
						Intrinsics.checkNotNull(advertiser2);
						if (Intrinsics.areEqual(advertiser2.getId(), advertiser.getId())) {
							flightsForFavoriteAdvertiser.setAlertsEnabled(this.alertsEnabled);
							break;
						}
					}
				}
				FavoritesFragment favoritesFragment = (FavoritesFragment) favoritesPresenter.view;
				if (favoritesFragment != null) {
					// Code 102 is sent when alerts were enabled and 103 when they were disabled; a
					// null advertiser name is passed as an empty string, and a missing view skips
					// the message.
					int i = this.alertsEnabled ? 102 : 103;
					String name = advertiser.getName();
					if (name == null) {
						name = "";
					}
					favoritesFragment.onError(i, name, null);
					return;
				}
				return;
			default:
				He.a_2 authCallback = (He.a_2) this.advertiser;
				FavoriteItem favoriteItem = (FavoriteItem) this.target;
				// The item is updated before the callback fires, so the callback sees the new
				// flag.
				favoriteItem.setAlertsEnabled(this.alertsEnabled);
				authCallback.b();
				return;
		}
	}
}
