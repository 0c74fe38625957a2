/*
 * Draws a masked bitmap from a BitBlt record onto the canvas. It first drops records whose bounds
 * are clipped away, then builds the masked bitmap, replaces the source rectangle with the rounded
 * bounds of its transformed shape, combines that with the bitmap size, and draws under the context
 * transform and clip, saving canvas state before and restoring it after the draw.
 */
package com.aspose.slides.internal.concreteplayer;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.metafile2.BitBltRecord2;
import com.aspose.slides.internal.player.BaseBitBlt2Player;
import com.aspose.slides.internal.player.BaseMaskPlayer;
import com.aspose.slides.internal.player.BasePlayer;
import com.aspose.slides.internal.render2.RasterOps;

public class ImageRenderer extends BaseBitBlt2Player
{
  private final ConcretePlayer adapter = new ConcretePlayer(this);

  @Override
  public BasePlayer getPlayer()
  {
    return adapter;
  }

  @Override
  protected void playBitBlt2(BitBltRecord2 record, GraphicsContext context)
  {
    Canvas canvas = ((Canvas)(context.getSurface()));
    IntRectangle bounds = record.getBounds().toRectangle();
    PathSegmentList clipRegion = context.getOwnerPen().copy();
    clipRegion.setBounds(bounds.copy());
    // When the record bounds are clipped out, the method returns before any canvas state is saved
    // or changed.
    if (clipRegion.isClipped(canvas))
    {
      return;
    }

    IntRectangle srcRectangle = new IntRectangle(record.getXSrc(), record.getYSrc(), record.getCxDest(), record.getCyDest());
    IntRectangle destRectangle = new IntRectangle(record.getXDest(), record.getYDest(), record.getCxDest(), record.getCyDest());

    // The mask is applied to the palette bitmap at an offset point whose x is cySrc and whose y is
    // cxSrc.
    ArcPath maskedBitmap = BaseMaskPlayer.applyMask(record.getPalette().toBitmap(context.getPalette()), record.getMask().toBitmap(context.getPalette()), new IntPoint2(record.getCySrc(), record.getCxSrc()));

    record.getDib();

    Matrix sourceTransform = record.getXformSr().toFloatMatrix();
    record.getBkColorSrc().toColor();

    // The source rectangle is replaced by the rounded bounds of itself after the source transform.
    PathSegmentList sourceRegion = new PathSegmentList(srcRectangle.copy());
    sourceRegion.appendMatrix(sourceTransform);
    IntRectangle.round(sourceRegion.computeBounds(canvas).copy()).copyTo(srcRectangle);

    RenderState savedState = canvas.saveState();

    canvas.applyTransform(context.buildTransform(), 0);

    canvas.applyClipOptions(context.getOwnerPen(), 0);
    // The adjusted source rectangle is combined with the masked bitmap's full extent, and this
    // result picks the region that drawImage reads.
    RasterOps.combine(srcRectangle.copy(), new IntRectangle(0, 0, maskedBitmap.getWidth(), maskedBitmap.getHeight())).copyTo(srcRectangle);

    ImageData imageData = new ImageData();
    // The ImageData is disposed in the finally block whether or not drawImage throws.
    try
    {
      imageData.initialize(3);
      canvas.setDrawMode(2);
      canvas.setFillMode(7);
      canvas.drawImage(maskedBitmap, destRectangle.copy(), srcRectangle.getX(), srcRectangle.getY(), srcRectangle.getWidth(), srcRectangle.getHeight(), 2, imageData);
    }
    finally
    {
      if (imageData != null)
      {
        imageData.dispose();
      }
    }
    canvas.restoreState(savedState);
  }
}
