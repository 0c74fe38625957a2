/*
 * Base for record handlers that draw under a binary raster mode. execute resets the canvas to the
 * device context's matrix and clip, then either skips the record, draws it straight onto the
 * canvas, or draws it into a compositor over the device context's current pen bitmap and marks the
 * context dirty. applyRop later merges that bitmap into the current raster image pixel by pixel
 * with combineRop, then disposes it and clears the dirty flag. The canvas state is saved and
 * restored around each record.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.ms.System.IntPtr;

public abstract class RasterOpHandler extends Operation {
    @Override
    public void execute(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        // The state is saved before reset so this record's matrix and clip do not carry over to
        // the next record.
        RenderState state = canvas.saveState();
        try {
            canvas.reset();
            canvas.setMatrix(deviceContext.getBoundingBox());
            canvas.setClip(deviceContext.getClipRegion(), 0);
            // Mode 11 draws nothing. This matches combineRop, where mode 11 keeps the destination.
            if (deviceContext.getPolyFillMode() == 11) {
                return;
            }

            // Mode 13 returns the source unchanged in combineRop, so drawing straight onto the
            // canvas gives the same result. The direct path is also taken when there is neither a
            // brush nor a pen.
            if (deviceContext.getPolyFillMode() == 13 || deviceContext.getBrushObject() == null && deviceContext.getPenObject() == null) {
                renderRop(node, canvas, deviceContext);
                return;
            }

            // Any other mode needs a raster image to merge into later. Without one, the record
            // fails with NotSupportedException, and the state is still restored.
            if (deviceContext.getCurrentFont() != null) {
                applyRopToCopy(node, canvas, deviceContext);
                return;
            }

            throw new NotSupportedException("Unable to apply ROP2. RasterImage is null");
        } finally {
            canvas.restoreState(state);
        }
    }

    public abstract void renderRop(InputNode node, Canvas canvas, WmfDeviceContext deviceContext);

    /**
     * Needs a current pen bitmap. The finally block disposes it, sets it to null and clears the
     * dirty flag even if blending throws.
     */
    public static void applyRop(WmfDeviceContext deviceContext) {
        try {
            blendChannels(deviceContext.getCurrentPen(), deviceContext.getPolyFillMode(), deviceContext);
        } finally {
            deviceContext.getCurrentPen().dispose();
            deviceContext.setCurrentPen(null);
            deviceContext.setDirty(false);
        }
    }

    private static void blendChannels(ArcPath sourceImage, int rop2, WmfDeviceContext deviceContext) {
        // The pen bitmap and the raster image are both read over the raster image's width and
        // height.
        int totalPixelsX = deviceContext.getCurrentFont().getWidth();
        int totalPixelsY = deviceContext.getCurrentFont().getHeight();
        BitmapBuffer sourceBitmapBuffer = sourceImage.readBuffer(new IntRectangle(0, 0, totalPixelsX, totalPixelsY), 1, 2498570);
        BitmapBuffer destBitmapBuffer = deviceContext.getCurrentFont().readBuffer(new IntRectangle(0, 0, totalPixelsX, totalPixelsY), 3, 2498570);
        IntPtr sourceIntBuffer = sourceBitmapBuffer.getBuffer();
        IntPtr destIntBuffer = destBitmapBuffer.getBuffer();
        // Each array holds width * height ints, and the pixel index below is y * width + x. This
        // treats every row as exactly width ints long.
        int[] sData = new int[totalPixelsX * totalPixelsY];
        int[] dData = new int[totalPixelsX * totalPixelsY];
        PixelBuffers.copy(sourceIntBuffer, sData, 0, sData.length);
        PixelBuffers.copy(destIntBuffer, dData, 0, dData.length);
        // The palette size is passed on so that combineRop can substitute it for a zero
        // destination pixel.
        int palN = deviceContext.getCurrentPath().getColorCount();

        for (int y = 0; y < totalPixelsY; ++y) {
            for (int x = 0; x < totalPixelsX; ++x) {
                int index = y * totalPixelsX + x;
                dData[index] = combineRop(sData[index], dData[index], rop2, palN);
            }
        }

        // Only the combined destination array is copied back. The source buffer is written back as
        // it was read.
        PixelBuffers.copy(dData, 0, destIntBuffer, dData.length);
        sourceImage.writeBuffer(sourceBitmapBuffer);
        deviceContext.getCurrentFont().writeBuffer(destBitmapBuffer);
    }

    /**
     * Draws the record onto the pen bitmap with the main canvas's clip and transform. setDirty
     * runs only if renderRop returns without throwing, and the compositor is disposed either way.
     */
    private void applyRopToCopy(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        RenderState state = canvas.saveState();
        try {
            Canvas compositor = Canvas.createCanvas(deviceContext.getCurrentPen());

            try {
                compositor.setClip(deviceContext.getClipRegion(), 0);
                compositor.setTransform(canvas.getTransform());
                renderRop(node, compositor, deviceContext);
                deviceContext.setDirty(true);
            } finally {
                if (compositor != null) {
                    compositor.dispose();
                }

            }
        } finally {
            canvas.restoreState(state);
        }
    }

    /**
     * Combines a source and a destination ARGB pixel under binary raster mode rop2. A zero source
     * leaves the destination as it is, and a mode outside 1 to 16 returns the source.
     */
    public static int combineRop(int sourceColor, int destColor, int rop2, int paletteSize) {
        if (sourceColor == 0) {
            return destColor;
        } else {
            // A zero destination is replaced by paletteSize when that is non-zero, so a palette of
            // 256 makes it 0x00000100 before combining.
            int iDstRop2 = destColor == 0 && paletteSize != 0 ? paletteSize : destColor;
            long lRetVal = sourceColor & 0xffffffffL;
            // Alpha is taken from the destination; only the RGB channels are combined by the raster operation.
            switch (rop2) {
                case 1:
                    // Modes 1 and 16 return fixed values that ignore both pixels.
                    lRetVal = 4278190080L;
                    break;
                case 2:
                    lRetVal = (~0xffffff & iDstRop2 | ~(iDstRop2 | sourceColor) & 0xffffff) & 0xffffffffL;
                    break;
                case 3:
                    lRetVal = (~0xffffff & iDstRop2 | iDstRop2 & ~sourceColor & 0xffffff) & 0xffffffffL;
                    break;
                case 4:
                    lRetVal = (~0xffffff & iDstRop2 | ~sourceColor & 0xffffff) & 0xffffffffL;
                    break;
                case 5:
                    lRetVal = (~0xffffff & iDstRop2 | ~iDstRop2 & sourceColor & 0xffffff) & 0xffffffffL;
                    break;
                case 6:
                    lRetVal = (~0xffffff & iDstRop2 | ~iDstRop2 & 0xffffff) & 0xffffffffL;
                    break;
                case 7:
                    // Example: a destination of 0xFF112233 and a source of 0x00FF00FF keep alpha
                    // 0xFF and XOR the RGB bytes to EE, 22 and CC, giving 0xFFEE22CC.
                    lRetVal = (~0xffffff & iDstRop2 | (iDstRop2 ^ sourceColor) & 0xffffff) & 0xffffffffL;
                    break;
                case 8:
                    lRetVal = (~0xffffff & iDstRop2 | ~(iDstRop2 & sourceColor) & 0xffffff) & 0xffffffffL;
                    break;
                case 9:
                    lRetVal = (~0xffffff & iDstRop2 | iDstRop2 & sourceColor & 0xffffff) & 0xffffffffL;
                    break;
                case 10:
                    lRetVal = (~0xffffff & iDstRop2 | ~(iDstRop2 ^ sourceColor) & 0xffffff) & 0xffffffffL;
                    break;
                case 11:
                    // Mode 11 returns the destination, including its alpha, after any palette
                    // substitution.
                    lRetVal = iDstRop2 & 0xffffffffL;
                    break;
                case 12:
                    lRetVal = (~0xffffff & iDstRop2 | (iDstRop2 | ~sourceColor) & 0xffffff) & 0xffffffffL;
                    break;
                case 13:
                    // Mode 13 returns the source with its own alpha rather than the destination's.
                    lRetVal = sourceColor & 0xffffffffL;
                    break;
                case 14:
                    lRetVal = (~0xffffff & iDstRop2 | (~iDstRop2 | sourceColor) & 0xffffff) & 0xffffffffL;
                    break;
                case 15:
                    lRetVal = (~0xffffff & iDstRop2 | (iDstRop2 | sourceColor) & 0xffffff) & 0xffffffffL;
                    break;
                case 16:
                    lRetVal = 4294967295L;
                    break;
                default:
                    break;
            }

            // The cast keeps the low 32 bits, so results above 0x7FFFFFFF come back as negative
            // ints with the same bit pattern.
            return (int) lRetVal;
        }
    }
}
