package com.aspose.slides.internal.g5;

import com.aspose.slides.internal.io.BinaryReader;

import java.awt.image.BufferedImage;

/**
 * A device-independent bitmap as a metafile stores it: a 40-byte BITMAPINFOHEADER, an optional
 * color table of 4-byte entries (blue, green, red, reserved) and the pixel rows, each padded to a
 * multiple of 4 bytes.
 */
public final class DeviceIndependentBitmap {
   /** BI_RGB: uncompressed pixels. */
   private static final int BI_RGB = 0;

   private final byte[] data;

   /**
    * Writes the image as 24-bit pixels in blue, green, red order, at 96 dpi. Bottom-up rows
    * start with the last row of the image, as DIBs normally do, and are marked by a positive
    * height; top-down rows start with the first and are marked by a negative height. A color
    * table, given as RGB values, is written after the header for palette devices and leaves the
    * pixels as they are; null writes none.
    */
   public DeviceIndependentBitmap(BufferedImage image, boolean bottomUp, int[] colorTable) {
      int width = image.getWidth();
      int height = image.getHeight();
      int stride = (width * 3 + 3) & ~3;
      int tableSize = colorTable == null ? 0 : colorTable.length;
      this.data = new byte[40 + 4 * tableSize + stride * height];
      writeInt(this.data, 0, 40);
      writeInt(this.data, 4, width);
      writeInt(this.data, 8, bottomUp ? height : -height);
      writeShort(this.data, 12, 1);
      writeShort(this.data, 14, 24);
      writeInt(this.data, 16, BI_RGB);
      writeInt(this.data, 20, stride * height);
      // 96 dpi is 3780 pixels per metre
      writeInt(this.data, 24, 3780);
      writeInt(this.data, 28, 3780);
      writeInt(this.data, 32, tableSize);
      writeInt(this.data, 36, 0);
      int index = 40;
      for (int i = 0; i < tableSize; ++i) {
         int rgb = colorTable[i];
         this.data[index++] = (byte)rgb;
         this.data[index++] = (byte)(rgb >> 8);
         this.data[index++] = (byte)(rgb >> 16);
         this.data[index++] = 0;
      }

      for (int row = 0; row < height; ++row) {
         int y = bottomUp ? height - 1 - row : row;
         int rowStart = index + row * stride;
         for (int x = 0; x < width; ++x) {
            int argb = image.getRGB(x, y);
            this.data[rowStart + 3 * x] = (byte)argb;
            this.data[rowStart + 3 * x + 1] = (byte)(argb >> 8);
            this.data[rowStart + 3 * x + 2] = (byte)(argb >> 16);
         }
      }
   }

   /**
    * A bitmap read from a record; the bytes are copied.
    */
   public DeviceIndependentBitmap(byte[] data, int offset, int length) {
      this.data = new byte[length];
      System.arraycopy(data, offset, this.data, 0, length);
   }

   private static void writeInt(byte[] bytes, int index, int value) {
      bytes[index] = (byte)value;
      bytes[index + 1] = (byte)(value >> 8);
      bytes[index + 2] = (byte)(value >> 16);
      bytes[index + 3] = (byte)(value >> 24);
   }

   private static void writeShort(byte[] bytes, int index, int value) {
      bytes[index] = (byte)value;
      bytes[index + 1] = (byte)(value >> 8);
   }

   public int getWidth() {
      return BinaryReader.readInt32(this.data, 4);
   }

   /**
    * The height in rows; the sign of the stored height gives the row order.
    */
   public int getHeight() {
      return Math.abs(BinaryReader.readInt32(this.data, 8));
   }

   /**
    * The bitmap bytes, header first.
    */
   public byte[] getData() {
      return this.data.clone();
   }
}
