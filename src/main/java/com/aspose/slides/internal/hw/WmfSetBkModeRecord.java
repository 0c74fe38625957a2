package com.aspose.slides.internal.hw;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SETBKMODE: sets the background mix mode, 1 (TRANSPARENT) or 2 (OPAQUE), used for text, hatched brushes and non-solid pen lines.
 */
public class WmfSetBkModeRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x0102;

   private short mode;

   public WmfSetBkModeRecord() {
   }

   public WmfSetBkModeRecord(short mode) {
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
    * The background mix mode.
    */
   public final short getMode() {
      return this.mode;
   }
}
