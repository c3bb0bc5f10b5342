/*
 * Immutable value holding an image edge with an input and an output format. Equality, hashing and
 * the text form all cover these three fields.
 */
package camera.processing;

import androidx.annotation.NonNull;

import camera.pipeline.ImageEdge;

import text.TextFormatter;

/**
 * Container for an edge, input format, and output format.
 */
public final class InConfig {

  public final ImageEdge edge;

  public final int inputFormat;

  public final int outputFormat;

  /**
   * The edge is not null-checked, but equals and hashCode dereference it, so callers must pass a
   * non-null edge.
   */
  public InConfig(@NonNull ImageEdge edge, int inputFormat, int outputFormat) {
    this.edge = edge;
    this.inputFormat = inputFormat;
    this.outputFormat = outputFormat;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InConfig) {
      InConfig other = (InConfig) o;
      return edge.equals(other.edge)
          && inputFormat == other.inputFormat
          && outputFormat == other.outputFormat;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from the edge hash XOR 1000003, then multiplies by 1000003 and XORs in each format in
    // turn. Overflow wraps silently, which is harmless here, and equal configs always give equal
    // hashes.
    return ((edge.hashCode() ^ 1000003) * 1000003 ^ inputFormat) * 1000003 ^ outputFormat;
  }

  @Override
  public final String toString() {
    // The closing outputFormat value and brace are passed separately to TextFormatter.finish along
    // with the partly built text.
    return TextFormatter.finish(new StringBuilder("In{edge=").append(edge)
        .append(", inputFormat=").append(inputFormat)
        .append(", outputFormat="), outputFormat, "}");
  }
}
