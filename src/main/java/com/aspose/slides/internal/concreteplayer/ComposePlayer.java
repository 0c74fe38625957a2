/*
 * Plays a GraphicsState record. It builds a source and a destination rectangle from the record's
 * fields, replaces the source rectangle with its rounded bounds under the record's matrix, and
 * converts the record's bitmap with the context palette. The bitmap's format selects one of two
 * paths. The per-pixel path locks the output and source buffers, copies them into int arrays, and
 * maps coordinates through a scale-and-offset matrix or its inverse, skipping pixels outside the
 * owner pen path, before writing the output back. The canvas path saves the render state, applies
 * the context transform and clip, draws, and restores the state.
 */
package com.aspose.slides.internal.concreteplayer;

import com.aspose.slides.internal.metafile2.GraphicsState;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.render2.RasterOps;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.player.BaseComposePlayer;
import com.aspose.slides.internal.player.BasePlayer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Plays GraphicsState records. A format-2498570 bitmap has its alpha copied pixel by pixel into
 * the output surface. Any other bitmap has the record's transparent colour made transparent and
 * is drawn through the canvas.
 */
public class ComposePlayer extends BaseComposePlayer
{
    /**
     * ConcretePlayer wraps this instance; its afterVisit sets up the canvas and then reaches
     * playCompose through drawRecordInternal.
     */
    private final ConcretePlayer helper;

    public ComposePlayer()
    {
        helper = new ConcretePlayer(this);
    }
    
    @Override
    public BasePlayer getPlayer()
    {
        return helper;
    }

    @Override
    protected void playCompose(GraphicsState record, GraphicsContext dc)
    {
        Canvas canvas = (Canvas) dc.getSurface();

        record.getHatchStyle().toRectangle().copy();

        // Four record fields fill x, y, width and height in that order, for each rectangle.
        IntRectangle sourceRect = new IntRectangle(
                record.getFillMode(), record.getStrokeAlpha(), record.getCompositeMode(), record.getBlendMode());
        IntRectangle destRect = new IntRectangle(
                record.getPenWidth(), record.getLineCap(), record.getLineJoin(), record.getDashOffset());
        ArgbColor bkColor = record.getFillBrush().toColor();

        int sourceFormat;
        ArcPath bitmap;

        // Here the source rectangle is swapped for the rounded bounds of its transformed outline,
        // so the drawImage path below reads its source region in transformed units.
        Matrix transform = record.getMiterLimit().toFloatMatrix();

        PathSegmentList path = new PathSegmentList(sourceRect.copy());
        path.transform(transform);
        IntRectangle.round(path.getBounds(canvas).copy()).copyTo(sourceRect);

        record.getStrokeBrush().toColor();
        bitmap = record.getFont().toBitmap(dc.getPalette());
        sourceFormat = bitmap.getFormat();

        if (sourceFormat == 2498570)
        {
            // The owner pen path is moved into output coordinates with the context transform; it
            // decides below which output pixels may change.
            PathSegmentList clipPath = dc.getOwnerPen().copy();
            clipPath.transform(dc.buildTransform());
            // Destination rectangle after the canvas transform, computed through
            // ConcretePlayer.transformRect; it sets the scale and offset of the pixel mapping.
            FloatRectangle bounds = getPlayer().getTransform(destRect.copy(), dc).copy();

            BitmapBuffer outputSurface = dc.getOutputFilter().toBitmapBuffer(
                    new IntRectangle(0, 0, dc.getOutputFilter().getWidth(), dc.getOutputFilter().getHeight()),
                    3, 2498570);
            // Both buffers are locked over their full size, the output in mode 3 and the source in
            // mode 1.
            BitmapBuffer sourceSurface = bitmap.toBitmapBuffer(new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), 1, 2498570);
            {
                IntPtr outputSurfacePixel;
                outputSurfacePixel = outputSurface.getBuffer();
                IntPtr sourceSurfacePixel;
                sourceSurfacePixel = sourceSurface.getBuffer();

                // One int per pixel; the arrays are edited here, and only the output array is
                // copied back to its surface.
                int[] outputBuffer = new int[outputSurface.getWidth() * outputSurface.getHeight()];
                int[] sourceBuffer = new int[sourceSurface.getWidth() * sourceSurface.getHeight()];

                PixelBuffers.copy(outputSurfacePixel, outputBuffer, 0, outputBuffer.length);
                PixelBuffers.copy(sourceSurfacePixel, sourceBuffer, 0, sourceBuffer.length);

                // Maps a source pixel to an output pixel by scaling by bounds size over source
                // size and adding the bounds origin, e.g. source width 100 and bounds width 200 at
                // x 10 send source x 5 to 20; the inverse maps back.
                Matrix matrix = new Matrix(bounds.getWidth() / sourceSurface.getWidth(), 0, 0,
                        bounds.getHeight() / sourceSurface.getHeight(), bounds.getLocation().getX(), bounds.getLocation().getY());
                Matrix inverseTransform = matrix.copy();
                inverseTransform.invert();
                // The loop runs over the larger of bounds height and source height. When bounds is
                // taller it walks output rows and samples the source through the inverse, so an
                // enlarged image visits every output row; otherwise it walks source rows and
                // projects them forward.
                for (int y = 0; y < SystemMath.max(bounds.getHeight(), sourceSurface.getHeight()); y++)
                {
                    int sourceX = 0;
                    int sourceY = 0;
                    int outX = 0;
                    int outY = 0;

                    if (bounds.getHeight() > sourceSurface.getHeight())
                    {
                        if (y >= dc.getOutputFilter().getHeight()) continue;

                        // For example, with bounds y 10 and vertical scale 2, y 4 gives output row
                        // 14, and the inverse gives source row 2.
                        outY = TypeCasts.toInt32(SystemMath.round(y + bounds.getY()), 14);

                        sourceY = TypeCasts.toInt32(SystemMath.round(transformPointDouble(
                                IntPoint2.toPointF(new IntPoint2(0, outY)).toPoint(), inverseTransform).getY()), 14);
                    }
                    else
                    {
                        if (y >= bitmap.getHeight()) continue;

                        sourceY = y;

                        outY = TypeCasts.toInt32(SystemMath.round(transformPointDouble(
                                IntPoint2.toPointF(new IntPoint2(0, sourceY)).toPoint(), matrix).getY()), 14);
                    }

                    // Columns follow the same rule as rows, chosen by comparing bounds width with
                    // source width.
                    for (int x = 0; x < SystemMath.max(bounds.getWidth(), sourceSurface.getWidth()); x++)
                    {
                        if (bounds.getWidth() > sourceSurface.getWidth())
                        {
                            if (x >= dc.getOutputFilter().getWidth()) continue;

                            outX = TypeCasts.toInt32(SystemMath.round(x + bounds.getX()), 14);

                            sourceX = TypeCasts.toInt32(SystemMath.round(transformPointDouble(
                                    IntPoint2.toPointF(new IntPoint2(outX, 0)).toPoint(), inverseTransform).getX()), 14);
                        }
                        else
                        {
                            if (x >= bitmap.getWidth()) continue;

                            sourceX = x;

                            outX = TypeCasts.toInt32(SystemMath.round(transformPointDouble(
                                    IntPoint2.toPointF(new IntPoint2(sourceX, 0)).toPoint(), matrix).getX()), 14);
                        }

                        // Output pixels outside the transformed pen path keep their current value.
                        if (clipPath.contains(outX, outY) == false) continue;

                        // Rounding can land one past the last index, so the source indexes are
                        // clamped to the source array and the output indexes to the last column
                        // and row of bounds.
                        sourceX = SystemMath.min(sourceX, sourceSurface.getWidth() - 1);
                        sourceY = SystemMath.min(sourceY, sourceSurface.getHeight() - 1);
                        outX = TypeCasts.toInt32(SystemMath.minFloat(outX, bounds.getRight() - 1), 13);
                        outY = TypeCasts.toInt32(SystemMath.minFloat(outY, bounds.getBottom() - 1), 13);

                        int sourcePosition = (sourceY * sourceSurface.getWidth()) + sourceX;
                        int rgbaPosition = (outY * outputSurface.getWidth()) + outX;

                        // Skips any pixel whose index falls outside the output array, e.g. a
                        // negative row when bounds starts above the surface.
                        if (rgbaPosition >= outputBuffer.length || rgbaPosition < 0) continue;

                        // keep the output color, take the alpha from the source
                        outputBuffer[rgbaPosition] = (int) (((long) outputBuffer[rgbaPosition] & 0x00FFFFFF) | (((long) sourceBuffer[sourcePosition]) & 0xFF000000));
                    }
                }
                // Edits reach the surface only through this copy, which must run before the output
                // buffer is released.
                PixelBuffers.copy(outputBuffer, 0, outputSurfacePixel, outputBuffer.length);
                dc.getOutputFilter().releaseBuffer(outputSurface);
                bitmap.releaseBuffer(sourceSurface);
            }
        }
        else
        {
            // Pixels of the record's fill-brush colour become transparent before drawing.
            bitmap.makeTransparent(bkColor.toArgbColor());
            // The render state is saved before the transform and clip change, and restored after
            // drawing so that later records do not inherit them.
            RenderState state = canvas.getRenderState();
            canvas.concatenate(dc.buildTransform(), 0);
            canvas.clipTo(dc.getOwnerPen(), 0);

            // The result of RasterOps.combine on the transformed source rectangle and the full
            // bitmap extent gives the source region for drawImage.
            IntRectangle brushBounds = RasterOps.combine(sourceRect.copy(), new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()));

            ImageData imageAttr = new ImageData();
            try
            {
                imageAttr.initialize(3);
                canvas.setSmoothingMode(2);
                canvas.setInterpolationMode(7);
                canvas.drawImage(bitmap, destRect.copy(), brushBounds.getX(),
                        brushBounds.getY(), brushBounds.getWidth(), brushBounds.getHeight(),
                        2, imageAttr);
            }
            finally
            {
                // ImageData is disposed in finally, so it is released even when drawImage throws.
                if (imageAttr != null)
                {
                    imageAttr.dispose();
                }
            }

            canvas.setState(state);
        }
    }
}
