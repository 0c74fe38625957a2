/*
 * Draws a record's separator image onto the context's canvas at the record's left and top bounds,
 * cropped by a rectangle assembled from other record fields.
 */
package com.aspose.slides.internal.concreteplayer;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.metafile2.BoundsRecord;
import com.aspose.slides.internal.player.BaseClipPlayer;
import com.aspose.slides.internal.player.BasePlayer;

public class ClipRenderer extends BaseClipPlayer
{
  private final ConcretePlayer adapter = new ConcretePlayer(this);

  @Override
  public BasePlayer getPlayer()
  {
    return adapter;
  }

  @Override
  protected void playClip(BoundsRecord record, GraphicsContext context)
  {
    // The context surface must be a Canvas, or this cast throws ClassCastException.
    Canvas canvas = ((Canvas)(context.getSurface()));
    DibImage separator = record.getSeparator();
    // The crop rectangle's x, y, width and height come from right bound, stride, bottom bound and
    // depth, in that order.
    IntRectangle rectangle = new IntRectangle(record.getRightBound(), record.getStride(), record.getBottomBound(), record.getDepth());
    canvas.drawImage(separator.toBitmap(context.getPalette()), record.getLeftBound(), record.getTopBound(), rectangle.copy(), 2);
  }
}
