package qrcode.errorcorrection;

/**
 * The four error correction levels and their two-bit encodings.
 */
public enum ErrorCorrectionLevel {

  L(0x01),
  M(0x00),
  Q(0x03),
  H(0x02);

  /**
   * Indexed by the two-bit value, so BY_BITS[level.bits] == level: 0 is M, 1 is L, 2 is H, 3 is Q.
   */
  public static final ErrorCorrectionLevel[] BY_BITS = { M, L, H, Q };

  public final int bits;

  ErrorCorrectionLevel(int bits) {
    this.bits = bits;
  }

  /**
   * @return an unsigned 2-bit integer representing error correction level
   */
  public int getBits() {
    return bits;
  }

  /**
   * @param bits int containing the two bits encoding a QR Code's error correction level
   * @return ErrorCorrectionLevel representing the encoded error correction level
   */
  public static ErrorCorrectionLevel forBits(int bits) {
    // Only 0 to 3 map to a level; anything else, negative included, throws.
    if (bits < 0 || bits >= BY_BITS.length) {
      throw new IllegalArgumentException();
    }
    return BY_BITS[bits];
  }
}
