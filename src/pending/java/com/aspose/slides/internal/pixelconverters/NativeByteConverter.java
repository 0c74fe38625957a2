package com.aspose.slides.internal.pixelconverters;

import com.aspose.slides.internal.color.CachedColorMap;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.encoding.EncodingStage;

/**
 * Writes one byte per pixel from the color map's value for that pixel.
 */
public class NativeByteConverter extends PixelConverter {

    private final ColorMap source;
    private final CachedColorMap nativeConverter;

    public NativeByteConverter(EncodingStage next, ColorMap source) {
        super(next);
        this.source = source;
        nativeConverter = new CachedColorMap(source);
    }

    @Override
    protected byte[] convert(int[] pixelData) {
        byte[] result = new byte[pixelData.length];
        for(int i = 0; i < pixelData.length; i++) {
            int key = pixelData[i];
            int value = nativeConverter.map(key);
            // Only the low 8 bits of the mapped value are kept, so values above 255 wrap.
            result[i] = (byte) value;
        }
        return result;
    }
}
