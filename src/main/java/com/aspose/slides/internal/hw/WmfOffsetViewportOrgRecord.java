package com.aspose.slides.internal.hw;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_OFFSETVIEWPORTORG: moves the viewport origin by the given offsets, so everything drawn
 * afterwards is moved by them.
 */
public class WmfOffsetViewportOrgRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x0211;

   private int yOffset;
   private int xOffset;

   public WmfOffsetViewportOrgRecord() {
   }

   public WmfOffsetViewportOrgRecord(int xOffset, int yOffset) {
      this.xOffset = xOffset;
      this.yOffset = yOffset;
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
      this.yOffset = BinaryReader.readInt16(data, offset);
      this.xOffset = BinaryReader.readInt16(data, offset + 2);
   }

   public final int getXOffset() {
      return this.xOffset;
   }

   public final int getYOffset() {
      return this.yOffset;
   }
}
