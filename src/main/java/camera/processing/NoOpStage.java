/*
 * Stage whose reset, event and error callbacks all do nothing, so it can fill a stage slot without
 * effect. It only stores a rotation angle given at construction.
 */
package camera.processing;

import app.dispatch2.Event;
import app.dispatch2.Stage;

import errors.ErrorHandler;

/** A stage whose callbacks do nothing. */
public final class NoOpStage extends Stage {

  /**
   * Set once in the constructor and read by none of this class's methods.
   */
  public final int rotationDegrees;

  public NoOpStage(int rotationDegrees) {
    this.rotationDegrees = rotationDegrees;
  }

  private void clearState() {
  }

  private void ignoreEvent(Event event) {
  }

  private void ignoreError(ErrorHandler error) {
  }

  @Override
  public void reset() {
  }

  @Override
  public void handleEvent(Event event) {
  }

  @Override
  public void handleError(ErrorHandler error) {
  }
}
