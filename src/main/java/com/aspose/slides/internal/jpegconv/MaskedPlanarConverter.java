package com.aspose.slides.internal.jpegconv;

import com.aspose.slides.internal.io3.OffsetStream;

import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;

/**
 * CMYK samples, four planes, converted to RGB pixels through two ICC profiles: the CMYK source
 * profile into the connection space, and out through the RGB target profile.
 */
public class MaskedPlanarConverter extends PixelConverter {
    private final ICC_ColorSpace source;
    private final ICC_ColorSpace target;

    public MaskedPlanarConverter(int width, int height, OffsetStream sourceProfile, OffsetStream targetProfile,
                                 BufferedImage image) {
        super(width, height, image);
        this.source = new ICC_ColorSpace(ICC_Profile.getInstance(readAll(sourceProfile)));
        this.target = new ICC_ColorSpace(ICC_Profile.getInstance(readAll(targetProfile)));
    }

    private static byte[] readAll(OffsetStream stream) {
        return stream.readBytes(0L, stream.getLength());
    }

    @Override
    public void convert(byte[][] planes, int stride) {
        int[] cmyk = new int[4];
        for (int y = 0; y < height; y++) {
            int row = y * stride;
            for (int x = 0; x < width; x++) {
                readCmyk(planes, row + x, cmyk);
                image.setRGB(x, y, toArgb(cmyk));
            }
        }
    }

    /**
     * The CMYK values of the sample at index, 0..255 each.
     */
    protected void readCmyk(byte[][] planes, int index, int[] cmyk) {
        for (int c = 0; c < 4; c++) {
            cmyk[c] = planes[c][index] & 0xFF;
        }
    }

    private int toArgb(int[] cmyk) {
        float[] values = {cmyk[0] / 255f, cmyk[1] / 255f, cmyk[2] / 255f, cmyk[3] / 255f};
        float[] rgb = target.toRGB(target.fromCIEXYZ(source.toCIEXYZ(values)));
        return rgb(clamp(rgb[0] * 255.0), clamp(rgb[1] * 255.0), clamp(rgb[2] * 255.0));
    }
}
