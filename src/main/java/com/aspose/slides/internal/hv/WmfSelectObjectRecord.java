package com.aspose.slides.internal.hv;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SELECTOBJECT: selects the object at the given index of the object table into the playback context.
 */
public class WmfSelectObjectRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x012D;

   private int index;

   public WmfSelectObjectRecord() {
   }

   public WmfSelectObjectRecord(int index) {
      this.index = index;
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
      this.index = BinaryReader.readUInt16(data, offset);
   }

   /**
    * The index of the object in the object table.
    */
   public final int getIndex() {
      return this.index;
   }
}
