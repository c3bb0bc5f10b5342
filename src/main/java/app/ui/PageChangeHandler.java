/*
 * Listens to pager events for several screens. The type fixed at construction chooses the screen
 * and the behaviour, and the stored target is cast to that screen's class. In a(), type 0 shifts
 * the cashback image pages while scrolling, and every other type ignores scrolling. In c(), type 1
 * fades the help screen's button in at position 2 and out elsewhere, type 2 updates the leaflet
 * screen, type 3 forwards the position to the offer details screen, and any other type stores it
 * on a PagerHost. Type 0 does nothing in c(), and b() only reads the type.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import app.consent4.PagerHost;
import app.integration.ServiceAdapter;
import app.leaflet.CashbackImagePagerAdapter;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.CashbackReceiptHelpActivity;
import com.velvalix.app.ui.LeafletPageViewActivity;
import com.velvalix.app.ui.OfferDetailsPageViewActivity;
import databinding.CashbackDetailsBinding;
import app.binding.ConstraintItemBinding;
import app.ui.binding.BindingHolder;

import java.util.List;
import java.util.Map;

public final class PageChangeHandler implements v1.g_2 {
    public final int type;
    /**
     * Typed as KeyEvent.Callback so one field can hold any of these screens. A type that does not
     * match the target's class throws ClassCastException at the cast.
     */
    public final KeyEvent.Callback target;

    public PageChangeHandler(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void b(int state) {
        int type = this.type;
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels) {
        int type = this.type;
        if (type != 0) {
            return;
        }
        CashbackDetailsActivity cashbackDetailsActivity = (CashbackDetailsActivity) this.target;
        CashbackImagePagerAdapter cashbackImagePagerAdapter = cashbackDetailsActivity.imagePagerAdapter;
        // The adapter must be set before scrolling starts, or this callback throws.
        if (cashbackImagePagerAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
        // Shifts every page view by half the pager width per page of distance from the current page.
        for (Map.Entry entry : ((Map<?, ?>) cashbackImagePagerAdapter.viewsByPosition).entrySet()) {
            int intValue = ((Number) entry.getKey()).intValue();
            View view = (View) entry.getValue();
            int pageOffset = intValue - position;
            CashbackDetailsBinding vbi = cashbackDetailsActivity.viewBinding;
            // The binding is read again for every stored page view, so an unset binding throws on
            // the first entry. With no stored views it is never read.
            if (vbi == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            // Example: pager width 1000, position 2 and 400 offset pixels give X = 200 for page 2,
            // 200 - 500 = -300 for page 3 and 700 for page 1. Integer division truncates, so a
            // width of 999 gives steps of 499.
            view.setX((positionOffsetPixels / 2) + (-((vbi.pager.getWidth() * pageOffset) / 2)));
        }
    }

    @Override
    public final void c(int position) {
        boolean showButton = false;
        int type = this.type;
        KeyEvent.Callback callback = this.target;
        switch (type) {
            case 0:
                return;
            case 1:
                // Only position 2 shows the button, and every other position hides it.
                if (position == 2) {
                    showButton = true;
                }
                CashbackReceiptHelpActivity cashbackReceiptHelpActivity = (CashbackReceiptHelpActivity) callback;
                if (showButton) {
                    BindingHolder bindingHolder = cashbackReceiptHelpActivity.binding;
                    if (bindingHolder == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    } else if (((Button) bindingHolder.button).getVisibility() == 4) {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                        alphaAnimation.setDuration(100L);
                        // CashbackAnimationListener types 0 and 1 tell the fade-in apart from the
                        // fade-out, and any work at the end of the animation is left to them.
                        alphaAnimation.setAnimationListener(new CashbackAnimationListener(cashbackReceiptHelpActivity, 0));
                        BindingHolder bindingHolder2 = cashbackReceiptHelpActivity.binding;
                        if (bindingHolder2 != null) {
                            ((Button) bindingHolder2.button).startAnimation(alphaAnimation);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    BindingHolder bindingHolder3 = cashbackReceiptHelpActivity.binding;
                    if (bindingHolder3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    } else if (((Button) bindingHolder3.button).getVisibility() == 0) {
                        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation2.setDuration(100L);
                        alphaAnimation2.setAnimationListener(new CashbackAnimationListener(cashbackReceiptHelpActivity, 1));
                        BindingHolder bindingHolder4 = cashbackReceiptHelpActivity.binding;
                        if (bindingHolder4 != null) {
                            ((Button) bindingHolder4.button).startAnimation(alphaAnimation2);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    } else {
                        return;
                    }
                }
            case 2:
                LeafletPageViewActivity leafletPageViewActivity = (LeafletPageViewActivity) callback;
                // The position is passed to setLoadedPageCount before the bottom info is updated.
                leafletPageViewActivity.setLoadedPageCount(position);
                ConstraintItemBinding constraintItemBinding = leafletPageViewActivity.vb;
                if (constraintItemBinding != null) {
                    LinearLayout bottomInfo = (LinearLayout) ((ServiceAdapter) constraintItemBinding.infoBinding).getDelegate();
                    List pages = leafletPageViewActivity.getChewedPages();
                    // Shown (0) only when the position is within the chewed pages and
                    // bottomInfoVisible is true, otherwise GONE (8). With 5 pages, position 5
                    // hides it. With null pages every position hides it, because the bound becomes
                    // -1.
                    bottomInfo.setVisibility(position > (pages != null ? pages.size() : 0) - 1 || !leafletPageViewActivity.getBottomInfoVisible() ? 8 : 0);
                    leafletPageViewActivity.onPageSelected(position);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            case 3:
                int defaultPage = OfferDetailsPageViewActivity.DEFAULT_PAGE;
                ((OfferDetailsPageViewActivity) callback).onPageSelected(position);
                return;
            default:
                ((PagerHost) callback).selectedPosition = Integer.valueOf(position);
                return;
        }
    }

    private final void onPageStart(int page) {
    }

    private final void onPageEnd(int page) {
    }

    private final void onPageIdle(int page) {
    }

    private final void onPageLoaded(int page) {
    }

    private final void onPageError(int page) {
    }

    private final void onPageOffsetLeft(int page, float offset, int pixels) {
    }

    private final void onPageOffsetRight(int page, float offset, int pixels) {
    }

    private final void onPageOffsetCenter(int page, float offset, int pixels) {
    }

    private final void onPageOffsetEdge(int page, float offset, int pixels) {
    }

    private final void onPageMarked(int page) {
    }
}
