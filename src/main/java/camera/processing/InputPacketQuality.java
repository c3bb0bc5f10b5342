/*
 * Immutable value pairing an image packet with a JPEG quality. The packet must be non-null, and
 * equality and hashing use both fields.
 */
package camera.processing;

import androidx.annotation.NonNull;

import camera.pipeline.ImagePacket;

import text.TextFormatter;

/** Container for an image packet and a JPEG quality. */
public final class InputPacketQuality {

  public final ImagePacket packet;

  public final int jpegQuality;

  public InputPacketQuality(@NonNull ImagePacket packet, int jpegQuality) {
    // Only the packet is checked; the int quality cannot be null.
    if (packet == null) {
      throw new NullPointerException("Null packet");
    }
    this.packet = packet;
    // Stored as given; no range is enforced here, so any int is accepted.
    this.jpegQuality = jpegQuality;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPacketQuality) {
      InputPacketQuality other = (InputPacketQuality) o;
      return packet.equals(other.packet) && jpegQuality == other.jpegQuality;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The packet hash is XORed with 1000003 and multiplied by 1000003, then the quality is XORed
    // in; two packets that differ only in quality hash differently.
    return (packet.hashCode() ^ 1000003) * 1000003 ^ jpegQuality;
  }

  @Override
  public final String toString() {
    return TextFormatter.finish(
        new StringBuilder("In{packet=").append(packet).append(", jpegQuality="), jpegQuality, "}");
  }
}
