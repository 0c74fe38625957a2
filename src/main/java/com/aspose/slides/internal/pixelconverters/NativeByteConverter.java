/*
 * Maps each packed pixel to a single byte through a CachedPixelSource built from the given colour
 * source, for the next row stage.
 */
package com.aspose.slides.internal.pixelconverters;

import com.aspose.slides.internal.io3.CachedPixelSource;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.imaging.RowProcessor;

public class NativeByteConverter extends PixelConverter {

    private final ColorSource source;
    private final CachedPixelSource nativeConverter;

    public NativeByteConverter(RowProcessor next, ColorSource source) {
        super(next);
        this.source = source;
        nativeConverter = new CachedPixelSource(source);
    }

    @Override
    protected byte[] convert(int[] pixelData) {
        byte[] result = new byte[pixelData.length];
        for(int i = 0; i < pixelData.length; i++) {
            int key = pixelData[i];
            // The byte cast keeps only the low 8 bits of the returned index, so indexes of 256 and
            // above wrap around.
            int value = nativeConverter.lookupIndex(key);
            result[i] = (byte) value;
        }
        return result;
    }
}
