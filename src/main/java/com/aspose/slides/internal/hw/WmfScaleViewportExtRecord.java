package com.aspose.slides.internal.hw;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SCALEVIEWPORTEXT: multiplies the viewport extents by xNum / xDenom and yNum / yDenom, so
 * everything drawn afterwards is scaled by those factors.
 */
public class WmfScaleViewportExtRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x0412;

   private int yDenom = 1;
   private int yNum = 1;
   private int xDenom = 1;
   private int xNum = 1;

   public WmfScaleViewportExtRecord() {
   }

   /**
    * Each factor is written as the nearest fraction whose numerator fits 16 bits, with a
    * denominator of 10000 where the factor allows it and a smaller power of ten otherwise: 0.5
    * gives 5000 / 10000 and 20 gives 20000 / 1000.
    */
   public WmfScaleViewportExtRecord(float scaleX, float scaleY) {
      int[] x = toFraction(scaleX);
      int[] y = toFraction(scaleY);
      this.xNum = x[0];
      this.xDenom = x[1];
      this.yNum = y[0];
      this.yDenom = y[1];
   }

   private static int[] toFraction(float factor) {
      int denom = 10000;
      while (denom > 1 && Math.abs((double)factor * denom) > Short.MAX_VALUE) {
         denom /= 10;
      }

      long num = Math.round((double)factor * denom);
      num = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, num));
      return new int[]{(int)num, denom};
   }

   @Override
   public int getType() {
      return TYPE;
   }

   /**
    * Reads the 4 16-bit parameters, which are stored in the order yDenom, yNum, xDenom, xNum.
    */
   @Override
   public void readBody(byte[] data, int offset, int length) {
      this.yDenom = BinaryReader.readInt16(data, offset);
      this.yNum = BinaryReader.readInt16(data, offset + 2);
      this.xDenom = BinaryReader.readInt16(data, offset + 4);
      this.xNum = BinaryReader.readInt16(data, offset + 6);
   }

   public final int getXNum() {
      return this.xNum;
   }

   public final int getXDenom() {
      return this.xDenom;
   }

   public final int getYNum() {
      return this.yNum;
   }

   public final int getYDenom() {
      return this.yDenom;
   }
}
