/*
 * Spreads colour from visible pixels into neighbouring pixels whose alpha is zero, over a locked
 * 4-byte-per-pixel copy of the path's bitmap with alpha at byte offset 3. Each iteration makes a
 * horizontal pass, then a vertical pass, comparing every pixel with its right and lower neighbour,
 * then writes the recorded alpha values back. Alpha is restored only at the end of an iteration,
 * so a newly filled pixel cannot pass its colour on until the next one. For a row with alphas [0,
 * 0, 255], iteration 1 fills pixel 1 and iteration 2 fills pixel 0, so iterations sets how far the
 * fill reaches.
 */
package com.aspose.slides.internal.bitmap;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Represent post-processor for bitmap.
 */
public class BitmapPostProcessor {
    ///   Fills up pixels with empty alpha channel by surrounding colors on given path.
    public static void process(ArcPath path, int iterations) {
        int width = path.getWidth();
        int height = path.getHeight();

        BitmapBuffer bitmapData = path
                .lockBits(new IntRectangle(0, 0, width, height).copy(), 0x3, 0x26200A);

        IntPtr zbuff = bitmapData.getBuffer();
        // The absolute stride is used, so byte offsets always run forward through the copied
        // buffer even when the locked rows are stored bottom-up.
        int stride = SystemMath.abs(bitmapData.getStride());
        int size = stride * height;

        byte[] buffer = new byte[size];
        PixelBuffers.copy(zbuff, buffer, 0, size); // buffer = zbuff

        // Holds one byte per 4 buffer bytes, indexed ij >> 2, recording the alpha a transparent
        // pixel should receive; zero means nothing was recorded.
        byte[] imgData = new byte[size >> 2];

        byte alf1;
        byte alf2;
        // fill transparent pixels by colors of neighbors
        ///   number of cleansing cycles
        for (int counter = 0; counter < iterations; counter++) {
            // horizontal processing
            for (int i = 0; i < height; i++) {
                // Colour is copied in whichever direction goes from a non-zero alpha into a zero
                // alpha, and a later comparison overwrites an earlier one.
                for (int j = 0, ij = i * stride; j < width - 1; j++, ij += 4) {
                    alf1 = buffer[ij + 3];
                    alf2 = buffer[ij + 4 + 3];
                    if ((alf1 & 0xFF) == 0 && (alf2 & 0xFF) != 0) {
                        buffer[ij] = buffer[ij + 4];
                        buffer[ij + 1] = buffer[ij + 4 + 1];
                        buffer[ij + 2] = buffer[ij + 4 + 2];
                        imgData[ij >> 2] = alf2;
                    }
                    if ((alf2 & 0xFF) == 0 && (alf1 & 0xFF) != 0) {
                        buffer[ij + 4] = buffer[ij];
                        buffer[ij + 4 + 1] = buffer[ij + 1];
                        buffer[ij + 4 + 2] = buffer[ij + 2];
                        imgData[ij + 4 >> 2] = alf1;
                    }
                }
            }

            // vertical processing
            for (int i = 0; i < height - 1; i++) {
                for (int j = 0, ij = i * stride; j < width; j++, ij += 4) {
                    alf1 = buffer[ij + 3];
                    // Adding stride to the byte offset reaches the same column in the next row.
                    alf2 = buffer[ij + 3 + stride];
                    if ((alf1 & 0xFF) == 0 && (alf2 & 0xFF) != 0) {
                        buffer[ij] = buffer[ij + stride];
                        buffer[ij + 1] = buffer[ij + 1 + stride];
                        buffer[ij + 2] = buffer[ij + 2 + stride];
                        imgData[ij >> 2] = alf2;
                    }
                    if ((alf2 & 0xFF) == 0 && (alf1 & 0xFF) != 0) {
                        buffer[ij + stride] = buffer[ij];
                        buffer[ij + 1 + stride] = buffer[ij + 1];
                        buffer[ij + 2 + stride] = buffer[ij + 2];
                        imgData[ij + stride >> 2] = alf1;
                    }
                }
            }

            // restoration of alf channel
            for (int i = 0; i < height; i++) {
                // Recorded alphas are written back only now, so both passes of this iteration saw
                // the old zero alphas; imgData is never cleared, so earlier records are applied
                // again.
                for (int j = 0, ij = i * stride; j < width; j++, ij += 4) {
                    if ((imgData[ij >> 2] & 0xFF) != 0) ///Alf of bordering pixel
                    {
                        buffer[ij + 3] = imgData[ij >> 2];
                    }
                }
            }
        }

        // The edited copy is written back before unlocking, because the edits were made only to
        // the managed array.
        PixelBuffers.copy(buffer, 0, zbuff, size); // zbuff = buffer
        path.unlockBits(bitmapData);
    }
}
