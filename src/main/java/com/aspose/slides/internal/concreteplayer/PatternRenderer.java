/*
 * Draws a masked bitmap from a style record onto a destination given by three points. It follows
 * the same clip check, source-transform rounding and save, draw, restore sequence as the BitBlt
 * image path, but builds the mask after the source rectangle is adjusted.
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
import com.aspose.slides.internal.metafile2.StyleRecord;
import com.aspose.slides.internal.player.BaseMaskPlayer;
import com.aspose.slides.internal.player.BasePlayer;
import com.aspose.slides.internal.render2.RasterOps;

public class PatternRenderer extends BaseMaskPlayer
{
  private final ConcretePlayer adapter = new ConcretePlayer(this);

  @Override
  public BasePlayer getPlayer()
  {
    return adapter;
  }

  @Override
  protected void playMask(StyleRecord record, GraphicsContext context)
  {
    Canvas canvas = ((Canvas)(context.getSurface()));
    IntRectangle bounds = record.getHeader().toRectangle();
    PathSegmentList clipRegion = context.getOwnerPen().copy();
    clipRegion.setBounds(bounds.copy());
    // An early return here leaves the canvas untouched.
    if (clipRegion.isClipped(canvas))
    {
      return;
    }

    // The entries array must hold at least three items or this line throws; only the first three
    // become destination points.
    IntPoint2[] points = new IntPoint2[] { record.getEntries()[0].toPointF(), record.getEntries()[1].toPointF(), record.getEntries()[2].toPointF() };

    // Width, height, depth and count serve as the source rectangle's x, y, width and height.
    IntRectangle srcRectangle = new IntRectangle(record.getWidth(), record.getHeight(), record.getDepth(), record.getCount());
    Matrix sourceTransform = record.getScale().toFloatMatrix();

    PathSegmentList sourceRegion = new PathSegmentList(srcRectangle.copy());
    sourceRegion.appendMatrix(sourceTransform);
    IntRectangle.round(sourceRegion.computeBounds(canvas).copy()).copyTo(srcRectangle);

    record.getBrush().toColor();

    // The inherited applyMask combines font and label bitmaps, with kind as the offset x and level
    // as the offset y.
    ArcPath maskedBitmap = applyMask(record.getFont().toBitmap(context.getPalette()), record.getLabel().toBitmap(context.getPalette()), new IntPoint2(record.getKind(), record.getLevel()));

    RenderState savedState = canvas.saveState();
    canvas.applyTransform(context.buildTransform(), 0);
    canvas.applyClipOptions(context.getOwnerPen(), 0);

    // The trimmed source rectangle is the region drawImage maps onto the three points.
    RasterOps.combine(srcRectangle.copy(), new IntRectangle(0, 0, maskedBitmap.getWidth(), maskedBitmap.getHeight())).copyTo(srcRectangle);

    ImageData imageData = new ImageData();
    try
    {
      imageData.initialize(3);
      canvas.setDrawMode(2);
      canvas.setFillMode(7);

      canvas.drawImage(maskedBitmap, points, srcRectangle.copy(), 2, imageData);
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
