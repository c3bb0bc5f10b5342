/*
 * Shows one of several legal pages in a web view. When a view attaches, the presenter reads an
 * integer selector from the extras of the launching intent, records a page-view tracking event and
 * asks the view to load the matching remote page with a localized title. It also saves the
 * tracking opt-in to global preferences and to the tracking repository's state. Imprint links and
 * mailto links go to the navigation manager. loadData does nothing, so content is only requested
 * from onTakeView.
 */
package com.velvalix.app.presenter;

import android.net.Uri;
import android.os.Bundle;

import com.velvalix.android.R;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.GlobalPrefsRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.InAppLegalContentBase;

import java.util.Locale;

public class InAppLegalContentPresenter extends LCEPresenterBase<InAppLegalContentBase> {
	/**
	 * -1 means no page is selected, and it stays -1 when the extra is missing, so onTakeView
	 * returns without loading anything. Because this is a field, a value read earlier survives a
	 * later attach whose intent lacks the extra.
	 */
	private int targetLegalContent = -1;
	GlobalPrefsRepository prefsRepository;

	TrackingRepository trackingRepository;
	/**
	 * The preference is written first, and then the same boolean goes into the tracking state, so
	 * both stores hold the same opt-in value.
	 */
	public void setTrackingEnabled(boolean enabled) {
		prefsRepository.setTrackingEnabled(enabled);

		trackingRepository.updateTrackingState(new AppTrackingState("Tracking enabled").withValue(enabled).set());
	}

	@Override

		protected void onTakeView(InAppLegalContentBase mvpView) {
		super.onTakeView(mvpView);
		if (getView() == null) return;
		Bundle extras = getView().getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("target_app_legal_content")) {
				targetLegalContent = extras.getInt("target_app_legal_content", -1);
			}
		}

		if (targetLegalContent == (-1)) {
			return;
		}
		if (targetLegalContent == 100) {
			trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings privacy page"));
			((InAppLegalContentBase) getView()).loadHtml("https://info.example/datenschutz/", getView().getContext().getString(R.string.settings_privacy_policy));
		}
		if (targetLegalContent == 102) {
			trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings terms page"));
			((InAppLegalContentBase) getView()).loadHtml("https://info.example/agb/", getView().getContext().getString(R.string.settings_terms_of_use));
		}
		if (targetLegalContent == 101) {
			trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings imprint page"));
			((InAppLegalContentBase) getView()).loadHtml("https://info.example/impressum/", getView().getContext().getString(R.string.settings_imprint));
		}
	}

	@Override
	public void loadData() {
	}


	public void openImprintPage(String url) {
		navigationManager.handleUri(getView(), Uri.parse(url), "Imprint page");
	}

	public void openMailto(String url) {
		if (getView() == null) return;
		// The whole address is lower-cased with the root locale before "mailto:" is stripped.
		// That way an upper-case prefix is removed too, but the address passed on is also
		// lower-cased.
		url = (url.toLowerCase(Locale.ROOT)).replace("mailto:", "");
		navigationManager.sendEmail(getView(),url,"");
	}
}
