/*
 * Adapts an EventSink to Consumer. Mode 0 casts each event to ProcessingRequest and passes it to
 * onProcessingRequest; every other mode casts it to CaptureResult and passes it to
 * onCaptureResult.
 */
package camera.processing;

import androidx.annotation.NonNull;

import camera.core.CaptureResult;

import events.EventSink;

import functions.Consumer;

/** Forwards requests or capture results to an {@link EventSink}, depending on {@code mode}. */
public final class EventForwarder implements Consumer {

  public final EventSink handler;

  @SuppressWarnings("FieldCanBeLocal")
  public final int mode;

  @Override
  public final void accept(Object event) {
    switch (mode) {
      case 0:
        handler.onProcessingRequest((ProcessingRequest) event);
        break;
      default:
        handler.onCaptureResult((CaptureResult) event);
    }
  }

  public EventForwarder(@NonNull EventSink handler, int mode) {
    this.mode = mode;
    this.handler = handler;
  }

}
