/*
 * Handles animation events in one of three ways chosen by kind: show the help activity's button
 * when an animation ends, hide it, or pass the end event on to a MultiCallback. Kinds 0 and 1 get
 * the activity through the two-argument constructor. The no-argument constructor fixes kind 2 and
 * leaves target null until a MultiCallback is put into the public field. Start and repeat events
 * only check their argument.
 */
package app.ui;

import android.view.animation.Animation;
import android.widget.Button;

import com.velvalix.app.ui.CashbackReceiptHelpActivity;

import checks.NullChecks;
import app.ui.binding.BindingHolder;

public final class CashbackAnimationListener implements Animation.AnimationListener {
    public final int kind;
    /**
     * Holds the activity for kinds 0 and 1 and a MultiCallback for kind 2; it is not final, so
     * kind 2 can receive its callback after construction.
     */
    public Object target;

    public CashbackAnimationListener() {
        this.kind = 2;
    }

    public CashbackAnimationListener(CashbackReceiptHelpActivity cashbackReceiptHelpActivity, int i) {
        this.kind = i;
        this.target = cashbackReceiptHelpActivity;
    }

    private final void noopEnd(Animation animation) {
    }

    private final void noopStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            // Kind 0 makes the button visible (0 is View.VISIBLE) once the animation finishes. If
            // the binding is still unset, throwUninitialized is called, and the following throw
            // null raises a NullPointerException if that call returns.
            case 0:
                NullChecks.checkParameter(animation, "animation");
                BindingHolder bindingHolder = ((CashbackReceiptHelpActivity) this.target).binding;
                if (bindingHolder != null) {
                    ((Button) bindingHolder.button).setVisibility(0);
                    return;
                } else {
                    NullChecks.throwUninitialized("vb");
                    throw null;
                }
            // Kind 1 hides the button with View.INVISIBLE (4), so the button keeps its space in
            // the layout.
            case 1:
                NullChecks.checkParameter(animation, "animation");
                BindingHolder bindingHolder2 = ((CashbackReceiptHelpActivity) this.target).binding;
                if (bindingHolder2 != null) {
                    ((Button) bindingHolder2.button).setVisibility(4);
                    return;
                } else {
                    NullChecks.throwUninitialized("vb");
                    throw null;
                }
            default:
                // If no MultiCallback has been assigned, the end event is dropped.
                MultiCallback multiCallback = (MultiCallback) this.target;
                if (multiCallback != null) {
                    multiCallback.invoke(animation);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter(animation, "animation");
                return;
            case 1:
                NullChecks.checkParameter(animation, "animation");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter(animation, "animation");
                return;
            case 1:
                NullChecks.checkParameter(animation, "animation");
                return;
            default:
                return;
        }
    }
}
