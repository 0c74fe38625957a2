/*
 * Walks metafile records as an ObjectVisitor, hands each visiting hook to the player returned by
 * getPlayer, and composites bitmap records onto the output. drawBitmapRecord maps the destination
 * bounds through the matrix, asks the player for a clipped region and then branches on the record
 * type value. Some values return without drawing, some fill the source rectangle with the brush or
 * a fixed colour, and one path draws the image through the player and restores its image state
 * afterwards. Any other type goes through a per-pixel path that reads the image, an optional brush
 * pattern and the output buffer, merges them with ColorBlend.ternaryOp and writes the output back.
 * The static helpers apply a six-element affine matrix to a point.
 */
package com.aspose.slides.internal.drawingplayers;

import com.aspose.slides.internal.blending.ColorBlend;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.ropcodes.SeriesGroupElement;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.player.BasePlayer;
import com.aspose.slides.internal.render2.RasterOps;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.colormath.ArrayComparer;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.ms.System.IntPtr;

/// Recursive or base class player.
public abstract class BaseDrawingRecordPlayer
        extends ObjectVisitor {
    protected RenderState drawState = null;

    /**
     * Supplies the player that every visiting hook and every drawing step in drawBitmapRecord
     * delegates to.
     */
    public abstract BasePlayer getPlayer();

    /**
     * Each hook forwards to the player method one step along: pre-visit calls visit, post-visit
     * calls beforeVisit, and the body calls afterVisit.
     */
    @Override
    protected void beforeVisit(RecordHeader record, GraphicsContext context) {
        getPlayer().visit(record, context);
    }

    @Override
    protected void afterVisit(RecordHeader record, GraphicsContext context) {
        getPlayer().beforeVisit(record, context);
    }

    /**
     * Final, so subclasses cannot change how the record body reaches the player's afterVisit.
     */
    @Override
    protected final void visitBody(RecordHeader record, GraphicsContext context) {
        getPlayer().afterVisit(record, context);
    }

    public abstract void drawRecordInternal(RecordHeader record, GraphicsContext context);

    /**
     * recordType selects the operation and is also the code passed to ColorBlend.ternaryOp. The
     * bounds argument is overwritten in place, first with the player's region and later, on the
     * image-drawing path, with the combined image rectangle.
     */
    public final void drawBitmapRecord(
            long recordType, ArcPath image,
            IntRectangle bounds, IntRectangle sourceRect,
            ArgbColor color, Matrix matrix,
            GraphicsContext context) {
        // Decides whether the per-pixel path reads a pattern colour P from the brush or uses
        // opaque black.
        boolean hasMask = SeriesGroupElement.isMaskRecord(recordType);
        TransformablePaint brush = context.getBrushObject();
        // With no brush object in the context, a solid brush of the current fore colour is used
        // instead.
        if (brush == null) {
            brush = new SolidBrush(context.getForeColor());
        }

        boolean isSolidBrush = TypeCasts.isInstance2(brush, SolidBrush.class);

        // Builds a path from a copy of bounds and transforms it by matrix, so the player measures
        // the region in transformed coordinates.
        PathSegmentList regionPath = new PathSegmentList(bounds.copy());

        regionPath.applyTransform(matrix);
        IntRectangle region = IntRectangle.round(FloatRectangle.fromIntRectangle(getPlayer().getRegion(regionPath, context)).copy()).copy();

        // An empty region leaves the caller's bounds unchanged; a non-empty one replaces them.
        if (IntRectangle.isNotEqual(region, IntRectangle.empty)) {
            region.copyTo(bounds);
        }

        // This type only updates bounds and draws nothing.
        if (recordType == 170L) {
            // Don't draw anything;
            return;
        } else if (recordType == 240L) {
            // The texture brush's scale becomes the owner surface scale divided by the canvas
            // matrix diagonal, keeping the other four elements. Example: m[0]=2 and scale width 1
            // give an x scale of 0.5, cancelling the canvas zoom.
            if (TypeCasts.isInstance2(brush, TextureBrush.class)) {
                Matrix m = ((Canvas)context.getSurface()).getMatrix();

                ((TextureBrush)brush).setTransform3(new Matrix(((1 / m.toArray()[0]) * context.getOwnerSurface().getScale().getWidth()), m.toArray()[1],
                        m.toArray()[2], ((1 / m.toArray()[3]) * context.getOwnerSurface().getScale().getHeight()),
                        m.toArray()[4], m.toArray()[5]));
            }

            getPlayer().fillRect(brush, sourceRect.copy(), context);
        } else if (recordType == 255L) {
            getPlayer().fillRect(new SolidBrush(ArgbColor.white()), sourceRect.copy(), context);
        } else if (recordType == 0L) {
            getPlayer().fillRect(new SolidBrush(ArgbColor.black()), sourceRect.copy(), context);
        } else if (recordType == 204L ||
                context.getOutputFilter().getHeight() <= 1) {
            // Get the image.
            RenderState cState = getPlayer().getImage(context);
            // Replaces bounds with RasterOps.combine of bounds and the full image rectangle from
            // (0,0) to the image width and height.
            RasterOps.combine(bounds.copy(),
                    new IntRectangle(0, 0, image.getWidth(), image.getHeight())).copyTo(bounds);
            // Draw the image.
            {
                ImageData data = new ImageData();
                try {
                    // The pixel format depends on whether each diagonal element is exactly -1 (a
                    // mirrored axis). Both -1 gives 2, only x gives 4, only y gives 6, and neither
                    // leaves the format alone and initialises the image data with 3 instead. A
                    // value such as -2 counts as not mirrored.
                    if (matrix.toArray()[0] == -1) {
                        if (matrix.toArray()[3] == -1) {
                            image.setPixelFormat(2);
                        } else {
                            image.setPixelFormat(4);
                        }
                    } else {
                        if (matrix.toArray()[3] == -1) {
                            image.setPixelFormat(6);
                        } else {
                            data.initialize(3);
                        }
                    }

                    getPlayer().drawImage(image, sourceRect.copy(), bounds.copy(), data, context);
                } finally {
                    if (data != null)
                        data.dispose();
                }
            }

            // Set the image back to the state
            // it had before this record was processed.
            getPlayer().setImage(cState, context);
        }
        else if (recordType != 204L &&
                context.getOutputFilter() != null &&
                image != null) {
            // The player's brush path acts as the pixel mask: only clip pixels inside it are
            // written.
            PathSegmentList brushPath = getPlayer().getBrush(context);

            // The source rectangle is mapped to output pixel space by the player and rounded. A
            // zero width or height means nothing to draw.
            IntRectangle clipRect = IntRectangle.round(getPlayer().getTransform(sourceRect.copy(), context).copy()).copy();
            if (clipRect.getWidth() == 0 || clipRect.getHeight() == 0) {
                return;
            }

            // Negative origins are clamped to 0 without shrinking the size, so the next check sees
            // the shifted extent.
            if (clipRect.getX() < 0) {
                clipRect.setX(0);
            }

            if (clipRect.getY() < 0) {
                clipRect.setY(0);
            }

            // A clip reaching past the output is skipped entirely, with no partial draw. Example:
            // output width 100, x 90 and width 20 give 110 > 100, so the method returns.
            if (context.getOutputFilter().getWidth() < clipRect.getX() + clipRect.getWidth() ||
                    context.getOutputFilter().getHeight() < clipRect.getY() + clipRect.getHeight()) {
                return;
            }

            ArcPath clipImage = new ArcPath(clipRect.getWidth(), clipRect.getHeight(), 2498570);
            Canvas graphics = Canvas.forBitmap(clipImage);
            try {
                {
                    ImageData data = new ImageData();
                    try {
                        data.initialize(3);
                        // The whole source image is stretched to the clip size, so clip pixel
                        // (x,y) lines up with source pixel (x,y).
                        graphics.drawImage(image, new IntRectangle(0, 0, clipRect.getWidth(), clipRect.getHeight()), 0, 0, image.getWidth(), image.getHeight(), 2, data);
                    } finally {
                        if (data != null)
                            data.dispose();
                    }
                }
            } finally {
                if (graphics != null)
                    graphics.dispose();
            }

            // Stays empty unless a mask record uses a non-solid brush, which is the only case
            // where it is indexed.
            int[] tmp = new int[0];

            // A non-solid brush is rendered into a bitmap of the clip size so that each pixel has
            // its own pattern colour.
            if (hasMask && !isSolidBrush) {
                ArcPath clipTmpImage = new ArcPath(clipImage.getWidth(), clipImage.getHeight(), 2498570);
                Canvas graphics2 = Canvas.forBitmap(clipTmpImage);
                try {
                    graphics2.fillRect(brush, new IntRectangle(0, 0, clipImage.getWidth(), clipImage.getHeight()));
                } finally {
                    if (graphics2 != null)
                        graphics2.dispose();
                }

                // Get mask image data
                BitmapBuffer tmpbitmapdata = clipTmpImage.lockBits(new IntRectangle(0, 0, clipImage.getWidth(), clipImage.getHeight()), 1, 2498570);

                IntPtr tmpPixelData = tmpbitmapdata.getBuffer();
                tmp = new int[tmpbitmapdata.getWidth() * tmpbitmapdata.getHeight()];
                PixelBuffers.copy(tmpPixelData, tmp, 0, tmp.length);

                clipTmpImage.unlockBits(tmpbitmapdata);
            }

            // Get clear clip image data
            BitmapBuffer bitmapdata = clipImage.lockBits(new IntRectangle(0, 0, clipImage.getWidth(), clipImage.getHeight()), 1, 2498570);

            IntPtr pixelData = bitmapdata.getBuffer();
            int[] src = new int[clipImage.getWidth() * clipImage.getHeight()];
            PixelBuffers.copy(pixelData, src, 0, src.length);

            // Get output image data
            BitmapBuffer bitmapdata2 = context.getOutputFilter().lockBits(new IntRectangle(0, 0, context.getOutputFilter().getWidth(), context.getOutputFilter().getHeight()), 3, 2498570);

            IntPtr pixelData2 = bitmapdata2.getBuffer();

            // The whole output bitmap is copied, and later written back in full, even though only
            // the clip area changes.
            int[] dest = new int[context.getOutputFilter().getWidth() * context.getOutputFilter().getHeight()];
            PixelBuffers.copy(pixelData2, dest, 0, dest.length);

            // Masked to an unsigned 32-bit ARGB value, like S, D and P below.
            long foreColor = context.getForeColor().toArgb() & 0xFFFFFFFFL;

            // brushPath is tested with clip-local coordinates, not output coordinates.
            for (int y = 0; y < bitmapdata.getHeight(); y++) {
                for (int x = 0; x < bitmapdata.getWidth(); x++) {
                    if (brushPath.containsPoint(x, y)) {
                        // Row-major index into the output. Example: clip origin (9,5), x=4, y=2
                        // and output width 100 give 7*100+13=713.
                        int toffset = ((y + clipRect.getY()) * bitmapdata2.getWidth()) + x + clipRect.getX();
                        long S = src[(y * bitmapdata.getWidth()) + x] & 0xFFFFFFFFL;

                        // P is the solid brush colour or the rendered pattern pixel for mask
                        // records, and opaque black (0xFF000000) otherwise.
                        long P = hasMask ? ((isSolidBrush ? (TypeCasts.cast(brush, SolidBrush.class).getData().toArgb()) : tmp[(y * bitmapdata.getWidth()) + x]) & 0xFFFFFFFFL) : 0xFF000000L;
                        long D = (dest[toffset] & 0xFFFFFFFFL) & 0xFFFFFFFFL & 0xFFFFFFFFL;

                        byte alpha = (byte)((((D & 0xFFFFFFFFL) >> 24) & 0xFFFFFFFFL & 0xFF) & 0xFFFFFFFFL);

                        // A partly transparent destination pixel is first blended with the fore
                        // colour by its alpha. Fully transparent and fully opaque pixels are left
                        // as they are.
                        if ((alpha & 0xFF) > 0 && (alpha & 0xFF) < 0xFF) {
                            D = ArrayComparer.blendAlpha(D, foreColor, alpha);
                        }

                        // The 64-bit result is truncated to the int ARGB pixel.
                        dest[toffset] = (int)ColorBlend.ternaryOp(S, D, P, recordType);
                    }
                }
            }

            PixelBuffers.copy(dest, 0, pixelData2, dest.length);
            pixelData2 = null;

            // The output is unlocked after its buffer is written back, and the clip image is
            // unlocked last.
            context.getOutputFilter().unlockBits(bitmapdata2);
            clipImage.unlockBits(bitmapdata);
        }
    }

    /**
     * Applies the 2x3 affine layout x' = m0*x + m1*y + m4, y' = m2*x + m3*y + m5, so m needs at
     * least six elements. Example: m={2,0,0,3,10,20} maps (1,1) to (12,23).
     */
    public static float[] transformPoint(float x, float y, float[] m) {
        float tx = m[0] * x + m[1] * y + m[4];
        float ty = m[2] * x + m[3] * y + m[5];
        return (new float[]
                {
                    tx, ty
                });
    }

    @Deprecated
    public static PointD transformPointDouble(PointD vector, Matrix matrix) {

        // Uses the same formula as transformPoint on the matrix's array form, keeping the results
        // in float variables.
        final float[] m = matrix.toArray();

        final float x = m[0] * vector.getX() + m[1] * vector.getY() + m[4];
        final float y = m[2] * vector.getX() + m[3] * vector.getY() + m[5];

        return new PointD(x, y);
    }
}
