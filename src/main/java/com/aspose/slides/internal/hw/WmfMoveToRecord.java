package com.aspose.slides.internal.hw;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_MOVETO: makes the given point the current position.
 */
public class WmfMoveToRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x0214;

   private int y;
   private int x;

   public WmfMoveToRecord() {
   }

   public WmfMoveToRecord(int x, int y) {
      this.x = x;
      this.y = y;
   }

   @Override
   public int getType() {
      return TYPE;
   }

   /**
    * Reads the 2 16-bit parameters, which are stored in the order y, x.
    */
   @Override
   public void readBody(byte[] data, int offset, int length) {
      this.y = BinaryReader.readInt16(data, offset);
      this.x = BinaryReader.readInt16(data, offset + 2);
   }

   public final int getY() {
      return this.y;
   }

   public final int getX() {
      return this.x;
   }
}
