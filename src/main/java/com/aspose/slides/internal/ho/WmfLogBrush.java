package com.aspose.slides.internal.ho;

import java.awt.Color;

/**
 * A metafile LogBrush object: a 16-bit brush style, a color and a 16-bit hatch style.
 */
public final class WmfLogBrush {
   /** BS_SOLID: the brush fills with its color. */
   public static final int BS_SOLID = 0;
   /** BS_HATCHED: the brush fills with a hatch of its color over the background. */
   public static final int BS_HATCHED = 2;

   private final int style;
   private final Color color;
   private final int hatch;

   /**
    * A solid brush of the given color.
    */
   public WmfLogBrush(Color color) {
      this(BS_SOLID, color, 0);
   }

   public WmfLogBrush(int style, Color color, int hatch) {
      this.style = style;
      this.color = color;
      this.hatch = hatch;
   }

   public int getStyle() {
      return this.style;
   }

   public Color getColor() {
      return this.color;
   }

   public int getHatch() {
      return this.hatch;
   }
}
