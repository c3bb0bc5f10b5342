package com.velvalix.app.presenter;

import com.velvalix.app.repository.InContentPromptRepository;
import app.shopping.TrackingRepository;

import dagger.MembersInjector;

public final class UserSatisfactionPromptPresenter_MembersInjector implements MembersInjector<UserSatisfactionPromptPresenter> {
  public static void injectInContentPromptRepository(UserSatisfactionPromptPresenter instance, InContentPromptRepository inContentPromptRepository) {
    instance.inContentPromptRepository = inContentPromptRepository;
  }

  public static void injectTrackingRepository(UserSatisfactionPromptPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
