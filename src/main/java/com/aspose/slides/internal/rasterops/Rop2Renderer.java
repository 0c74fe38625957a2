/*
 * Wraps each record drawn by its owning handler with ROP2 raster-operation handling. drawRecord
 * saves the canvas transform and, for a dirty context, fills in default rendering settings the
 * owner surface leaves unset; prepareRecord puts that saved transform back. finishRecord restores
 * clip state, then either lets the handler draw normally or draws the record offscreen and merges
 * it into the output bitmap through combineRop2Pixel. The saved transform is per-instance state,
 * so prepareRecord relies on drawRecord having run first on the same renderer.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.binary.GraphicsHelper;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.Nullable;

public class Rop2Renderer extends DrawRecordDelegates {
    private RenderState brush = null;
    /**
     * Canvas transform captured by drawRecord and reapplied by prepareRecord; it stays null until
     * drawRecord has run.
     */
    private Matrix previousColor;

    public Rop2Renderer(RecordPlayer _recordDrawer) {
        super(_recordDrawer);
    }

    @Override
    public void drawRecord(RecordHeader record, GraphicsContext context) {
        Canvas canvas = (Canvas) context.getSurface();
        previousColor = canvas.getTransform();
        // Defaults are set only when the context is flagged dirty, and only for settings whose
        // owner-surface value is null, so any value the owner surface sets is left in place.
        if (context.dirty) {
            if (Nullable.valueEquals(context.getOwnerSurface().getPixelOffsetMode(), null)) {
                canvas.setPixelOffsetMode(3);
            }
            if (Nullable.valueEquals(context.getOwnerSurface().getTextRenderingHint(), null)) {
                canvas.setTextRenderingHint(0);
            }
            if (Nullable.valueEquals(context.getOwnerSurface().getSmoothingMode(), null)) {
                canvas.setStrokeMode(3);
            }
            if (Nullable.valueEquals(context.getOwnerSurface().getCompositingQuality(), null)) {
                canvas.setCompositingQuality(0);
            }
        }
    }

    @Override
    public void prepareRecord(RecordHeader record, GraphicsContext context) {
        ((Canvas) context.getSurface()).setTransform(previousColor);
    }

    @Override
    public void finishRecord(RecordHeader record, GraphicsContext context) {
        Canvas canvas = (Canvas) context.getSurface();

        // The result of restoreState is kept and, when a clip update is pending, written back into
        // context.updated, so the flag stays set only while restoreState reports a change.
        boolean isChanged = GraphicsHelper.restoreState(canvas, context.getOwnerPen(), context.buildTransform(), context.updated);

        if (context.updated) {
            // The owner clip is copied before transformBy so the stored clip is not altered, then
            // mapped through the inverse of the built transform before being applied to the
            // canvas.
            PathSegmentList segments = context.getOwnerClip().copy();
            Matrix matrix = context.buildTransform();
            matrix.invert();
            segments.transformBy(matrix);
            GraphicsHelper.applyState(canvas, segments);

            context.updated = isChanged;
        }

        // Mode 11 leaves the destination unchanged; mode 13 copies the source and needs no pixel combine
        if (context.getRenderHint() != 11) {
            // Combining requires something to draw (a pen or a brush) and the inherited
            // shouldApplyRop2Handler to agree; otherwise, as in mode 13, the handler draws
            // directly.
            if (context.getRenderHint() != 13 && (context.getPenObject() != null || context.getBrushObject() != null)
                    && shouldApplyRop2Handler.shouldApply(record, context)) {
                // Pixel combining writes into the output bitmap, so when none is present it throws
                // NotSupportedException instead of drawing.
                if (context.getOutputFilter() == null) {
                    throw new NotSupportedException("Unable to apply ROP2. RasterImage is null");
                }

                renderRop2Bitmap(record, canvas, context);
            } else {
                drawRecordHandler.drawRecord(record, context);
            }
        }
    }

    /**
     * Draws the record onto a new offscreen surface the size of the output bitmap, then replaces
     * each output pixel with combineRop2Pixel of the offscreen pixel and the current output pixel.
     * The context's surface is swapped to the offscreen canvas only for the handler call, and the
     * real canvas state is saved and restored around the whole operation.
     */
    private void renderRop2Bitmap(RecordHeader record, Canvas canvas, GraphicsContext context) {
        int width = context.getOutputFilter().getWidth();
        int height = context.getOutputFilter().getHeight();

        RenderState state = canvas.saveState();
        try {
            ArcPath arcPath = new ArcPath(width, height);
            try {
                Canvas drawContext = Canvas.createCanvas(arcPath);
                try {
                    // Matching the clip and transform puts the record on the same pixels it would
                    // cover on the real canvas, which the index-by-index combine below depends on.
                    drawContext.setClip(context.getOwnerPen().copy());
                    drawContext.setTransform(canvas.getTransform());
                    Canvas oldSurface = (Canvas) (context.getSurface());

                    // Draw onto the temporary surface
                    context.setSurface(drawContext);
                    drawRecordHandler.drawRecord(record, context);
                    // Putting the original surface back keeps later records drawing onto the real
                    // canvas.
                    context.setSurface(oldSurface);
                } finally {
                    if (drawContext != null) {
                        drawContext.dispose();
                    }
                }

                // Read Pixels from the Both Context
                BitmapBuffer tempBits = arcPath.lockBits(new IntRectangle(0, 0, width, height), 1, 2498570);

                // Both buffers are locked over the same full width by height area, so their pixel
                // indices line up one to one.
                BitmapBuffer outputBits = context.getOutputFilter().lockBits(new IntRectangle(0, 0, width, height),
                        3, 2498570);

                IntPtr tempPixels = tempBits.getBuffer();
                IntPtr outputPixels = outputBits.getBuffer();

                // Pixels are copied into int arrays so the combine works on plain ints, and the
                // results are written back before unlocking.
                int pixelCount = width * height;
                int[] tempInts = new int[pixelCount];
                int[] outputInts = new int[pixelCount];
                PixelBuffers.copy(tempPixels, tempInts, 0, pixelCount);
                PixelBuffers.copy(outputPixels, outputInts, 0, pixelCount);

                // The background color is read once and passed to every pixel as the fallback
                // destination.
                int background = context.getOwnerSurface().getBackgroundColor().toArgb();
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Row-major indexing: pixel (x=3, y=2) in a 100-wide image is index 203.
                        int index = (y * width) + x;
                        int tempPixel = tempInts[index];
                        int outputPixel = outputInts[index];
                        outputInts[index] = combineRop2Pixel(tempPixel, outputPixel, context.getRenderHint(), background);
                    }
                }

                // Only the output buffer is written back; the offscreen buffer was only read.
                PixelBuffers.copy(outputInts, 0, outputPixels, pixelCount);
                arcPath.unlockBits(tempBits);
                context.getOutputFilter().unlockBits(outputBits);
            } finally {
                if (arcPath != null) {
                    arcPath.dispose();
                }
            }
        } finally {
            // restore the state of the original canvas
            canvas.restoreState(state);
        }
    }

    // Combines a source pixel with a destination pixel using the given ROP2 mode
    public static int combineRop2Pixel(int src, int dst, int rop, int background) {
        // A source value of 0 counts as nothing drawn at that pixel, and mode 11 is a no-op, so
        // either case returns the destination unchanged.
        if (src == 0 || rop == 11) {
            return dst;
        }

        // A zero destination is replaced by the background color, or by a fixed constant when the
        // background is 0 as well, so the bit operations always have a color to work against.
        int effectiveDst = dst != 0 ? dst : (background != 0 ? background : 854796);
        // The long masked to 32 bits keeps the value unsigned; a mode outside 1 to 16 matches no
        // case and returns the source pixel unchanged.
        long result = src & 0xFFFFFFFFL;
        switch (rop) {
            // Each mode applies its bitwise formula to the packed ARGB values and ORs in
            // 0xFF000000 to force full alpha; mode 1 yields opaque black and mode 16 opaque white
            // whatever the inputs.
            case 1:
                result = 0xFF000000L;
                break;
            case 2:
                result = ((~(effectiveDst | src)) | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 3:
                result = ((effectiveDst & ~src) | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 4:
                // Mode 4 inverts the source alone, and mode 6 below inverts the destination alone.
                result = (~src | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 5:
                result = ((~effectiveDst & src) | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 6:
                result = (~effectiveDst | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 7:
                // Example for mode 7: src 0xFFFF0000 XOR dst 0xFF00FF00 gives 0x00FFFF00, which
                // becomes 0xFFFFFF00 after alpha is forced.
                result = ((effectiveDst ^ src) | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 8:
                result = ((~(effectiveDst & src)) | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 9:
                result = ((effectiveDst & src) | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 10:
                result = ((~(effectiveDst ^ src)) | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 11:
                result = effectiveDst & 0xFFFFFFFFL;
                break;
            case 12:
                result = ((effectiveDst | ~src) | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 13:
                // Mode 13 returns the source as is, keeping its own alpha.
                result = src & 0xFFFFFFFFL;
                break;
            case 14:
                result = ((~effectiveDst | src) | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 15:
                result = ((effectiveDst | src) | 0xFF000000) & 0xFFFFFFFFL;
                break;
            case 16:
                result = 0xFFFFFFFFL;
                break;
        }

        // Casting back to int keeps the low 32 bits, which is the packed ARGB value unchanged.
        return (int) result;
    }
}
