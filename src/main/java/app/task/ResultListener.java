package app.task;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.filippudak.ProgressPieView.ProgressPieView;

import app.ui.LeafletPageFragment;

/**
 * Runnables of the screens, chosen by type. Type 22 is one tick of the hold wheel on a leaflet
 * page (LeafletPageFragment.dragTask, posted 100 ms after a finger goes down).
 */
public final class ResultListener implements Runnable {

    public final int type;
    public final Object owner;

    public ResultListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 22: {
                LeafletPageFragment fragment = (LeafletPageFragment) owner;
                Handler handler = fragment.uiHandler;
                if (handler == null || fragment.binding == null) {
                    return;
                }
                ProgressPieView wheel = fragment.binding.pieView;
                // The first tick shows the wheel (touchCount 1: wheel running); each later tick
                // adds 4 every 8 ms, so the wheel is full after 25 ticks and the tap is handled
                // (showHintTask); touchCount 2 then keeps the lift from cancelling it.
                if (wheel.getVisibility() != View.VISIBLE) {
                    wheel.setVisibility(View.VISIBLE);
                    wheel.setProgress(1);
                    fragment.extraCount = 0;
                    fragment.touchCount = 1;
                } else {
                    int progress = fragment.extraCount + 4;
                    fragment.extraCount = progress;
                    int color = (int) new ArgbEvaluator().evaluate(progress / 100F,
                            Color.parseColor("#ADE148"), Color.parseColor("#00AEEF"));
                    wheel.setProgressColor(color);
                    wheel.setProgress(progress);
                    if (progress >= 100) {
                        handler.removeCallbacksAndMessages(null);
                        handler.post(fragment.showHintTask);
                        return;
                    }
                }
                handler.postDelayed(this, 8);
                return;
            }
            default:
                throw new IllegalStateException("No runnable of type " + type);
        }
    }
}
