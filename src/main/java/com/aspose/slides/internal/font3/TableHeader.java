/*
 * Holds one font table directory record (a four-character tag, checksum, offset and length), read
 * and written in that order, and computes a table checksum as the wrapping sum of big-endian
 * 32-bit words.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.BinaryWriter;
import com.aspose.slides.ms.System.StringHelper;

public class TableHeader {
  public String tag;
  public int checksum;
  public int offset;
  public int length;

  public TableHeader(BinaryReader reader) {
    tag = StringHelper.fromCharArray(reader.readChars(4));
    checksum = reader.readInt32();
    offset = reader.readInt32();
    length = reader.readInt32();
  }

  /**
   * Each tag character is written as one byte, so the tag should be four single-byte characters.
   */
  public final void write(BinaryWriter writer) {
    for (int i = 0; i < tag.length(); i++) {
      writer.writeByte((byte) tag.charAt(i));
    }

    writer.writeInt32(checksum);
    writer.writeInt32(offset);
    writer.writeInt32(length);
  }

  public static int computeChecksum(byte[] bytes, int offset, int length) {
    int sum = 0;
    int nLongs = length / 4;
    int i = offset;

    while (nLongs-- > 0) {
      int b0 = bytes[i++] & 0xFF;
      int b1 = bytes[i++] & 0xFF;
      int b2 = bytes[i++] & 0xFF;
      int b3 = bytes[i++] & 0xFF;
      sum += b3 | b2 << 8 | b1 << 16 | b0 << 24;
    }

    // The remaining bytes are padded with zeros to a full word
    int b0 = 0;
    int b1 = 0;
    int b2 = 0;

    if (i < offset + length) {
      b0 = bytes[i++] & 0xFF;
    }

    if (i < offset + length) {
      b1 = bytes[i++] & 0xFF;
    }

    if (i < offset + length) {
      b2 = bytes[i++] & 0xFF;
    }

    // The tail is shifted into the high bytes: two leftover bytes AB CD add 0xABCD0000, and the
    // low byte is always zero.
    sum += b2 << 8 | b1 << 16 | b0 << 24;
    return sum;
  }
}
