package com.aspose.slides.internal.jpegconv;

import com.aspose.slides.internal.io3.OffsetStream;

import java.awt.image.BufferedImage;

/**
 * YCCK samples, four planes: the YCbCr part is turned into CMY (each 255 less the RGB value) with
 * K kept, and the CMYK result goes through the two ICC profiles as in MaskedPlanarConverter.
 */
public class MaskedConverter extends MaskedPlanarConverter {
    private final int[] rgb = new int[3];

    public MaskedConverter(int width, int height, OffsetStream sourceProfile, OffsetStream targetProfile,
                           BufferedImage image) {
        super(width, height, sourceProfile, targetProfile, image);
    }

    @Override
    protected void readCmyk(byte[][] planes, int index, int[] cmyk) {
        BgrConverter.toRgb(planes[0][index] & 0xFF, planes[1][index] & 0xFF, planes[2][index] & 0xFF, rgb);
        cmyk[0] = 255 - rgb[0];
        cmyk[1] = 255 - rgb[1];
        cmyk[2] = 255 - rgb[2];
        cmyk[3] = planes[3][index] & 0xFF;
    }
}
