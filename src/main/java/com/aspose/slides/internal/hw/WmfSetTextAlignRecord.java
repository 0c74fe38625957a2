package com.aspose.slides.internal.hw;

import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SETTEXTALIGN: sets how text is placed against its reference point.
 */
public class WmfSetTextAlignRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x012E;

   /** The reference point is at the left edge of the text. */
   public static final int TA_LEFT = 0x0000;
   /** The reference point is at the top edge of the text. */
   public static final int TA_TOP = 0x0000;
   /** The reference point is at the right edge of the text. */
   public static final int TA_RIGHT = 0x0002;
   /** The reference point is centered horizontally on the text. */
   public static final int TA_CENTER = 0x0006;
   /** The reference point is at the bottom edge of the text. */
   public static final int TA_BOTTOM = 0x0008;
   /** The reference point is on the base line of the text. */
   public static final int TA_BASELINE = 0x0018;
   /** The text reads from right to left. */
   public static final int TA_RTLREADING = 0x0100;

   private int mode;

   public WmfSetTextAlignRecord() {
   }

   /**
    * Near, center and far alignment (0, 1, 2) become left, center and right. Near and far line
    * alignment become top and bottom; the format has no vertical center, so center line alignment
    * puts the base line on the reference point. Right-to-left text adds TA_RTLREADING.
    */
   public WmfSetTextAlignRecord(StringFormat format) {
      int horizontal;
      switch (format.getAlignment()) {
      case 1:
         horizontal = TA_CENTER;
         break;
      case 2:
         horizontal = TA_RIGHT;
         break;
      default:
         horizontal = TA_LEFT;
         break;
      }

      int vertical;
      switch (format.getLineAlignment()) {
      case 1:
         vertical = TA_BASELINE;
         break;
      case 2:
         vertical = TA_BOTTOM;
         break;
      default:
         vertical = TA_TOP;
         break;
      }

      this.mode = horizontal | vertical | (format.isDirectionRightToLeft() ? TA_RTLREADING : 0);
   }

   @Override
   public int getType() {
      return TYPE;
   }

   /**
    * Reads the 16-bit alignment flags.
    */
   @Override
   public void readBody(byte[] data, int offset, int length) {
      this.mode = BinaryReader.readUInt16(data, offset);
   }

   public final int getMode() {
      return this.mode;
   }
}
