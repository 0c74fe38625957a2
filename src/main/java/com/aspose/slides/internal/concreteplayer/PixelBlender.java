/*
 * Alpha-blends a source bitmap into the output bitmap in software. It locks the whole output,
 * copies its pixels into an int array, and maps pixels between destination and source through a
 * scale-and-translate matrix and its inverse. On each axis the loop is driven by whichever of the
 * visible target or source extent is larger. Only points inside the canvas clip region are
 * blended, and the array is then written back before the bits are unlocked.
 */
package com.aspose.slides.internal.concreteplayer;

import com.aspose.slides.internal.binary.GraphicsHelper;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.metafile2.AlphaBlendRecord;
import com.aspose.slides.internal.metafile2.BlendFunction;
import com.aspose.slides.internal.player.BaseBlendPlayer;
import com.aspose.slides.internal.player.BasePlayer;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.SystemMath;

public class PixelBlender extends BaseBlendPlayer
{
  private final ConcretePlayer adapter = new ConcretePlayer(this);

  @Override
  public BasePlayer getPlayer()
  {
    return adapter;
  }

  @Override
  protected void playBlend(AlphaBlendRecord record, GraphicsContext context)
  {
    Canvas canvas = ((Canvas)(context.getSurface()));
    record.getBounds().toRectangle();
    // Width comes from cySrc and height from cxSrc.
    IntRectangle srcRectangle = new IntRectangle(record.getXSrc(), record.getYSrc(), record.getCySrc(), record.getCxSrc());
    IntRectangle destRectangle = new IntRectangle(record.getXDest(), record.getYDest(), record.getCxDest(), record.getCyDest());
    BlendFunction blendFunction = record.getBlendFunction();
    Matrix sourceTransform = record.getXformSr().toFloatMatrix();
    // The rounded bounds of the transformed source rectangle replace it, and its size fixes the
    // scale ratios below.
    PathSegmentList sourceRegion = new PathSegmentList(srcRectangle.copy());
    sourceRegion.appendMatrix(sourceTransform);
    IntRectangle.round(sourceRegion.computeBounds(canvas).copy()).copyTo(srcRectangle);
    record.getBkColorSrc().toColor();
    int[] sourcePixels = record.getSourceBitmap().toPixels(context.getPalette());
    // The clip region passes through the canvas transform and then the device scale, so hit tests
    // later scale target coordinates by that scale's diagonal entries.
    PathSegmentList clipRegion = canvas.createPathList();
    clipRegion.appendMatrix(canvas.getTransform());
    Matrix deviceScale = GraphicsHelper.createFloatBuffer(clipRegion, canvas);
    clipRegion.appendMatrix(deviceScale);
    FloatRectangle destBounds = getPlayer().getTransform(destRectangle.copy(), context).copy();
    // Intersecting with the output size keeps the walk on the bitmap: a destination at x = -10
    // with width 50 on a 100-wide output gives visible x 0 to 40.
    FloatRectangle visibleBounds = FloatRectangle.intersect(destBounds.copy(), new FloatRectangle(0.0F, 0.0F, context.getOutputFilter().getWidth(), context.getOutputFilter().getHeight())).copy();
    BitmapBuffer lockedData = context.getOutputFilter().lockBits(new IntRectangle(0, 0, context.getOutputFilter().getWidth(), context.getOutputFilter().getHeight()), 3, 2498570);
    IntPtr targetBuffer = lockedData.getBuffer();
    int[] targetPixels = new int[lockedData.getWidth() * lockedData.getHeight()];
    PixelBuffers.copy(targetBuffer, targetPixels, 0, targetPixels.length);
    // Scale is destination size over source size, translation is the destination origin: a
    // 100-wide source drawn 200 wide at x = 20 maps source x 5 to 2 * 5 + 20 = 30, and the inverse
    // maps 30 back to 5.
    Matrix toTarget = new Matrix(destBounds.getWidth() / srcRectangle.getWidth(), 0.0F, 0.0F, destBounds.getHeight() / srcRectangle.getHeight(), destBounds.getLocation().getX(), destBounds.getLocation().getY());
    Matrix toSource = toTarget.copy();
    toSource.invert();
    float[] toTargetValues = toTarget.toArray();
    float[] toSourceValues = toSource.toArray();
    PathSegmentList visibleRegion = new PathSegmentList(visibleBounds.copy());
    visibleRegion.appendMatrix(toSource);
    // Mapping the visible area back through the inverse gives the source part that can reach the
    // output.
    FloatRectangle sourceBounds = visibleRegion.computeBounds(canvas).copy();
    float visibleY = visibleBounds.getY();
    float visibleX = visibleBounds.getX();
    float sourceHeight = sourceBounds.getHeight();
    float sourceWidth = sourceBounds.getWidth();
    float sourceTop = sourceBounds.getTop();
    float sourceBottom = sourceBounds.getBottom();
    float sourceLeft = sourceBounds.getLeft();
    float sourceRight = sourceBounds.getRight();
    float visibleHeight = visibleBounds.getHeight();
    float visibleWidth = visibleBounds.getWidth();
    float visibleRight = visibleBounds.getRight();
    float visibleBottom = visibleBounds.getBottom();
    int targetHeight = context.getOutputFilter().getHeight();
    int targetWidth = context.getOutputFilter().getWidth();
    int sourceStride = record.getSourceBitmap().getWidth();
    // Walk whichever extent is larger, target or source, and map each step to the other side
    int row = 0;
    while (row < SystemMath.max(visibleHeight, sourceHeight))
    {
      int targetY;
      int sourceY;
      if (visibleHeight > sourceHeight)
      {
        // Rows past the output height are skipped, and the counter is advanced before continue
        // because the increment at the loop's end would be bypassed.
        if (row >= targetHeight)
        {
          row = row + 1;
          continue;
        }
        // Target rows start at the rounded visible top and map back through the inverse; with the
        // matrix example above on y, target 30 gives source 5.
        targetY = TypeCasts.toInt32(SystemMath.round((row + visibleY)), 14);
        sourceY = TypeCasts.toInt32(SystemMath.round(transformPoint(0.0F, targetY, toSourceValues)[1]), 14);
      }
      else
      {
        if (row >= sourceHeight)
        {
          row = row + 1;
          continue;
        }
        sourceY = row + TypeCasts.toInt32(SystemMath.round(sourceTop), 14);
        targetY = TypeCasts.toInt32(SystemMath.round(transformPoint(0.0F, sourceY, toTargetValues)[1]), 14);
      }
      int column = 0;
      while (column < SystemMath.max(visibleWidth, sourceWidth))
      {
        int targetX;
        int sourceX;
        if (visibleWidth > sourceWidth)
        {
          if (column >= targetWidth)
          {
            column = column + 1;
            continue;
          }
          targetX = TypeCasts.toInt32(SystemMath.round((column + visibleX)), 14);
          sourceX = TypeCasts.toInt32(SystemMath.round(transformPoint(targetX, 0.0F, toSourceValues)[0]), 14);
        }
        else
        {
          if (column >= sourceWidth)
          {
            column = column + 1;
            continue;
          }
          sourceX = column + TypeCasts.toInt32(SystemMath.round(sourceLeft), 14);
          targetX = TypeCasts.toInt32(SystemMath.round(transformPoint(sourceX, 0.0F, toTargetValues)[0]), 14);
        }
        // Pixels outside the clip region keep their original value.
        if (clipRegion.containsPoint((targetX * deviceScale.toArray()[0]), (targetY * deviceScale.toArray()[3])))
        {
          // Indices are clamped to the last source and visible column and row; with sourceRight
          // 100, source x 100 becomes 99.
          int clampedSourceX = TypeCasts.toInt32(SystemMath.min(sourceX, (sourceRight - 1.0F)), 13);
          sourceY = TypeCasts.toInt32(SystemMath.min(sourceY, (sourceBottom - 1.0F)), 13);
          int clampedTargetX = TypeCasts.toInt32(SystemMath.min(targetX, (visibleRight - 1.0F)), 13);
          targetY = TypeCasts.toInt32(SystemMath.min(targetY, (visibleBottom - 1.0F)), 13);
          // Both arrays are row-major: source rows lie the source bitmap width apart, target rows
          // the output width apart.
          int sourceIndex = (sourceY * sourceStride) + clampedSourceX;
          int targetIndex = (targetY * targetWidth) + clampedTargetX;
          long initialPixel = 0L;
          // Indices outside either array are skipped instead of throwing.
          if ((sourceIndex < sourcePixels.length) && (sourceIndex >= 0) && (targetIndex < targetPixels.length) && (targetIndex >= 0))
          {
            // Masking with 0xFFFFFFFF widens each pixel int to an unsigned long so the top bit is
            // not read as a sign.
            long sourcePixel = (((sourcePixels[sourceIndex] & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            long targetPixel = (((targetPixels[targetIndex] & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            targetPixels[targetIndex] = ((int)(blendPixel(sourcePixel, targetPixel, blendFunction, true)));
          }
        }
        column = column + 1;
      }
      row = row + 1;
    }
    // The blended array must be written over the locked buffer before unlocking, or the output
    // keeps its old pixels.
    PixelBuffers.copy(targetPixels, 0, targetBuffer, targetPixels.length);
    context.getOutputFilter().unlockBits(lockedData);
  }
}
