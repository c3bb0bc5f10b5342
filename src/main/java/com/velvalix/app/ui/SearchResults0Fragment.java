/*
 * Fragment shown when a search returns nothing. It styles the no-results texts and offers a retry
 * button that asks the presenter to load again. newInstance stores the request flag in the
 * fragment arguments, which the presenter reads back through getRequestBundle, and the presenter
 * decides through setRetryVisible whether retry is offered.
 */
package com.velvalix.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.SearchResults0Presenter;
import com.velvalix.app.ui.base.NucleusLCESupportFragment;

@RequiresPresenter(SearchResults0Presenter.class)
public class SearchResults0Fragment extends NucleusLCESupportFragment<SearchResults0Presenter> implements SearchResults0Base {

	public static SearchResults0Fragment newInstance(boolean targetOnlyReadable) {
		SearchResults0Fragment framgment = new SearchResults0Fragment();

		Bundle args = new Bundle();

		// Stored under the key target_readonly; whatever reads the bundle must use the same key.
		args.putBoolean("target_readonly", targetOnlyReadable);

		framgment.setArguments(args);

		return framgment;
	}

	@BindView(R.id.no_results_text)
	TextView mNoResultsText;

	@BindView(R.id.no_results_text_big_header)
	TextView mNoResultsTextBigHeader;

	@BindView(R.id.retry_search)
	Button mRetrySearch;

	/** The arguments given by newInstance, read by the presenter. */
	@Override
	public Bundle getRequestBundle() {
		return getArguments();
	}

	public void setRetryVisible(
			boolean visible
	) {
		// INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift;
		// the content view is shown afterwards.
		this.mRetrySearch.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

		showContent();
	}

	@Override
	public View createContentView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		// attachToRoot is true, so the returned view is the container, and binding searches inside
		// it.
		View rootView = inflater.inflate(R.layout.fragment_search_results_0, container, true);

		ButterKnife.bind(this, rootView);

		FontHelper.getInstance(getContext())
				.applyTextStyle(1062,
						new View[]{mNoResultsText})
				.applyTextStyle(1032,
						new View[]{mRetrySearch});

		// The big header exists only in some layouts, so it is styled and switched to all caps
		// only when it was bound.
		if (null != mNoResultsTextBigHeader) {
			FontHelper.getInstance(getContext())
					.applyTextStyle(1073,
							new View[]{mNoResultsTextBigHeader});
			this.mNoResultsTextBigHeader.setAllCaps(true);
		}

		return rootView;
	}

	@OnClick(R.id.retry_search)
	public void onRetrySearch() {
		this.getPresenter().loadData();
	}

}
