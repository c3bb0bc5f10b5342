/*
 * A FrameLayout for one cashback row that carries its data, list position and collaborators in
 * public fields; it has no behaviour of its own beyond the context constructor.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import camera.processing.ActivityBinding;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.LoyaltyCampaignsActivity;

public final class CashbackItemView extends FrameLayout
{
  public Cashback cashback;
  public ListenerDispatcher callback;
  public LoyaltyCampaignsActivity activity;
  public int position;
  public ActivityBinding presenter;
  /** The row's views, set by CashbackLoyaltyListHandler when it builds the row. */
  public bindings.ItemBinding vb;

  public CashbackItemView(Context context)
  {
    super(context);
  }
}
