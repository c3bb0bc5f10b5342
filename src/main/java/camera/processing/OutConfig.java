/*
 * Immutable value describing an output by two image edges plus input and output format codes.
 * Equality and hashing cover all four fields.
 */
package camera.processing;

import androidx.annotation.NonNull;

import camera.pipeline.ImageEdge;

import text.TextFormatter;

public final class OutConfig {
  /**
   * Neither edge is null-checked, but equals and hashCode dereference both, so both must be
   * non-null.
   */
  public final ImageEdge imageEdge;
  public final ImageEdge requestEdge;
  public final int inputFormat;
  public final int outputFormat;

  public OutConfig(
      @NonNull ImageEdge imageEdge,
      @NonNull ImageEdge requestEdge,
      int inputFormat,
      int outputFormat) {
    this.imageEdge = imageEdge;
    this.requestEdge = requestEdge;
    this.inputFormat = inputFormat;
    this.outputFormat = outputFormat;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OutConfig) {
      OutConfig other = (OutConfig) o;
      // Configs are equal only when both edges and both formats match; swapping the two edges
      // makes them unequal.
      return imageEdge.equals(other.imageEdge)
          && requestEdge.equals(other.requestEdge)
          && inputFormat == other.inputFormat
          && outputFormat == other.outputFormat;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order, each time multiplying by 1000003 and XORing the next
    // field. The order matters: swapping the edges changes the hash.
    return (((imageEdge.hashCode() ^ 1000003) * 1000003 ^ requestEdge.hashCode()) * 1000003
        ^ inputFormat) * 1000003 ^ outputFormat;
  }

  @Override
  public final String toString() {
    // The fields appear in declaration order, with the closing outputFormat value and brace passed
    // separately to TextFormatter.finish.
    return TextFormatter.finish(new StringBuilder("Out{imageEdge=").append(imageEdge)
        .append(", requestEdge=").append(requestEdge)
        .append(", inputFormat=").append(inputFormat)
        .append(", outputFormat="), outputFormat, "}");
  }
}
