/*
 * Dismisses a banner view when a() runs, handing delayMS to the superclass constructor. The kind
 * chosen at construction decides how target is cast and which listener chain is told about the
 * dismissal, and the view is dismissed in both branches.
 */
package app.ui.helpers;

import android.view.ViewGroup;

import com.urbanairship.android.layout.ui.ThomasBannerView;

public final class BannerDismissTask extends Ra.j {
  // Kind 0 dismisses an in-app banner layout, any other kind a Thomas banner view.
  public final int kind;
  public final ViewGroup target;

  public BannerDismissTask(ViewGroup target, long delayMS, int kind) {
    super(delayMS);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void a() {
    // target must really be a com.urbanairship.iam.view.b_2 on this branch, or the cast throws
    // ClassCastException.
    if (this.kind == 0) {
      var layout = (com.urbanairship.iam.view.b_2) target;
      layout.d(true);
      var listener = layout.i;
      // The listener and the presenter's button actions may each be null, and each is skipped when
      // absent.
      if (listener != null) {
        vb.e_2 presenter = ((vb.d_2) listener).a;

        H3.j buttonActions = presenter.i;
        if (buttonActions != null) {
          buttonActions.u(new ub.j(buttonActions, 1));
        }

        vb.c_2 runnable = presenter.f;
        presenter.c.d(runnable);
      }
      return;
    }
    // Any nonzero kind casts target to ThomasBannerView; a view of another type throws
    // ClassCastException.
    ThomasBannerView homeView = (ThomasBannerView) target;
    Qa.l_2 listener = homeView.E0;
    if (listener != null) {
      Qa.c_2 homeListener = (Qa.c_2) ((u8.c_2) listener).b;

      Oa.b_2 homeMessage = homeListener.m;
      homeListener.d.d(homeMessage);
      Jf.C_2.g(homeListener.b);

      Qa.d_2.b.a();
    }
    ThomasBannerView banner = homeView;
    // Runs even when no listener is set, so the banner is always dismissed on this branch.
    banner.m(true, false);
  }
}
