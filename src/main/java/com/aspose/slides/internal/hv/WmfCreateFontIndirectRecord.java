package com.aspose.slides.internal.hv;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.nio.charset.StandardCharsets;

/**
 * META_CREATEFONTINDIRECT: creates a font object from a LogFont.
 */
public class WmfCreateFontIndirectRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x02FB;

   private com.aspose.slides.internal.ho.WmfLogFont font;

   public WmfCreateFontIndirectRecord() {
   }

   public WmfCreateFontIndirectRecord(com.aspose.slides.internal.ho.WmfLogFont font) {
      this.font = font;
   }

   @Override
   public int getType() {
      return TYPE;
   }

   /**
    * Reads the five 16-bit values, the eight bytes and the face name, which ends at its first
    * zero byte or at the end of the record, and is read as Latin-1.
    */
   @Override
   public void readBody(byte[] data, int offset, int length) {
      int height = BinaryReader.readInt16(data, offset);
      int width = BinaryReader.readInt16(data, offset + 2);
      int escapement = BinaryReader.readInt16(data, offset + 4);
      int orientation = BinaryReader.readInt16(data, offset + 6);
      int weight = BinaryReader.readInt16(data, offset + 8);
      boolean italic = data[offset + 10] != 0;
      boolean underline = data[offset + 11] != 0;
      boolean strikeOut = data[offset + 12] != 0;
      int charSet = data[offset + 13] & 0xFF;
      int nameStart = offset + 18;
      int nameEnd = nameStart;
      while (nameEnd < offset + length && data[nameEnd] != 0) {
         ++nameEnd;
      }

      String faceName = new String(data, nameStart, nameEnd - nameStart, StandardCharsets.ISO_8859_1);
      this.font = new com.aspose.slides.internal.ho.WmfLogFont(height, width, escapement, orientation, weight, italic, underline,
            strikeOut, charSet, faceName);
   }

   public final com.aspose.slides.internal.ho.WmfLogFont getFont() {
      return this.font;
   }
}
