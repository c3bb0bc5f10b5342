/*
 * Immutable pairing of a processing request with its image proxy. The constructor rejects a null
 * for either field, and equals, hashCode and toString each combine both fields.
 */
package camera.processing;

import androidx.annotation.NonNull;

import camera.core.ImageProxy;

/**
 * Pairs a processing request with its image proxy.
 */
public final class InputPacket {
  public final ProcessingRequest processingRequest;

  public final ImageProxy imageProxy;

  public InputPacket(
      @NonNull ProcessingRequest processingRequest,
      @NonNull ImageProxy imageProxy) {
    // Explicit checks are needed because @NonNull is not enforced at run time; the request is
    // checked first, and each message names the missing field.
    if (processingRequest == null) {
      throw new NullPointerException("Null processingRequest");
    }
    this.processingRequest = processingRequest;
    if (imageProxy == null) {
      throw new NullPointerException("Null imageProxy");
    }
    this.imageProxy = imageProxy;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPacket) {
      InputPacket other = (InputPacket) o;
      // Both fields must be equal by their own equals; reference identity of the parts is not
      // required.
      return processingRequest.equals(other.processingRequest)
          && imageProxy.equals(other.imageProxy);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Same multiply-and-XOR scheme as the other value types: the request hash XOR 1000003, times
    // 1000003, XOR the proxy hash.
    return (processingRequest.hashCode() ^ 1000003) * 1000003 ^ imageProxy.hashCode();
  }

  @Override
  public final String toString() {
    return "InputPacket{processingRequest=" + processingRequest + ", imageProxy=" + imageProxy + "}";
  }
}
