package com.aspose.slides.internal.hr;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Rectangle;

/**
 * META_STRETCHDIB: copies a part of a device-independent bitmap into a destination rectangle,
 * stretching or shrinking it to fit, combined with the destination by a raster operation. The
 * source rectangle counts rows from the bottom of a bottom-up bitmap.
 */
public class StretchDibRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x0F43;

   /** SRCCOPY: the source replaces the destination. */
   public static final int SRCCOPY = 0x00CC0020;
   /** DIB_RGB_COLORS: the color table holds RGB values. */
   public static final int DIB_RGB_COLORS = 0;

   private int rasterOperation = SRCCOPY;
   private int colorUsage = DIB_RGB_COLORS;
   private Rectangle source = new Rectangle();
   private Rectangle destination = new Rectangle();
   private com.aspose.slides.internal.g5.DeviceIndependentBitmap bitmap;

   public StretchDibRecord() {
   }

   /**
    * A record that copies the source part of the bitmap into the destination with SRCCOPY.
    */
   public StretchDibRecord(com.aspose.slides.internal.g5.DeviceIndependentBitmap bitmap, Rectangle source, Rectangle destination) {
      this.bitmap = bitmap;
      this.source = new Rectangle(source);
      this.destination = new Rectangle(destination);
   }

   @Override
   public int getType() {
      return TYPE;
   }

   /**
    * Reads the 32-bit raster operation, the color usage, then source height, width, y and x,
    * destination height, width, y and x as 16-bit values, and the bitmap in the rest of the
    * record.
    */
   @Override
   public void readBody(byte[] data, int offset, int length) {
      this.rasterOperation = BinaryReader.readInt32(data, offset);
      this.colorUsage = BinaryReader.readUInt16(data, offset + 4);
      int srcHeight = BinaryReader.readInt16(data, offset + 6);
      int srcWidth = BinaryReader.readInt16(data, offset + 8);
      int ySrc = BinaryReader.readInt16(data, offset + 10);
      int xSrc = BinaryReader.readInt16(data, offset + 12);
      int destHeight = BinaryReader.readInt16(data, offset + 14);
      int destWidth = BinaryReader.readInt16(data, offset + 16);
      int yDest = BinaryReader.readInt16(data, offset + 18);
      int xDest = BinaryReader.readInt16(data, offset + 20);
      this.source = new Rectangle(xSrc, ySrc, srcWidth, srcHeight);
      this.destination = new Rectangle(xDest, yDest, destWidth, destHeight);
      this.bitmap = new com.aspose.slides.internal.g5.DeviceIndependentBitmap(data, offset + 22, length - 22);
   }

   public final int getRasterOperation() {
      return this.rasterOperation;
   }

   public final int getColorUsage() {
      return this.colorUsage;
   }

   public final Rectangle getSource() {
      return new Rectangle(this.source);
   }

   public final Rectangle getDestination() {
      return new Rectangle(this.destination);
   }

   public final com.aspose.slides.internal.g5.DeviceIndependentBitmap getBitmap() {
      return this.bitmap;
   }
}
