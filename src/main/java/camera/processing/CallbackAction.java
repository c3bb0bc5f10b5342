/*
 * Holds a target and an argument and runs one of four callbacks, chosen by mode, when an event
 * arrives. The branches forward and record processing requests, release a surface pair, detach a
 * closed output from the camera session, or react to a notification permission result. The last
 * branch may issue a new permission request whose callback is an ActionConsumer of kind 4, which
 * lands in that class's default branch and runs the same dispatcher.
 */
package camera.processing;

import androidx.annotation.NonNull;

import app.airship.deeplink.Feature;

import app.tasks2.TaskDispatcher;

import camera.core.FlyerViewHolder;
import camera.core.ListFragmentState;

import camera.pipeline.CameraPipeline;
import camera.pipeline.OutputSurface;
import camera.pipeline.SessionController;

import push.PushManager;

import permissions.PermissionStatus;
import permissions.PushAction;
import permissions.RequestOptions;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import events.EventSink;

import requests.RequestHolder;

import util.Checks;

import functions.Consumer;

/** Consumer with two captured objects; {@code mode} selects the action to run. */
public final class CallbackAction implements Consumer {

  public final Object target;

  public final Object argument;

  @SuppressWarnings("FieldCanBeLocal")
  public final int mode;

  @Override
  public final void accept(Object event) {
    // Modes 0 to 2 have their own case; any other mode is treated as a push permission result.
    switch (mode) {
      case 0:
        ProcessingRequest request = (ProcessingRequest) event;

        // First, forward the event downstream.
        ((EventSink) target).onProcessingRequest(request);

        // Then record it as the pending request.
        RequestHolder holder = (RequestHolder) argument;
        // The sink is called before this check, so a request arriving while another is pending is
        // still delivered before the check fails.
        Checks.checkState("Pending request should be null", holder.pending == null);
        holder.pending = request;
        break;
      case 1:
        ListFragmentState state = (ListFragmentState) event;
        ((Surface) target).release();
        ((SurfaceTexture) argument).release();
        break;
      case 2:
        FlyerViewHolder output = (FlyerViewHolder) event;
        CameraPipeline pipeline = (CameraPipeline) target;
        OutputSurface surface = (OutputSurface) argument;
        // close the output surface
        surface.close();

        // Release the surface that was mapped to the closed output.
        Surface remove = (Surface) pipeline.surfaces.remove(surface);
        if (remove != null) {
          SessionController sessionController = pipeline.session;
          // The session is marked stopping and flushed before the surface is removed from it.
          sessionController.setStopping(true);
          sessionController.flush();
          sessionController.removeSurface(remove, true);
        }
        break;
      default:
        PushManager manager = (PushManager) target;
        TaskDispatcher callback1 = (TaskDispatcher) argument;
        PermissionStatus result = (PermissionStatus) event;

        // A grant clears the request flag, so later denials skip the prompt, and then runs the
        // callback.
        if (result == PermissionStatus.GRANTED) {
          // Disable the request permission flag
          manager.preferences.putBoolean("com.urbanairship.push.REQUEST_PERMISSION_KEY", false);

          if (callback1 != null) {
            callback1.run();
          }
        } else {
          // User requested notifications, but we don't have permission
          if (manager.features.has(Feature.USER_NOTIFICATIONS)
              && manager.config.pushEnabled
              && manager.started
              && manager.preferences.getBoolean("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false)
              && manager.preferences.getBoolean("com.urbanairship.push.REQUEST_PERMISSION_KEY", true)
              && manager.airship.getConfig().enabled) {
            // Kind 4 reaches ActionConsumer's default branch, which runs callback1 when the answer
            // arrives; the flag is cleared right after, so this request is made at most once until
            // something sets it again.
            manager.permissionRequester.request(
                PushAction.DISPLAY_NOTIFICATIONS,
                false,
                RequestOptions.DEFAULT,
                new ActionConsumer(4, callback1));
            // Disable the request permission flag
            manager.preferences
                    .putBoolean("com.urbanairship.push.REQUEST_PERMISSION_KEY", false);
          } else {
            // When no prompt is made, the callback runs at once.
            if (callback1 != null) {
              callback1.run();
            }
          }
        }
        break;
    }
  }

  public CallbackAction(@NonNull Object target, int mode, Object argument) {
    this.mode = mode;
    this.target = target;
    this.argument = argument;
  }
}
