/*
 * Lets one object act as three callback kinds, and each method casts the stored target to a
 * different type. apply ignores its argument and returns the j field of a u_2 target. d forwards a
 * click to the listener stored on a MessageItemView target. accept uses kind to choose which
 * callback type target is cast to before its invoke is called with the value. A target whose type
 * does not match the method used, or the kind, raises ClassCastException.
 */
package app.presenter2;

import android.view.View;

import C.u_2;
import Ce.c_2;
import H.a_2;
import s5.b_2;
import x0.y_2;

import app.automation.ResultCallback;
import app.integration.ErrorCallback;

import com.urbanairship.messagecenter.MessageItemView;

public final class SwitchingCallback implements c_2, y_2, a_2 {

    /**
     * Read only by accept: 0 to 4 mean UserDataEditLambda, 5 to 8 UserDataOverviewCallback, 9
     * ResultCallback, 10 ErrorCallback, 11 to 16 PayoutCheckCallback, 17 and 18
     * VerifyEmailCallback, 19 to 25 SignInResultHandler, and every other value ResultsGridHandler.
     */
    public final int kind;

    /**
     * Its runtime type must match both the method that is called and, for accept, the kind.
     */
    public final Object target;

    public SwitchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public b_2 apply(Object obj) {
        // Void has no ordinary instances, so the argument is expected to be null and is not used.
        Void ignored = (Void) obj;
        return ((u_2) this.target).j;
    }

    @Override
    public boolean d(View view) {
        MessageItemView itemView = (MessageItemView) this.target;
        View.OnClickListener onClickListener = itemView.h;
        if (onClickListener != null) {
            // The item view itself is passed as the clicked view, not the view given to d.
            onClickListener.onClick(itemView);
        }
        // Returns true whether or not a listener was set.
        return true;
    }

    @Override
    public void accept(Object obj) {
        // Cases in the same group do the same thing. Example: kind 12 and kind 15 both call
        // PayoutCheckCallback.invoke.
        switch (this.kind) {
            case 0:
                ((UserDataEditLambda) this.target).invoke(obj);
                break;
            case 1:
                ((UserDataEditLambda) this.target).invoke(obj);
                break;
            case 2:
                ((UserDataEditLambda) this.target).invoke(obj);
                break;
            case 3:
                ((UserDataEditLambda) this.target).invoke(obj);
                break;
            case 4:
                ((UserDataEditLambda) this.target).invoke(obj);
                break;
            case 5:
                ((UserDataOverviewCallback) this.target).invoke(obj);
                break;
            case 6:
                ((UserDataOverviewCallback) this.target).invoke(obj);
                break;
            case 7:
                ((UserDataOverviewCallback) this.target).invoke(obj);
                break;
            case 8:
                ((UserDataOverviewCallback) this.target).invoke(obj);
                break;
            case 9:
                ((ResultCallback) this.target).invoke(obj);
                break;
            case 10:
                ((ErrorCallback) this.target).invoke(obj);
                break;
            case 11:
                ((PayoutCheckCallback) this.target).invoke(obj);
                break;
            case 12:
                ((PayoutCheckCallback) this.target).invoke(obj);
                break;
            case 13:
                ((PayoutCheckCallback) this.target).invoke(obj);
                break;
            case 14:
                ((PayoutCheckCallback) this.target).invoke(obj);
                break;
            case 15:
                ((PayoutCheckCallback) this.target).invoke(obj);
                break;
            case 16:
                ((PayoutCheckCallback) this.target).invoke(obj);
                break;
            case 17:
                ((VerifyEmailCallback) this.target).invoke(obj);
                break;
            case 18:
                ((VerifyEmailCallback) this.target).invoke(obj);
                break;
            case 19:
                ((SignInResultHandler) this.target).invoke(obj);
                break;
            case 20:
                ((SignInResultHandler) this.target).invoke(obj);
                break;
            case 21:
                ((SignInResultHandler) this.target).invoke(obj);
                break;
            case 22:
                ((SignInResultHandler) this.target).invoke(obj);
                break;
            case 23:
                ((SignInResultHandler) this.target).invoke(obj);
                break;
            case 24:
                ((SignInResultHandler) this.target).invoke(obj);
                break;
            case 25:
                ((SignInResultHandler) this.target).invoke(obj);
                break;
            case 26:
                ((ResultsGridHandler) this.target).invoke(obj);
                break;
            // Covers 26 and every value outside 0 to 25, including negatives.
            default:
                ((ResultsGridHandler) this.target).invoke(obj);
                break;
        }
    }
}
