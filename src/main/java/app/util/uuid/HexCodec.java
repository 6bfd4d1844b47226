/*
 * Low-level helpers for UUID text and bytes: a hyphen check, hex digit writing through a lookup
 * table, and big-endian long reads and writes over byte arrays.
 */
package app.util.uuid;

import app.regex.HexDigitTable;

public abstract class HexCodec extends UuidBase {
   public static final void checkHyphenAt(int index, String uuidString) {
      // Throws IllegalArgumentException naming the index and the character found; an index outside
      // the string makes charAt throw StringIndexOutOfBoundsException.
      if (uuidString.charAt(index) != '-') {
         String message = "Expected '-' (hyphen) at index " + index + ", but was " + uuidString.charAt(index);
         throw new IllegalArgumentException(message);
      }
   }

   /** Writes the lowest byteCount bytes of value as hex digits, starting at offset. */
   public static final void writeHexBytes(long value, byte[] destination, int offset, int byteCount) {
      // Fills backwards from the end so the lowest byte lands rightmost. With offset 0 and
      // byteCount 2, positions 3 and 2 are written first, then 1 and 0. Each table entry holds the
      // first digit in bits 8 to 15 and the second in the low byte.
      int position = byteCount * 2 + offset;
      for (int index = 0; index < byteCount; index++) {
         int hexPair = HexDigitTable.BYTE_TO_HEX[(int) (0xffL & value)];
         destination[position - 1] = (byte) hexPair;
         position -= 2;
         destination[position] = (byte) (hexPair >> 8);
         value >>= 8;
      }
   }

   /** Writes value as 8 big-endian bytes starting at offset. */
   public static final void writeLongBigEndian(byte[] destination, int offset, long value) {
      for (int index = 0; index < 8; index++) {
         // Multiplication binds before the shift, so index 0 takes bits 56 to 63 and index 7 takes
         // the lowest byte.
         destination[offset + index] = (byte) (int) (value >>> (7 - index) * 8);
      }
   }

   /** Reads 8 big-endian bytes starting at offset as a long. */
   public static final long readLongBigEndian(int offset, byte[] source) {
      // Masking with 0xffL stops sign extension, so a byte of -1 contributes 0xff rather than all
      // one bits.
      long high = (source[offset] & 0xffL) << 56 | (source[offset + 1] & 0xffL) << 48 | (source[offset + 2] & 0xffL) << 40
              | (source[offset + 3] & 0xffL) << 32 | (source[offset + 4] & 0xffL) << 24 | (source[offset + 5] & 0xffL) << 16
              | (source[offset + 6] & 0xffL) << 8;
      return source[offset + 7] & 0xffL | high;
   }
}
