package com.aspose.slides.internal.hw;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SETPOLYFILLMODE: sets the polygon fill mode, 1 (ALTERNATE) or 2 (WINDING).
 */
public class WmfSetPolyFillModeRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x0106;

   private short mode;

   public WmfSetPolyFillModeRecord() {
   }

   public WmfSetPolyFillModeRecord(short mode) {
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
    * The polygon fill mode.
    */
   public final short getMode() {
      return this.mode;
   }
}
