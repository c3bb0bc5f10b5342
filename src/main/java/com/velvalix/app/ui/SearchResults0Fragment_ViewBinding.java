/*
 * Binds SearchResults0Fragment's views and routes clicks on the retry button to onRetrySearch. The
 * retry button is required, while the two texts are optional and may stay null. The button view is
 * kept in a field so that unbind can remove its click listener as well as clear the fragment's
 * fields.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class SearchResults0Fragment_ViewBinding implements Unbinder {
  private SearchResults0Fragment target;

  private View retrySearchView;

  public SearchResults0Fragment_ViewBinding(final SearchResults0Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.retry_search, "field 'mRetrySearch' and method 'onRetrySearch'");
    target.mRetrySearch = Utils.castView(view, R.id.retry_search, "field 'mRetrySearch'", Button.class);
    retrySearchView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it accepted, so a quick
    // double tap triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetrySearch();
      }
    });
    target.mNoResultsText = Utils.findOptionalViewAsType(source, R.id.no_results_text, "field 'mNoResultsText'", TextView.class);
    target.mNoResultsTextBigHeader = Utils.findOptionalViewAsType(source, R.id.no_results_text_big_header, "field 'mNoResultsTextBigHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResults0Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRetrySearch = null;
    target.mNoResultsText = null;
    target.mNoResultsTextBigHeader = null;

    // Removing the listener drops the anonymous listener's reference to the fragment along with
    // the view.
    retrySearchView.setOnClickListener(null);
    retrySearchView = null;
  }
}
