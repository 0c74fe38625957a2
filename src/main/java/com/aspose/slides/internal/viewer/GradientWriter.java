/*
 * Writes a gradient fill as two 2-bit fields, 2 then 0, a 4-bit stop count, and then one stop per
 * count, each stop a ratio byte followed by red, green, blue and alpha bytes.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class GradientWriter extends ElementWriter {
    public GradientWriter(DocumentContext doc) {
        super(doc);
    }

    public final void writeGradient(GradientBrush grad) {
        getBitWriter().writeBits(2, 2, false);
        getBitWriter().writeBits(0, 2, false);

        // Without explicit stops the gradient is its start and end brushes at ratios 0 and 255.
        if (grad.getStops() == null) {
            getBitWriter().writeBits(2, 4, false);
            writeGradientStop(grad.getStartBrush(), (byte)0x0);
            writeGradientStop(grad.getEndBrush(), (byte)0xFF);
        }
        else {
            // The count field holds 4 bits, so at most 15 stops are recorded and written.
            int count = Math.min(grad.getStops().length, 15);
            getBitWriter().writeBits(count, 4, false);
            for (int j = 0; j < count; j++) {
                // Positions are scaled by 255, so a position of 1.0 gives ratio 255.
                writeGradientStop(grad.getStops()[j].getColor(), TypeCasts.toByte(grad.getStops()[j].getPosition() * 0xFF, 13));
            }
        }
    }

    private void writeGradientStop(Color2 color, byte ratio) {
        getBitWriter().writeByte(ratio & 0xFF);
        getBitWriter().writeColorAlpha(color);
    }
}
