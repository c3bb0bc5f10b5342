/*
 * Packs five unrelated callbacks into one Consumer, choosing the branch by an int fixed at
 * construction. Each branch casts the captured payload and the incoming event to the types it
 * expects. A kind paired with the wrong payload or event type therefore fails with
 * ClassCastException only when accept runs, not when the object is built.
 */
package camera.processing;

import app.airship.deeplink.Feature;
import app.airship.deeplink.FeatureManager;

import app.dispatch2.PreviewController;

import app.tasks2.TaskDispatcher;

import camera.core.ListFragmentState;

import execution.ExecutionTask;

import binding.ConstraintBinding;

import com.urbanairship.messagecenter.MessageDatabase_Impl;

import database.SupportDatabase;

import java.util.List;
import java.util.concurrent.Executor;

import util.SqlStrings;

import sqlite.SupportStatement;

import push.PushManager;

import permissions.PermissionResult;
import permissions.PushAction;

import collections.CollectionUtils;

import functions.Consumer;

/** Consumer with one captured object; {@code kind} selects the action to run. */
public final class ActionConsumer implements Consumer {

  /**
   * Cast differently in each branch; the kind 2 and default branches allow it to be null and skip
   * their work in that case.
   */
  public final Object payload;

  @SuppressWarnings("FieldCanBeLocal")
  public final int kind;

  @Override
  public final void accept(Object event) {
    // Only kinds 0 to 3 have their own case, so any other value, including the 4 that
    // CallbackAction passes, runs the default branch.
    switch (kind) {
      case 0:
        InputPacket data = (InputPacket) event;
        FilterController controller = (FilterController) this.payload;
        ProcessingRequest request = data.processingRequest;
        // The packet is handed to the controller's executor, wrapped in an ExecutionTask with code
        // 11, only when the request's config is disabled; an enabled request does nothing here.
        if (!request.config.enabled) {
          ((Executor) controller.executor).execute(new ExecutionTask(controller, 11, data));
        }
        break;
      case 1:
        List<String> messageIds = (List<String>) event;
        SupportDatabase db = (MessageDatabase_Impl) ((ConstraintBinding) payload).database;
        db.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM richpush WHERE message_id IN (");
        // A null list still gets one placeholder, which is later bound to NULL; a list of three
        // ids asks for three placeholders, bound at indices 1 to 3.
        SqlStrings.appendPlaceholders(messageIds == null ? 1 : messageIds.size(), stringBuilder);
        stringBuilder.append(")");
        final SupportStatement stmt = db.compileStatement(stringBuilder.toString());
        // Statement parameter indices start at 1, matching the placeholder order built above.
        int i = 1;
        if (messageIds == null) {
          stmt.bindNull(1);
        } else {
          for (String value : messageIds) {
            if (value == null) {
              stmt.bindNull(i);
            } else {
              stmt.bindString(i, value);
            }
            i++;
          }
        }
        // endTransaction sits in finally, so a throwing delete still ends the transaction, just
        // without being marked successful.
        db.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        break;
      case 2:
        ListFragmentState state = (ListFragmentState) event;
        com.bumptech.glide.c_2.a("SurfaceViewImpl", "Safe to release surface.");
        PreviewController previewController = (PreviewController) this.payload;
        if (previewController != null) {
          previewController.cancelPreview();
        }
        break;
      case 3:
        PushAction action = (PushAction) event;
        PushManager manager = (PushManager) this.payload;
        // Only DISPLAY_NOTIFICATIONS triggers the enable steps; every other action is ignored.
        if (action == PushAction.DISPLAY_NOTIFICATIONS) {
          FeatureManager featureManager = manager.features;
          Feature[] features = new Feature[]{Feature.USER_NOTIFICATIONS};
          // Merges USER_NOTIFICATIONS into the current feature set and writes the result back.
          featureManager.update(
              featureManager.get().withFeatures(Feature.fromSet(CollectionUtils.asList(features))));
          manager.preferences.putBoolean("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", true);
          manager.updateScheduler.schedule(2);
          manager.enableNotifications();
        }
        break;
      default:
        PermissionResult result = (PermissionResult) event;
        // The permission result is not inspected; the dispatcher runs for any outcome.
        TaskDispatcher dispatcher1 = (TaskDispatcher) this.payload;
        if (dispatcher1 != null) {
          dispatcher1.run();
        }
        break;
    }
  }

  public ActionConsumer(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }
}
