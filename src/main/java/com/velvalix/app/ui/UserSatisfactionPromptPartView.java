/*
 * Shows a satisfaction prompt with three steps inside a custom view paired with
 * UserSatisfactionPromptPresenter. Prompt 1 and the follow-ups 2a and 2b sit in three containers.
 * showPrompt1 hides all three and shows the first, while setStateMessage2a or setStateMessage2b
 * hide prompt 1 and show a follow-up, either at once or by a crossfade. Each of the six buttons
 * passes true or false to a presenter method chosen by its step. createContentView must run before
 * any of these calls, since it fills every field.
 */
package com.velvalix.app.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.UserSatisfactionPromptPresenter;
import com.velvalix.app.ui.base.NucleusLCECustomView;

/**
 * Names the presenter type this view is paired with; getPresenter is typed by the generic
 * parameter.
 */
@RequiresPresenter(UserSatisfactionPromptPresenter.class)
public class UserSatisfactionPromptPartView extends NucleusLCECustomView<UserSatisfactionPromptPresenter> implements UserSatisfactionPromptBase {

    /**
     * Every bound field stays null until ButterKnife.bind runs in createContentView.
     */
    @BindView(R.id.user_satisfaction_prompt_message_1)
    TextView mPromptMessage1;

    @BindView(R.id.user_satisfaction_prompt_1_negative_button)
    Button mPrompt1NegativeButton;

    @BindView(R.id.user_satisfaction_prompt_1_positive_button)
    Button mPrompt1PositiveButton;

    @BindView(R.id.user_satisfaction_prompt_message_2a)
    TextView mPromptMessage2a;

    @BindView(R.id.user_satisfaction_prompt_sub_message_2a)
    TextView mPromptSubMessage2a;

    @BindView(R.id.user_satisfaction_prompt_2a_negative_button)
    Button mPrompt2aNegativeButton;

    @BindView(R.id.user_satisfaction_prompt_2a_positive_button)
    Button mPrompt2aPositiveButton;

    @BindView(R.id.user_satisfaction_prompt_message_2b)
    TextView mPromptMessage2b;

    @BindView(R.id.user_satisfaction_prompt_sub_message_2b)
    TextView mPromptSubMessage2b;

    @BindView(R.id.user_satisfaction_prompt_2b_negative_button)
    Button mPrompt2bNegativeButton;

    @BindView(R.id.user_satisfaction_prompt_2b_positive_button)
    Button mPrompt2bPositiveButton;

    /**
     * Each container holds one prompt step, and its visibility and alpha decide which step the
     * user sees.
     */
    @BindView(R.id.user_satisfaction_prompt_1_container)
    LinearLayout mPrompt1Container;

    @BindView(R.id.user_satisfaction_prompt_2a_container)
    LinearLayout mPrompt2aContainer;

    @BindView(R.id.user_satisfaction_prompt_2b_container)
    LinearLayout mPrompt2bContainer;

    public UserSatisfactionPromptPartView(Context context) {
        super(context);
    }

    /**
     * Fades viewToHide out over 600 ms. Only when that fade ends is viewToHide removed and
     * viewToShow faded in from alpha 0 over 450 ms, so the two steps never overlap on screen.
     */
    private void crossfadeViews(final View viewToHide, final View viewToShow) {
        viewToHide.animate().alpha(0f).setDuration(600).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator p0) {
            }

            @Override
            public void onAnimationEnd(Animator p0) {
                // GONE rather than INVISIBLE, so the hidden step gives its layout space to the one
                // appearing.
                viewToHide.setVisibility(View.GONE);

                viewToShow.setAlpha(0f);
                viewToShow.setVisibility(View.VISIBLE);
                // A view's animator keeps its listener across animate() calls, so clearing it
                // keeps this fade-in from re-running a listener left from an earlier animation of
                // viewToShow.
                viewToShow.animate().alpha(1f).setDuration(450).setListener(null);
            }

            @Override
            public void onAnimationRepeat(Animator p0) {
            }

            @Override
            public void onAnimationStart(Animator p0) {
            }
        });
    }

    /**
     * The instant counterpart of crossfadeViews: it changes only visibility and leaves alpha as it
     * was.
     */
    private void switchViews(final View viewToHide, final View viewToShow) {
        viewToHide.setVisibility(View.GONE);
        viewToShow.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all three steps without touching alpha, so a caller that shows a step afterwards must
     * set alpha itself where it matters.
     */
    private void hidePrompts() {
        mPrompt1Container.setVisibility(View.GONE);
        mPrompt2aContainer.setVisibility(View.GONE);
        mPrompt2bContainer.setVisibility(View.GONE);
    }

    @Override
    public View createContentView(final LayoutInflater layoutInflater, final ViewGroup parentView) {
        // With attachToRoot true, inflate adds the layout to parentView and returns parentView
        // itself. Binding therefore searches the whole parent, and the parent is what gets
        // returned.
        final View view = layoutInflater.inflate(R.layout.part_view_user_satisfaction_prompt, parentView, true);
        // Binding must come before the styling below, which dereferences the bound fields.
        ButterKnife.bind(this, view);

        // Buttons get style 1032 with offset 0 or -1 depending on isTabletLayout(), in the
        // primary colour. Messages get style 1011 and sub-messages style 1021, both in white.
        FontHelper.getInstance(getContext())
            .applyStyle(1032, isTabletLayout() ? 0f : -1f,
                    mPrompt1PositiveButton, mPrompt1NegativeButton, mPrompt2aPositiveButton, mPrompt2aNegativeButton, mPrompt2bPositiveButton, mPrompt2bNegativeButton)
            .setTextColor2(getResources().getColor(R.color.mg2_primary),
                    mPrompt1PositiveButton, mPrompt1NegativeButton, mPrompt2aPositiveButton, mPrompt2aNegativeButton, mPrompt2bPositiveButton, mPrompt2bNegativeButton)

            .applyTextStyle(1011, mPromptMessage1, mPromptMessage2a, mPromptMessage2b)
            .setTextColor2(getResources().getColor(R.color.mg_white), mPromptMessage1, mPromptMessage2a, mPromptMessage2b)

            .applyTextStyle(1021, mPromptSubMessage2a, mPromptSubMessage2b)
            .setTextColor2(getResources().getColor(R.color.mg_white), mPromptSubMessage2a, mPromptSubMessage2b);

        return view;
    }


    @Override
    public void showPrompt1() {
        // Stops any crossfade still running on prompt 1. A cancelled animator still reports its
        // end, so the end handler may hide prompt 1 and show a follow-up here; hidePrompts comes
        // afterwards to undo that.
        mPrompt1Container.animate().cancel();
        hidePrompts();

        // A finished crossfade left prompt 1 at alpha 0, so it is made fully opaque again before
        // being shown.
        mPrompt1Container.setAlpha(1f);
        mPrompt1Container.setVisibility(View.VISIBLE);
    }

    @Override
    public void setStateMessage2a(final boolean withOverlay) {
        if(withOverlay) {
            crossfadeViews(mPrompt1Container, mPrompt2aContainer);
        } else {
            switchViews(mPrompt1Container, mPrompt2aContainer);
        }
    }

    @Override
    public void setStateMessage2b(final boolean withOverlay) {
        if(withOverlay) {
            crossfadeViews(mPrompt1Container, mPrompt2bContainer);
        } else {
            switchViews(mPrompt1Container, mPrompt2bContainer);
        }
    }

    /**
     * Prompt 1 answers go to answerPrompt, as true for the positive button and false for the
     * negative.
     */
    @OnClick(R.id.user_satisfaction_prompt_1_negative_button)
    public void onPrompt1NegativeButtonClick() {
        getPresenter().answerPrompt(false);
    }

    @OnClick(R.id.user_satisfaction_prompt_1_positive_button)
    public void onPrompt1PositiveButtonClick() {
        getPresenter().answerPrompt(true);
    }

    /**
     * The step 2a buttons report through finishWithRating and the step 2b buttons through
     * finishWithFeedback, each passing true for positive and false for negative.
     */
    @OnClick(R.id.user_satisfaction_prompt_2a_negative_button)
    public void onPrompt2aNegativeButtonClick() {
        getPresenter().finishWithRating(false);
    }

    @OnClick(R.id.user_satisfaction_prompt_2a_positive_button)
    public void onPrompt2aPositiveButtonClick() {
        getPresenter().finishWithRating(true);
    }

    @OnClick(R.id.user_satisfaction_prompt_2b_negative_button)
    public void onPrompt2bNegativeButtonClick() {
        getPresenter().finishWithFeedback(false);
    }

    @OnClick(R.id.user_satisfaction_prompt_2b_positive_button)
    public void onPrompt2bPositiveButtonClick() {
        getPresenter().finishWithFeedback(true);
    }
}
