package com.aspose.slides.internal.ht;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SELECTCLIPREGION: makes the region object at the given index of the object table the clipping region.
 */
public class SelectClipRegionRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x012C;

   private int index;

   public SelectClipRegionRecord() {
   }

   public SelectClipRegionRecord(int index) {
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
    * The index of the region object in the object table.
    */
   public final int getIndex() {
      return this.index;
   }
}
