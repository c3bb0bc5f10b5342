/*
 * Binds the cashback list, its empty placeholder and the placeholder's text from a source view
 * into CashbackListActivity, and nulls all three on unbind, which throws if called a second time.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class CashbackListActivity_ViewBinding implements Unbinder {
  private CashbackListActivity target;

  public CashbackListActivity_ViewBinding(CashbackListActivity target, View source
  ) {
    this.target = target;

    target.mCashbackList = Utils.findRequiredViewAsType(source, R.id.cashback_list, "field 'mCashbackList'", RecyclerView.class);
    // The placeholder field is a plain View, so it is looked up without a type cast; it still
    // throws if the id is absent.
    target.mEmptyList = Utils.findRequiredView(source, R.id.empty_list, "field 'mEmptyList'");
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list_text, "field 'mEmptyListText'", TextView.class);
  }

  @Override
  public void unbind() {
    CashbackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCashbackList = null;
    target.mEmptyList = null;
    target.mEmptyListText = null;
  }
}
