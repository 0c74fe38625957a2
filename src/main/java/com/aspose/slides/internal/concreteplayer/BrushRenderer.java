/*
 * Replays a BitBlt-style record by turning its source and destination coordinates, raster
 * operation, background colour and source transform into arguments for the inherited
 * drawBitmapRecord. The ConcretePlayer built around this renderer is what getPlayer hands out.
 */
package com.aspose.slides.internal.concreteplayer;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile2.BitBltRecord3;
import com.aspose.slides.internal.player.BaseBitBlt3Player;
import com.aspose.slides.internal.player.BasePlayer;

public class BrushRenderer extends BaseBitBlt3Player
{
  private final ConcretePlayer adapter = new ConcretePlayer(this);

  @Override
  public BasePlayer getPlayer()
  {
    return adapter;
  }

  @Override
  protected void playBitBlt3(BitBltRecord3 record, GraphicsContext context)
  {
    // Both rectangles take their width and height from the destination extents, so source and
    // destination are the same size here.
    IntRectangle srcRectangle = new IntRectangle(record.getXSrc(), record.getYSrc(), record.getCxDest(), record.getCyDest());
    IntRectangle destRectangle = new IntRectangle(record.getXDest(), record.getYDest(), record.getCxDest(), record.getCyDest());
    long rasterOp = record.getBitBltRasterOperation();
    ArgbColor backgroundColor = record.getBkColorSrc().toColor();
    Matrix sourceTransform = record.getXformSrc().toFloatMatrix();
    // A record without a source bitmap passes null instead of a converted bitmap.
    drawBitmapRecord(rasterOp, ((record.getSourceBitmap() != null) ? record.getSourceBitmap().toBitmap(context.getPalette()) : null), srcRectangle.copy(), destRectangle.copy(), backgroundColor, sourceTransform, context);
  }
}
