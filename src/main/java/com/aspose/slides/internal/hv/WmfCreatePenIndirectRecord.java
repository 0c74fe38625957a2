package com.aspose.slides.internal.hv;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Color;

/**
 * META_CREATEPENINDIRECT: creates a pen object from a LogPen of a 16-bit style, a width given as a
 * point whose y is unused, and a color.
 */
public class WmfCreatePenIndirectRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x02FA;

   /** PS_SOLID, the style of a pen with a custom dash pattern. */
   private static final int PS_SOLID = 0;

   private int style;
   private int width;
   private Color color = Color.BLACK;

   public WmfCreatePenIndirectRecord() {
   }

   /**
    * A pen record built in memory from the pen's color, width truncated to whole units, and dash
    * style. Solid, dash, dot, dash-dot and dash-dot-dot keep their numbers 0 to 4; a custom dash
    * pattern is written as solid.
    */
   public WmfCreatePenIndirectRecord(Pen pen) {
      int dashStyle = pen.getDashStyle();
      this.style = dashStyle >= 0 && dashStyle <= 4 ? dashStyle : PS_SOLID;
      this.width = (int)pen.getWidth();
      this.color = ArgbColor.toColor(pen.getPaint());
   }

   @Override
   public int getType() {
      return TYPE;
   }

   /**
    * Reads the style, the width point (x, then the unused y) and the color.
    */
   @Override
   public void readBody(byte[] data, int offset, int length) {
      this.style = BinaryReader.readUInt16(data, offset);
      this.width = BinaryReader.readInt16(data, offset + 2);
      this.color = BinaryReader.readColor(data, offset + 6);
   }

   public final int getStyle() {
      return this.style;
   }

   public final int getWidth() {
      return this.width;
   }

   public final Color getColor() {
      return this.color;
   }
}
