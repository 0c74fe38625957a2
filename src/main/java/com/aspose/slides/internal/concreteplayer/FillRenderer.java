/*
 * Maps an extended element record onto the same drawBitmapRecord call the BitBlt renderer makes,
 * reading each argument from a differently named field of the record.
 */
package com.aspose.slides.internal.concreteplayer;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile2.ExtendedElement;
import com.aspose.slides.internal.player.BaseFillPlayer;
import com.aspose.slides.internal.player.BasePlayer;

public class FillRenderer extends BaseFillPlayer
{
  private final ConcretePlayer adapter = new ConcretePlayer(this);

  @Override
  public BasePlayer getPlayer()
  {
    return adapter;
  }

  @Override
  protected void playFill(ExtendedElement record, GraphicsContext context)
  {
    // Source rectangle x, y, width and height come from depth, layer, index and count.
    IntRectangle srcRectangle = new IntRectangle(record.getDepth(), record.getLayer(), record.getIndex(), record.getCount());
    IntRectangle destRectangle = new IntRectangle(record.getLeft(), record.getTop(), record.getRight(), record.getBottom());
    // The timestamp field supplies the raster operation, the pen supplies the background colour
    // and the brush supplies the source transform.
    long rasterOp = record.getTimestamp();
    ArgbColor backgroundColor = record.getPen().toColor();
    Matrix sourceTransform = record.getBrush().toFloatMatrix();
    // A null format yields a null bitmap argument.
    drawBitmapRecord(rasterOp, ((record.getFormat() != null) ? record.getFormat().toBitmap(context.getPalette()) : null), srcRectangle.copy(), destRectangle.copy(), backgroundColor, sourceTransform, context);
  }

}
