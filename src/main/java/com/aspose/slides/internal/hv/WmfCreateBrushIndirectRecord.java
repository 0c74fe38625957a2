package com.aspose.slides.internal.hv;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.DibBrush;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Color;

/**
 * META_CREATEBRUSHINDIRECT: creates a brush object from a LogBrush of a 16-bit style, a color and
 * a 16-bit hatch style.
 */
public class WmfCreateBrushIndirectRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x02FC;

   private com.aspose.slides.internal.ho.WmfLogBrush brush = new com.aspose.slides.internal.ho.WmfLogBrush(Color.WHITE);
   private Color background;

   public WmfCreateBrushIndirectRecord() {
   }

   public WmfCreateBrushIndirectRecord(com.aspose.slides.internal.ho.WmfLogBrush brush) {
      this.brush = brush;
   }

   /**
    * A solid brush gives a solid brush record of its color. A hatch brush gives a hatched brush
    * record of its fore color, and its back color becomes the background that getBackground returns; the
    * hatch styles 0 to 5 have the same numbers in both. Any other brush gives a solid black
    * brush.
    */
   public static WmfCreateBrushIndirectRecord fromBrush(TransformablePaint brush) {
      if (brush instanceof SolidBrush) {
         return new WmfCreateBrushIndirectRecord(new com.aspose.slides.internal.ho.WmfLogBrush(ArgbColor.toColor(((SolidBrush)brush).getData())));
      } else if (brush instanceof DibBrush) {
         DibBrush hatch = (DibBrush)brush;
         int hatchStyle = hatch.getHatchStyle();
         if (hatchStyle < 0 || hatchStyle > 5) {
            // Hatches the format has no style for fill with the fore color.
            return new WmfCreateBrushIndirectRecord(new com.aspose.slides.internal.ho.WmfLogBrush(ArgbColor.toColor(hatch.getForeColor())));
         }

         WmfCreateBrushIndirectRecord record = new WmfCreateBrushIndirectRecord(new com.aspose.slides.internal.ho.WmfLogBrush(com.aspose.slides.internal.ho.WmfLogBrush.BS_HATCHED, ArgbColor.toColor(hatch.getForeColor()), hatchStyle));
         record.background = ArgbColor.toColor(hatch.getBackColor());
         return record;
      } else {
         return new WmfCreateBrushIndirectRecord(new com.aspose.slides.internal.ho.WmfLogBrush(Color.BLACK));
      }
   }

   /**
    * The background color a hatched brush is drawn over, or null for a brush without one.
    */
   public Color getBackground() {
      return this.background;
   }

   /**
    * A pen of the brush's color, so the outline drawn with a fill matches the fill.
    */
   public WmfCreatePenIndirectRecord createPen() {
      return new WmfCreatePenIndirectRecord(new Pen(ArgbColor.fromColor(this.brush.getColor())));
   }

   @Override
   public int getType() {
      return TYPE;
   }

   /**
    * Reads the style, the color and the hatch style.
    */
   @Override
   public void readBody(byte[] data, int offset, int length) {
      this.brush = new com.aspose.slides.internal.ho.WmfLogBrush(BinaryReader.readUInt16(data, offset), BinaryReader.readColor(data, offset + 2), BinaryReader.readUInt16(data, offset + 6));
      this.background = null;
   }

   public final com.aspose.slides.internal.ho.WmfLogBrush getBrush() {
      return this.brush;
   }
}
