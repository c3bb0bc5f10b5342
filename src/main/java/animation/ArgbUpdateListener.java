package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvalix.app.ui.CashbackReceiptPreviewActivity;
import com.velvalix.app.ui.LeafletPageViewActivity;

/**
 * Update listener of a running value animation; kind names what it drives: 3 the text colour of
 * the receipt preview's page count (an ARGB colour), 4 the layout weight of the leaflet page
 * view's bottom toolbar divider (a float).
 */
public final class ArgbUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ArgbUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 3: {
                CashbackReceiptPreviewActivity activity = (CashbackReceiptPreviewActivity) this.target;
                ((TextView) activity.binding.pageCountLabel).setTextColor((Integer) animation.getAnimatedValue());
                return;
            }
            default: {
                LeafletPageViewActivity activity = (LeafletPageViewActivity) this.target;
                View divider = (View) activity.vbBottomToolbar.bottomDivider;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
                params.weight = (Float) animation.getAnimatedValue();
                divider.setLayoutParams(params);
                return;
            }
        }
    }
}
