package com.aspose.slides.internal.hv;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * META_CREATEREGION: creates a region object. The Region holds a 22-byte header (next in chain,
 * object type 6, object count, region size, scan count, largest scan and the bounding rectangle)
 * followed by the scans; a scan is its count of left and right values, top, bottom, those values
 * and the count again.
 */
public class WmfCreateRegionRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x06FF;

   private com.aspose.slides.internal.ho.WmfRegion region = new com.aspose.slides.internal.ho.WmfRegion(new Rectangle[0]);

   public WmfCreateRegionRecord() {
   }

   public WmfCreateRegionRecord(com.aspose.slides.internal.ho.WmfRegion region) {
      this.region = region;
   }

   @Override
   public int getType() {
      return TYPE;
   }

   /**
    * Reads the scan count at byte 10 of the region and the scans from byte 22, stopping at the
    * end of the record.
    */
   @Override
   public void readBody(byte[] data, int offset, int length) {
      int end = offset + length;
      int scanCount = BinaryReader.readUInt16(data, offset + 10);
      int index = offset + 22;
      List<Rectangle> rectangles = new ArrayList<Rectangle>();
      for (int i = 0; i < scanCount && index + 6 <= end; ++i) {
         int count = BinaryReader.readUInt16(data, index);
         int top = BinaryReader.readInt16(data, index + 2);
         int bottom = BinaryReader.readInt16(data, index + 4);
         index += 6;
         for (int j = 0; j + 1 < count && index + 4 <= end; j += 2) {
            int left = BinaryReader.readInt16(data, index);
            int right = BinaryReader.readInt16(data, index + 2);
            rectangles.add(new Rectangle(left, top, right - left, bottom - top));
            index += 4;
         }

         // the count is repeated after the values
         index += 2;
      }

      this.region = new com.aspose.slides.internal.ho.WmfRegion(rectangles.toArray(new Rectangle[0]));
   }

   public final com.aspose.slides.internal.ho.WmfRegion getRegion() {
      return this.region;
   }
}
