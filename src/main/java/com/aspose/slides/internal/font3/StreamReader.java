/*
 * Wraps a BinaryReader with unsigned byte and short reads and a big-endian decoder for arrays of
 * fixed-width integers, and hands out ReaderView objects over itself.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.binary.BinaryReader;

public class StreamReader {
  private final BinaryReader stream;

  public StreamReader(BinaryReader stream) {
    this.stream = stream;
  }

  public final short readUnsignedByte() {
    return (short)(stream.readByte() & 0xFF);
  }

  public final int readUnsignedShort() {
    return stream.readUInt16();
  }

  public final short readFlagByte() {
    return (short)(stream.readByte() & 0xFF);
  }

  /**
   * Each value's bytes are read high byte first and shifted left after every byte but the last:
   * width 3 with bytes 01 02 03 gives 0x010203; widths over 4 lose their high bytes.
   */
  public final int[] readBigEndianInts(short byteSize, int count) {
    int[] bigEnd = new int[count];
    byte[] buffer = stream.readBytes(byteSize * count);

    for (int i = 0; i < count; i++) {
      for (int j = 0; j < byteSize; j++) {
        bigEnd[i] |= buffer[(i * byteSize) + j] & 0xFF;

        if (byteSize - j - 1 > 0) {
          bigEnd[i] <<= 8;
        }
      }
    }

    return bigEnd;
  }

  public final BinaryReader getStream() {
    return stream;
  }

  public final ReaderView createView() {
    return new ReaderView(this);
  }
}
