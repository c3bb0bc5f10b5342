/*
 * Event type the satisfaction prompt presenter posts once the prompt is finished.
 */
package com.velvalix.app.presenter;

class UserSatisfactionPromptEvents {

  static class PromptFinishedEvent {
  }
}
