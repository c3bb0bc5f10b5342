/*
 * One click listener covers six prompt outcomes, mapped by id to presenter calls. Ids 0 and 1 call
 * onAnswer with true and false, ids 2 and 3 call onRateAppClicked with true and false, id 4 calls
 * onFeedbackClicked with true, and any other id calls it with false. The presenter is fetched from
 * the part view on each click.
 */
package app.ui;

import android.view.View;

import base.BasePartView;
import app.presenter2.InContentPromptPresenter;
import com.velvalix.app.ui.SatisfactionPromptPartView;

public final class SatisfactionClickListener implements View.OnClickListener {
    public final int id;
    public final SatisfactionPromptPartView view;

    public SatisfactionClickListener(SatisfactionPromptPartView satisfactionPromptPartView, int id) {
        this.id = id;
        this.view = satisfactionPromptPartView;
    }

    @Override
    public final void onClick(View clickedView) {
        BasePartView basePartView = this.view;
        switch (this.id) {
            case 0:
                int state = SatisfactionPromptPartView.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basePartView, "this$0");
                ((InContentPromptPresenter) basePartView.getPresenter()).onAnswer(true);
                return;
            case 1:
                int state2 = SatisfactionPromptPartView.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basePartView, "this$0");
                ((InContentPromptPresenter) basePartView.getPresenter()).onAnswer(false);
                return;
            case 2:
                int state3 = SatisfactionPromptPartView.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basePartView, "this$0");
                ((InContentPromptPresenter) basePartView.getPresenter()).onRateAppClicked(true);
                return;
            case 3:
                int state4 = SatisfactionPromptPartView.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basePartView, "this$0");
                ((InContentPromptPresenter) basePartView.getPresenter()).onRateAppClicked(false);
                return;
            case 4:
                int state5 = SatisfactionPromptPartView.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basePartView, "this$0");
                ((InContentPromptPresenter) basePartView.getPresenter()).onFeedbackClicked(true);
                return;
            // The default branch catches every id above 4 as well as negative ids, so an
            // unexpected id still sends onFeedbackClicked(false).
            default:
                int state6 = SatisfactionPromptPartView.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basePartView, "this$0");
                ((InContentPromptPresenter) basePartView.getPresenter()).onFeedbackClicked(false);
                return;
        }
    }
}
