/*
 * Applies a ternary raster operation to a rectangle of the device context's current bitmap,
 * dc.getCurrentFont(). Opcodes 0x00 and 0xFF fill with black or white, 0xF0 fills with the pen,
 * and 0xCC draws the source bitmap scaled into the rectangle. Opcode 0xAA returns without drawing.
 * Any other opcode takes a per-pixel path. Source, destination and, when needed, brush pixels are
 * copied into int arrays, and each destination pixel inside the clip is paired with a source pixel
 * through a scale-and-offset matrix. The pair is combined by ColorBlend.ternaryOp, and the result
 * array is copied back before the bitmaps are unlocked.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.blending.ColorBlend;
import com.aspose.slides.internal.colormath.ArrayComparer;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.imaging.MetafileSource;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.rasterops.RopInfo;
import com.aspose.slides.internal.render2.RasterOps;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Abstract RasterOpHandler subclass whose concrete subclasses inherit applyEffect together with
 * the static pixel and coordinate helpers it relies on.
 */
public abstract class PixelEffect extends RasterOpHandler
{

    /**
     * rect is the destination rectangle in renderer coordinates and bltRect is the part of
     * currentBitmap to read; in the 0xCC case bltRect is overwritten in place through copyTo, so
     * callers see the clamped rectangle afterwards.
     */
    public final void applyEffect(long ternaryRop, ArcPath currentBitmap, IntRectangle bltRect,
                                  IntRectangle rect, boolean isSrcSpecified, Canvas renderer,
                                  WmfDeviceContext dc)
    {
        // Decided once up front: when the opcode uses the brush, the per-pixel path reads a brush
        // color for every pixel; otherwise opaque black is passed as that operand.
        boolean needSrcOrOryDpn = RopInfo.usesBrush(ternaryRop);
        // With no pen object selected this falls back to a solid brush of the context's default
        // brush color, so every fill and brush sample below has a paint to use.
        TransformablePaint pen = dc.getPenObject();
        if (pen == null)
        {
            pen = new SolidBrush(dc.getDefaultBrush().copy());
        }
        // Solid pens are sampled by their color directly, while any other paint is rendered into a
        // bitmap below so that its pixels can be read one by one.
        boolean curPenIsSolid = TypeCasts.isInstance2(pen, SolidBrush.class);

        // The long opcode is cast to int, so only its low 32 bits choose the case.
        switch ((int) ternaryRop)
        {
            case 0x00:
                renderer.fillRectangle(new SolidBrush(ArgbColor.black().copy()), rect.copy());
                break;
            case 0xF0:
                // 0xF0 fills rect with the pen itself, whether it is solid or not.
                renderer.fillRectangle(pen, rect.copy());
                break;
            case 0xff:
                renderer.fillRectangle(new SolidBrush(ArgbColor.white().copy()), rect.copy());
                break;

            case 0xCC:

                // The smoothing, interpolation and drawing settings below change the renderer, so
                // its state is saved first and restored right after the draw.
                RenderState rs;
                // srcCopy
                rs = renderer.save();
                // limit the blit rectangle to the bitmap bounds
                RasterOps.combine(bltRect.copy(),
                        new IntRectangle(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight())).copyTo(bltRect);

                ImageData imageData;
                imageData = new ImageData();
                try
                {
                    // Wrap mode 3, smoothing mode 2 and interpolation mode 7 are numeric codes
                    // that only affect this drawImage because of the surrounding save and restore.
                    imageData.setWrapMode(3);
                    renderer.setSmoothingMode(2);
                    renderer.setInterpolationMode(7);

                    // Draws the clamped bltRect region of the bitmap stretched to fill the whole
                    // of rect.
                    renderer.drawImage(currentBitmap, rect.copy(), bltRect.getX(), bltRect.getY(),
                            bltRect.getWidth(), bltRect.getHeight(), 2, imageData);
                }
                finally
                {
                    // imageData is disposed in finally so it is released even if drawImage throws.
                    if (imageData != null) imageData.dispose();
                }

                renderer.restore(rs);
                break;

            case 0xAA:
                // Returns before any bitmap is locked, leaving the destination untouched.
                return;

            default:
                // The clip is mapped through the renderer transform so the isVisible tests below
                // run against it in transformed space rather than in the renderer's local units.
                PathSegmentList path = renderer.getClip();

                path.transform(renderer.getTransform());
                ArcPath srcBitmap = null;
                // The source is used directly only when it is already in pixel format 2498570 and
                // bltRect covers the whole bitmap; otherwise the bltRect part is copied into a new
                // bitmap of that format, so the lockBits calls and int[] copies below see one
                // layout. Example: a 100x50 bitmap with bltRect (10,0,20,50) becomes a new 20x50
                // bitmap.
                if (currentBitmap.getPixelFormat() != 2498570
                        || bltRect.getX() != 0 || bltRect.getY() != 0 || bltRect.getWidth() != currentBitmap.getWidth() ||
                        bltRect.getHeight() != currentBitmap.getHeight())
                {

                    // srcRectOrg is bltRect limited to the bitmap, while the new bitmap keeps
                    // bltRect's own size, so drawImage stretches the clamped part over the whole
                    // new bitmap.
                    IntRectangle srcRectOrg = RasterOps.combine(bltRect.copy(),
                            new IntRectangle(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight())).copy();
                    srcBitmap = new ArcPath(bltRect.getWidth(), bltRect.getHeight(),
                            2498570);
                    final Canvas g = Canvas.fromImage(srcBitmap);

                    try
                    {
                        final ImageData imageData2 = new ImageData();
                        try
                        {
                            imageData2.setWrapMode(3);
                            g.drawImage(currentBitmap, new IntRectangle(0, 0, bltRect.getWidth(),
                                    bltRect.getHeight()), srcRectOrg.getX(), srcRectOrg.getY(),
                                    srcRectOrg.getWidth(), srcRectOrg.getHeight(), 2, imageData2);
                        }
                        finally
                        {
                            if (imageData2 != null) imageData2.dispose();
                        }
                    }
                    finally
                    {
                        // g is disposed in finally so the canvas is released even if drawing into
                        // it fails.
                        if (g != null) g.dispose();
                    }
                }
                else
                {
                    srcBitmap = currentBitmap;
                }


                // dstRect is rect mapped through dc.getBoundingBox(); interRect then limits it to
                // the destination bitmap so the loops start inside it. Example: dstRect
                // (-10,0,50,40) on a 30x30 bitmap gives interRect (0,0,30,30).
                FloatRectangle dstRect = computeTransform(rect.copy(), dc, renderer)
                        .copy();

                FloatRectangle interRect = FloatRectangle.intersect(dstRect.copy(),
                        new FloatRectangle(0, 0, dc.getCurrentFont().getWidth(),
                                dc.getCurrentFont().getHeight())).copy();


                ArcPath srcArgbBmp = null;

                ArcPath dstbmp = dc.getCurrentFont();
                // The whole destination bitmap is locked, not just interRect, because pixel
                // indexes below are computed as dstY times the buffer width plus dstX over the
                // full image.
                BitmapBuffer dstBmpBuffer = dstbmp.lockBits(new IntRectangle(0, 0, dstbmp.getWidth(), dstbmp.getHeight()), 3,
                        2498570);

                BitmapBuffer srcBmpBuffer = null;
                int[] srcData = null;
                // These bltRect sizes are replaced by the source bitmap's actual size once it is
                // locked below.
                int srcBmpWidth = bltRect.getWidth();
                int srcBmpHeight = bltRect.getHeight();

                if (srcBitmap != null)
                {
                    srcBmpWidth = srcBitmap.getWidth();
                    srcBmpHeight = srcBitmap.getHeight();
                    srcBmpBuffer =
                            srcBitmap.lockBits(new IntRectangle(0, 0, srcBmpWidth, srcBmpHeight),
                                    1, 2498570);

                    IntPtr srcPixels = srcBmpBuffer.getScan0();
                    // PixelBuffers.copy reads srcData.length ints from scan0, and the indexes
                    // below treat them as row-major with srcBmpWidth ints per row, so index = y *
                    // srcBmpWidth + x.
                    srcData = new int[srcBmpWidth * srcBmpHeight];
                    PixelBuffers.copy(srcPixels, srcData, 0, srcData.length);
                }

                IntPtr dstPixels = dstBmpBuffer.getScan0();
                int[] dstData = new int[dstBmpBuffer.getWidth() * dstBmpBuffer.getHeight()];
                // brushData stays empty unless a non-solid brush is sampled, and it is only
                // indexed in that case.
                int[] brushData = new int[0];
                PixelBuffers.copy(dstPixels, dstData, 0, dstData.length);
                // outData starts as a copy of dstData, so comparing the two later tells whether a
                // pixel has already been written during this call.
                int[] outData = dstData.clone();

                if (needSrcOrOryDpn)
                {
                    if (!curPenIsSolid)
                    {
                        // render the non-solid brush into a bitmap to sample its pixels
                        ArcPath brushBitmap = new ArcPath(srcBmpWidth, srcBmpHeight,
                                2498570);
                        Canvas g = Canvas.fromImage(brushBitmap);
                        try
                        {
                            // The brush is rendered at the source bitmap's size so brushData can
                            // be indexed with the same indx as srcData.
                            g.fillRectangle(pen, new IntRectangle(0, 0, srcBmpWidth, srcBmpHeight));
                        }
                        finally
                        {
                            if (g != null) g.dispose();
                        }
                        BitmapBuffer srcBmpData =
                                brushBitmap.lockBits(new IntRectangle(0, 0, srcBmpWidth, srcBmpHeight), 1, 2498570);
                        IntPtr srcPixels2 = srcBmpData.getScan0();
                        brushData = new int[srcBmpData.getWidth() * srcBmpData.getHeight()];
                        PixelBuffers.copy(srcPixels2, brushData, 0, brushData.length);
                        brushBitmap.unlockBits(srcBmpData);
                    }
                }


                // Maps source pixel coordinates onto dstRect by scaling each axis and offsetting
                // by dstRect's corner. Example: a 10-pixel-wide source over a dstRect 20 wide at X
                // 5 gives x' = 2x + 5.
                Matrix srcToDstMatrix = new Matrix(dstRect.getWidth() / srcBmpWidth, 0,
                        0, dstRect.getHeight() / srcBmpHeight,
                        dstRect.getLocation().getX(),
                        dstRect.getLocation().getY());

                Matrix dstToSrcMatrix = srcToDstMatrix.copy();
                // The inverse maps destination pixels back into the source and is used on any axis
                // where the destination is larger than the source.
                dstToSrcMatrix.invert();


                float[] m1 = srcToDstMatrix.getElements();
                float[] m2 = dstToSrcMatrix.getElements();

                // These sizes bound the loop index only in the stretch branches; the source-walk
                // branches are bounded by the source size instead.
                int dstBmpHeight = dc.getCurrentFont().getHeight();
                int dstBmpWidth = dc.getCurrentFont().getWidth();

                int x, y;

                float startY = interRect.getY(), startX = interRect.getX();
                float endX = interRect.getRight(), endY = interRect.getBottom();
                float dstRectHeight = interRect.getHeight(), dstRectWidth = interRect.getWidth();
                // The default brush color as an unsigned 32-bit ARGB value, used as the background
                // under semi-transparent destination pixels.
                long interColor = (long) dc.getDefaultBrush().toArgb() & 0xffffffffL;
                // The row loop runs to the larger of interRect height and source height, so every
                // row of the larger side is visited once, while rows of the smaller side repeat
                // when stretching or merge when shrinking.
                for (y = 0; y < SystemMath.max(dstRectHeight, srcBmpHeight); y++)
                {
                    int dstY;
                    int srcY;
                    if (dstRectHeight > srcBmpHeight) // stretch: walk destination rows
                    {
                        // When stretching, rows past the destination bitmap height are skipped.
                        if (y >= dstBmpHeight) continue;

                        dstY = TypeCasts.toInt32(SystemMath.round(y + startY), 14);
                        srcY = TypeCasts.toInt32(SystemMath.round(transformPoint(0, dstY, m2)[1]), 14);
                    }
                    else
                    {
                        if (y >= srcBmpHeight) continue;

                        // When shrinking, every source row is mapped forward, so neighbouring
                        // source rows can round to the same dstY; with scale 0.5 and offset 5,
                        // srcY 6 lands on dstY 8.
                        srcY = y;
                        dstY = TypeCasts.toInt32(SystemMath.round(transformPoint(0, srcY, m1)[1]), 14);
                    }

                    for (x = 0; x < SystemMath.max(dstRectWidth, srcBmpWidth); x++)
                    {
                        int dstX;
                        int srcX;
                        if (dstRectWidth > srcBmpWidth) // stretch: walk destination columns
                        {
                            if (x >= dstBmpWidth) continue;

                            // Example with x' = 2x + 5: x = 4 and startX = 5 give dstX = 9, and
                            // the inverse gives srcX = round((9 - 5) / 2) = 2.
                            dstX = TypeCasts.toInt32(SystemMath.round(x + startX), 14);
                            srcX = TypeCasts.toInt32(SystemMath.round(transformPoint(dstX, 0, m2)[0]), 14);
                        }
                        else
                        {
                            if (x >= srcBmpWidth) continue;

                            srcX = x;
                            dstX = TypeCasts.toInt32(SystemMath.round(transformPoint(srcX, 0, m1)[0]), 14);
                        }


                        // Pixels outside the transformed clip are left unchanged in outData.
                        if (path.isVisible(dstX, dstY))
                        {
                            // Rounding can push an index one past the last row or column, so
                            // source coordinates are clamped to the source bitmap and destination
                            // coordinates to interRect's right and bottom edges.
                            int clampedSrcX = SystemMath.min(srcX, srcBmpWidth - 1);
                            srcY = SystemMath.min(srcY, srcBmpHeight - 1);
                            int clampedDstX = TypeCasts.toInt32(SystemMath.min(dstX, endX - 1), 13);
                            dstY = TypeCasts.toInt32(SystemMath.min(dstY, endY - 1), 13);
                            int indx = srcY * srcBmpWidth + clampedSrcX;

                            // blendPixel receives the inverse matrix and the clamped coordinates;
                            // it returns the source pixel, or opaque black when srcData is null.
                            long srcOrDst2 = blendPixel(ternaryRop, dc, interRect.copy(),
                                    srcBmpWidth, clampedDstX, m2, indx, clampedSrcX, srcY,
                                    srcBmpHeight, dstY, srcData);

                            // Brush operand: the solid pen's color, the sampled brush pixel at the
                            // same index as the source, or opaque black when the opcode does not
                            // use a brush.
                            long srcOrDst = (needSrcOrOryDpn) ?
                                    (curPenIsSolid ? TypeCasts.cast(pen, SolidBrush.class).getData().toArgb() : brushData[indx]) & 0xffffffffL : 0xFF000000L;
                            long dstArgb = 0;
                            int resultPixelId2 = dstY * dstBmpBuffer.getWidth() + clampedDstX;

                            // The index is checked against the destination array before any read
                            // or write.
                            if (resultPixelId2 < dstData.length && resultPixelId2 >= 0)
                            {
                                dstArgb = (long) dstData[resultPixelId2] & 0xffffffffL;

                                dstArgb = (dstArgb & 0xffffffffL);

                                // Alpha is taken from the top byte of the ARGB value.
                                byte dstAlpha = (byte) ((dstArgb & 0xffffffffL) >> 24  & 0xffffffffL & (long) 0xFF & 0xffffffffL);

                                // semi-transparent destination pixels are mixed with the background color first
                                if ((dstAlpha & 0xFF) > 0 && (dstAlpha & 0xFF) < 255)
                                {
                                    // A pixel with alpha 128, for instance, is mixed with
                                    // interColor before the opcode sees it, while fully opaque and
                                    // fully transparent pixels pass through as they are.
                                    dstArgb = ArrayComparer.blendAlpha(dstArgb,
                                            interColor, dstAlpha);
                                }

                                // ternaryOp combines srcOrDst2, the prepared destination value and
                                // srcOrDst under ternaryRop.
                                dstArgb = ColorBlend.ternaryOp(srcOrDst2, dstArgb, srcOrDst, ternaryRop);

                                // a pixel already written in this pass is averaged with the new result
                                if (outData[resultPixelId2] != dstData[resultPixelId2])
                                {
                                    // Each channel, alpha included, becomes the mean of the
                                    // earlier and new results; for example, red 100 earlier and
                                    // 200 now gives 150. A pixel whose earlier result equals its
                                    // original value is not detected as written and is overwritten
                                    // instead.
                                    long outArgb = (long) outData[resultPixelId2] & 0xffffffffL;

                                    int da = (byte) ((outArgb & 0xffffffffL) >> 24 & 0xffffffffL) & 0xFF,
                                            sa = (byte) ((dstArgb & 0xffffffffL) >> 24 & 0xffffffffL) & 0xFF,
                                            dr = (byte) ((outArgb & 0xffffffffL) >> 16 & 0xffffffffL) & 0xFF,
                                            sr = (byte) ((dstArgb & 0xffffffffL) >> 16 & 0xffffffffL) & 0xFF,
                                            dg = (byte) ((outArgb & 0xffffffffL) >> 8 & 0xffffffffL) & 0xFF,
                                            sg = (byte) ((dstArgb & 0xffffffffL) >> 8 & 0xffffffffL) & 0xFF,
                                            db = (byte) ((outArgb & 0xffffffffL) >> 0 & 0xffffffffL) & 0xFF,
                                            sb = (byte) ((dstArgb & 0xffffffffL) >> 0 & 0xffffffffL) & 0xFF;

                                    outData[resultPixelId2] = (int) ((
                                            (TypeCasts.toByte(((da + sa) / 2.0f), 13) & (long) 0xFF) << 24 & 0xFF000000L |
                                            (TypeCasts.toByte(((dr + sr) / 2.0f), 13) & (long) 0xFF) << 16 & 0xFF0000 |
                                            (TypeCasts.toByte(((dg + sg) / 2.0f), 13) & (long) 0xFF) << 8 & 0xFF00 |
                                            (TypeCasts.toByte(((db + sb) / 2.0f), 13) & (long) 0xFF) << 0 & (long) 0xFF) & 0xffffffffL);
                                }
                                else
                                {
                                    // This is the first write for the pixel during this call.
                                    outData[resultPixelId2] = (int) dstArgb;
                                }
                            }
                        }
                    }
                }

                // outData is copied back into the locked destination memory before unlocking,
                // which is what puts the results into the bitmap.
                PixelBuffers.copy(outData, 0, dstPixels, outData.length);

                dc.getCurrentFont().unlockBits(dstBmpBuffer);
                if (srcBitmap != null)
                {
                    // The source bitmap is unlocked with the buffer obtained from it above.
                    srcBitmap.unlockBits(srcBmpBuffer);
                }
                break;
        }
    }

    // For a plain copy, interpolates the source pixel with its horizontal and vertical neighbours.
    private static long blendPixel(long ternaryRop,
                                   WmfDeviceContext dc,
                                   FloatRectangle interRect,
                                   int srcBmpWidth,
                                   int x, float[] matrix, int indx, int srcX, int srcY,
                                   int srcBmpHeight, int y, int[] srcData)
    {
        // Without source pixels the result is opaque black.
        if (srcData == null) return 0xff000000L;

        long srcOrDst2 = (long) srcData[indx] & 0xffffffffL;


        // Interpolation happens only for opcode 0xCC; for any other opcode the source pixel at
        // indx is returned unchanged.
        if (ternaryRop == 0xCC /*SrcCopy*/)
        {
            // The horizontal step runs only when interRect is wider than the source, that is, when
            // the image is stretched on that axis.
            if (interRect.getWidth() > srcBmpWidth)
            {
                // matrix maps destination to source, so srcCoord[0] is the fractional source
                // column for destination column x.
                float[] srcCoord = transformPoint(x, 0, matrix);

                srcOrDst2 = (long) srcData[indx] & 0xffffffffL;

                // diffX is the distance from the rounded column srcX and weights the neighbour.
                // Example: srcCoord 2.3 and srcX 2 mix red 100 with a right neighbour's red 200 as
                // 100*0.7 + 200*0.3 = 130.
                float diffX = SystemMath.abs(srcCoord[0] - srcX);
                if (srcCoord[0] > srcX)
                {
                    // The right neighbour is used when the exact position lies past srcX; its
                    // index is checked only against the array length, and alpha keeps the original
                    // pixel's byte.
                    int neighbourIndx = srcY * srcBmpWidth + srcX + 1;
                    if (neighbourIndx < srcData.length && neighbourIndx >= 0)
                    {
                        long srcColor2 = (long) srcData[neighbourIndx] & 0xffffffffL;

                        srcOrDst2 = (srcOrDst2 & 0xff000000L & 0xffffffffL |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 16 & (long) 0xFF) * (1 - diffX) +
                                                ((srcColor2 & 0xffffffffL) >> 16 & (long) 0xFF) * diffX, 13) & (long) 0xFF) << 16 & 0xFF0000 |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 8 & (long) 0xFF) * (1 - diffX) +
                                                ((srcColor2 & 0xffffffffL) >> 8 & (long) 0xFF) * diffX, 13) & (long) 0xFF) << 8 & 0xFF00 |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 0 & (long) 0xFF) * (1 - diffX) +
                                                ((srcColor2 & 0xffffffffL) >> 0 & (long) 0xFF) * diffX, 13) & (long) 0xFF) << 0 & (long) 0xFF) & 0xffffffffL;
                    }
                }
                else if (srcCoord[0] < srcX)
                {
                    // The left neighbour is used, with the same weighting, when the exact position
                    // lies before srcX; an exact match keeps the pixel as it is.
                    int neighbourIndx = srcY * srcBmpWidth + srcX - 1;
                    if (neighbourIndx < srcData.length && neighbourIndx >= 0)
                    {
                        long srcColor2 = (long) srcData[neighbourIndx] & 0xffffffffL;

                        srcOrDst2 = (srcOrDst2 & 0xff000000L & 0xffffffffL |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 16 & (long) 0xFF) * (1 - diffX) +
                                                ((srcColor2 & 0xffffffffL) >> 16 & (long) 0xFF) * diffX, 13) & (long) 0xFF) << 16 & 0xFF0000 |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 8 & (long) 0xFF) * (1 - diffX) +
                                                ((srcColor2 & 0xffffffffL) >> 8 & (long) 0xFF) * diffX, 13) & (long) 0xFF) << 8 & 0xFF00 |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 0 & (long) 0xFF) * (1 - diffX) +
                                                ((srcColor2 & 0xffffffffL) >> 0 & (long) 0xFF) * diffX, 13) & (long) 0xFF) << 0 & (long) 0xFF) & 0xffffffffL;
                    }
                }
            }
            else if (interRect.getWidth() < srcBmpWidth && dc.getStretchMode() == 4)
            {
            }

            // The vertical step works the same way on rows and starts from the horizontally
            // blended value, so a stretch on both axes is blended in two passes.
            if (interRect.getHeight() > srcBmpHeight)
            {
                float[] srcCoord = transformPoint(0, y, matrix);

                long srcColor = (long) srcData[indx] & 0xffffffffL;

                float diffY = SystemMath.abs(srcCoord[1] - srcY);
                if (srcCoord[1] > srcY)
                {
                    // (srcY + 1) * srcBmpWidth + srcX is the pixel directly below.
                    int neighbourIndx = (srcY + 1) * srcBmpWidth + srcX;
                    if (neighbourIndx < srcData.length && neighbourIndx >= 0)
                    {
                        long srcColor2 = (long) srcData[neighbourIndx] & 0xffffffffL;

                        srcOrDst2 = (srcOrDst2 & 0xff000000L & 0xffffffffL |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 16 & (long) 0xFF) * (1 - diffY) +
                                                ((srcColor2 & 0xffffffffL) >> 16 & (long) 0xFF) * diffY, 13) & (long) 0xFF) << 16 & 0xFF0000 |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 8 & (long) 0xFF) * (1 - diffY) +
                                                ((srcColor2 & 0xffffffffL) >> 8 & (long) 0xFF) * diffY, 13) & (long) 0xFF) << 8 & 0xFF00 |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 0 & (long) 0xFF) * (1 - diffY) +
                                                ((srcColor2 & 0xffffffffL) >> 0 & (long) 0xFF) * diffY, 13) & (long) 0xFF) << 0 & (long) 0xFF) & 0xffffffffL;
                    }
                }
                else if (srcCoord[1] < srcY)
                {
                    // (srcY - 1) * srcBmpWidth + srcX is the pixel directly above.
                    int neighbourIndx = (srcY - 1) * srcBmpWidth + srcX;
                    if (neighbourIndx < srcData.length && neighbourIndx >= 0)
                    {
                        long srcColor2 = (long) srcData[neighbourIndx] & 0xffffffffL;

                        srcOrDst2 = (srcOrDst2 & 0xff000000L & 0xffffffffL |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 16 & (long) 0xFF) * (1 - diffY) +
                                                ((srcColor2 & 0xffffffffL) >> 16 & (long) 0xFF) * diffY, 13) & (long) 0xFF) << 16 & 0xFF0000 |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 8 & (long) 0xFF) * (1 - diffY) +
                                                ((srcColor2 & 0xffffffffL) >> 8 & (long) 0xFF) * diffY, 13) & (long) 0xFF) << 8 & 0xFF00 |
                                (TypeCasts.toByte(
                                        ((srcOrDst2 & 0xffffffffL) >> 0 & (long) 0xFF) * (1 - diffY) +
                                                ((srcColor2 & 0xffffffffL) >> 0 & (long) 0xFF) * diffY, 13) & (long) 0xFF) << 0 & (long) 0xFF) & 0xffffffffL;
                    }
                }
            }
        }
        return srcOrDst2;
    }


    /**
     * Applies a six-element affine array to one point. For the diagonal matrices built in
     * applyEffect this is a per-axis scale plus offset; for example, elements {2,0,0,2,5,5} map
     * (4,4) to (13,13).
     */
    public static float[] transformPoint(float x, float y, float[] m)
    {
        float tx = m[0] * x + m[1] * y + m[4];
        float ty = m[2] * x + m[3] * y + m[5];
        return new float[]{
                tx, ty
        };
    }


    /**
     * Returns the bounds of rc after it is mapped through dc.getBoundingBox() as a path, measured
     * with g.
     */
    public static FloatRectangle computeTransform(IntRectangle rc, WmfDeviceContext dc, Canvas g)
    {
        PathSegmentList pl = new PathSegmentList(rc.copy());
        pl.transform(dc.getBoundingBox());


        return pl.getBounds(g);
    }

    /**
     * With isSrcSpecified the bitmap comes from bmSrc.toMetafile(); otherwise a new bitmap of the
     * parent window size receives a drawn copy of the context's current bitmap, so the caller gets
     * a separate image rather than the live destination.
     */
    protected final ArcPath resolveBitmap(boolean isSrcSpecified, MetafileSource bmSrc, WmfDeviceContext dc)
    {
        ArcPath res;
        if (isSrcSpecified)
        {
            res = bmSrc.toMetafile();
        }
        else
        {
            res = new ArcPath(dc.getParentWindowX(),
                    dc.getParentWindowY());
            Canvas g = Canvas.fromImage(res);
            try
            {
                // Smoothing mode 1 and interpolation mode 7 are numeric codes; g is disposed in
                // finally even if drawing fails.
                g.setSmoothingMode(1);
                g.setInterpolationMode(7);
                g.drawImage(dc.getCurrentFont(),
                        new IntRectangle(0, 0, dc.getParentWindowX(),
                                dc.getParentWindowY()));
            }
            finally
            {
                if (g != null) g.dispose();
            }
        }
        return res;
    }
}
