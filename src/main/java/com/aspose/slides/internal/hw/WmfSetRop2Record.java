package com.aspose.slides.internal.hw;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SETROP2: sets the binary raster operation that combines the pen and brush with the destination, for example 13 (R2_COPYPEN).
 */
public class WmfSetRop2Record extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x0104;

   private short mode;

   public WmfSetRop2Record() {
   }

   public WmfSetRop2Record(short mode) {
      this.mode = mode;
   }

   @Override
   public int getType() {
      return TYPE;
   }

   /**
    * Reads the single 16-bit parameter.
    */
   @Override
   public void readBody(byte[] data, int offset, int length) {
      this.mode = (short)BinaryReader.readUInt16(data, offset);
   }

   /**
    * The binary raster operation.
    */
   public final short getMode() {
      return this.mode;
   }
}
