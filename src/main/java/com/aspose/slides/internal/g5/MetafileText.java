package com.aspose.slides.internal.g5;

import java.awt.Point;
import java.awt.Rectangle;
import java.nio.charset.Charset;

/**
 * A string to be written into a metafile text record: its bytes in the given character set and
 * either the point it starts at or the rectangle it is clipped to.
 */
public final class MetafileText {
   private final byte[] bytes;
   private final Point position;
   private final Rectangle bounds;

   public MetafileText(String text, Charset charset, Point position) {
      this.bytes = text.getBytes(charset);
      this.position = new Point(position);
      this.bounds = null;
   }

   /**
    * The text starts at the top left corner of the rectangle and is clipped to it.
    */
   public MetafileText(String text, Charset charset, Rectangle bounds) {
      this.bytes = text.getBytes(charset);
      this.position = new Point(bounds.x, bounds.y);
      this.bounds = new Rectangle(bounds);
   }

   public byte[] getBytes() {
      return this.bytes.clone();
   }

   public Point getPosition() {
      return new Point(this.position);
   }

   /**
    * The clipping rectangle, or null when the text was placed at a point.
    */
   public Rectangle getBounds() {
      return this.bounds == null ? null : new Rectangle(this.bounds);
   }
}
