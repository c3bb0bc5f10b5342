/*
 * Runs the in-content satisfaction prompt from a state stored in InContentPromptRepository.
 * Attaching a view renders that state. answerPrompt moves it to the positive or negative answer
 * state, and either finish method sets 204, which the rendering switch has no case for. Each
 * transition sends a tracking event with a duration multiplied into milliseconds, and finishing
 * posts PromptFinishedEvent on the default EventBus.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.InContentPromptRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.UserSatisfactionPromptBase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UserSatisfactionPromptPresenter extends LCEPresenterBase<UserSatisfactionPromptBase> {

  @Inject
  InContentPromptRepository inContentPromptRepository;

  @Inject
  TrackingRepository trackingRepository;


  /**
   * Always shows content first, then picks the prompt or the answer message from the stored state.
   * Any other state, such as 204, leaves only the content shown. Only the 200 case advances the
   * state, to 201, so the first-display event is sent on that transition and not on redisplays.
   */
  private void updatePromptState(boolean showAnimation) {

    if (getView() == null) return;
    getView().showContent();

    // 200: not shown yet, 201: shown, 202/203: answered positive/negative
    switch (inContentPromptRepository.getSatisfactionState()) {
      case 200:
        getView().showPrompt1();
        inContentPromptRepository.setSatisfactionState(201);

        // The usage value is multiplied by 1000 as a long, so 90 becomes 90000 without int
        // overflow.
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(4020)
            .addParam("Duration", inContentPromptRepository.getTotalUsageSeconds() * 1000L));
        break;
      case 201:
        getView().showPrompt1();
        break;
      case 202:
        getView().setStateMessage2a(showAnimation);
        break;
      case 203:
        getView().setStateMessage2b(showAnimation);
        break;
    }
  }

  @Override
  protected void onTakeView(UserSatisfactionPromptBase view) {

    super.onTakeView(view);
    // Passes false so reattaching to an already answered prompt shows the answer message without
    // animation.
    updatePromptState(false);
  }

  @Override
  public void loadData() {

  }

  /**
   * Stores 202 for a positive answer and 203 for a negative one before tracking, so the following
   * render shows the matching message with animation.
   */
  public void answerPrompt(boolean positiveEmotion) {

    if (getView() == null) return;
    inContentPromptRepository.setSatisfactionState(positiveEmotion
        ? 202
        : 203);

    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(4021)
        .addParam("Answer", positiveEmotion)
        .addParam("Duration", inContentPromptRepository.getUsageSinceLastChange() * 1000L));

    updatePromptState(true);
  }

  public void finishWithRating(boolean doRating) {

    if (getView() == null) return;

    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(4023)
        .addParam("Answer", doRating)
        .addParam("Duration", inContentPromptRepository.getUsageSinceLastChange() * 1000L));

    // Set before the event is posted, so any later render by this presenter shows no prompt.
    inContentPromptRepository.setSatisfactionState(204);

    if (doRating) {
      navigationManager.openExternalUrl(getView().getContext(),
          "market://details?id=com.velvalix.android");
    }

    EventBus.getDefault().post(new UserSatisfactionPromptEvents.PromptFinishedEvent());
  }

  public void finishWithFeedback(boolean doFeedback) {

    if (getView() == null) return;

    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(4022)
        .addParam("Answer", doFeedback)
        .addParam("Duration", inContentPromptRepository.getUsageSinceLastChange() * 1000L));

    inContentPromptRepository.setSatisfactionState(204);

    if (doFeedback) {
      navigationManager.openFeedbackDialog(getView().getContext(),
          "Home in-content user satisfaction prompt");
    }

    EventBus.getDefault().post(new UserSatisfactionPromptEvents.PromptFinishedEvent());
  }
}
