/*
 * Prepares integer lookup tables for the reverse step, YCbCr back to RGB, in a raw data colour
 * converter. The constructor converts the frame's rational coefficients to doubles, and
 * setCoefficients checks and stores them before buildTables fills lookupTable. Chroma entries are
 * centred on index 128, so a neutral chroma value contributes zero.
 */
package com.aspose.slides.internal.pixelconvert;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.tiff.RawDataConverter;
import com.aspose.slides.internal.tiff.UnsignedRational;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public abstract class YCbCrJpegConverter extends RawDataConverter.ColorConverter {
    protected double redCoefficient = 0.299;
    protected double greenCoefficient = 0.587;
    protected double blueCoefficient = 0.114;
    protected int[] lookupTable;

    protected YCbCrJpegConverter(int sourcePixelFormat, int targetPixelFormat, int fmt, IntRectangle region, TiffFrameOptions frameInfo) {
        super(sourcePixelFormat, targetPixelFormat, fmt, region.copy());
        double[] coef = null;
        UnsignedRational[] coefRational = frameInfo.getYCbCrCoefficients();
        if (coefRational != null) {
            coef = new double[coefRational.length];
            for (int i = 0; i < coefRational.length; i++) {
                coef[i] = coefRational[i].toDouble();
            }
        }
        setCoefficients(coef);
    }

    private void setCoefficients(double[] yCbCrCoefficients) {
        // Null keeps the default weights; any length other than 3 throws.
        if (yCbCrCoefficients != null) {
            if (yCbCrCoefficients.length != 3) {
                throw new ArgumentOutOfRangeException(StringHelper.format("Invalid length of yCbCrCoefficients={0}. The lenght must be equal to 3.", yCbCrCoefficients.length));
            }
            redCoefficient = yCbCrCoefficients[0];
            greenCoefficient = yCbCrCoefficients[1];
            blueCoefficient = yCbCrCoefficients[2];
        }
        buildTables();
    }

    // Builds fixed-point (16.16) YCbCr to RGB lookup tables.
    private void buildTables() {
        // These give R = Y + lrCrCoef·Cr′, B = Y + lbCbCoef·Cb′ and G = Y − lgCbCoef·Cb′ −
        // lgCrCoef·Cr′, where Cb′ and Cr′ are chroma minus 128. The defaults give 1.402, 1.772,
        // about 0.344 and about 0.714.
        double lrCrCoef = (2 - 2 * redCoefficient);
        double lgCbCoef = blueCoefficient * (2 - 2 * blueCoefficient) / greenCoefficient;
        double lgCrCoef = redCoefficient * (2 - 2 * redCoefficient) / greenCoefficient;
        double lbCbCoef = (2 - 2 * blueCoefficient);

        final int TABLE_SIZE = 256;
        // Seven sub-tables start at 0, 256, 512, 768 (CR_R), 1024 (CB_G), 1280 (CR_G) and 1536
        // (CB_B), 1792 ints in all.
        final int Y_R = 0;
        final int Y_G = Y_R + TABLE_SIZE;
        final int Y_B = Y_G + TABLE_SIZE;
        final int CR_R = Y_B + TABLE_SIZE;
        final int CB_G = CR_R + TABLE_SIZE;
        final int CR_G = CB_G + TABLE_SIZE;
        final int CB_B = CR_G + TABLE_SIZE;
        final int LOOKUP_TABLE_SIZE = CB_B + TABLE_SIZE;
        final int BITS_IN_ONE = 16;

        lookupTable = new int[LOOKUP_TABLE_SIZE];

        int one = 1 << BITS_IN_ONE; // == 65536
        int i;
        for (i = 0; i < TABLE_SIZE; i++) {
            // The three Y sub-tables are identical, each holding i in 16.16 form.
            lookupTable[i + Y_R] = one * i;
            lookupTable[i + Y_G] = one * i;
            lookupTable[i + Y_B] = one * i;
            // Index 128 yields zero, index 0 yields −128 times the coefficient, and index 255
            // yields about 1.402 × 127 ≈ 178 in 16.16 form.
            lookupTable[i + CR_R] = toFixedPoint(lrCrCoef) * (i - 128);
            lookupTable[i + CB_G] = -toFixedPoint(lgCbCoef) * (i - 128);
            lookupTable[i + CR_G] = -toFixedPoint(lgCrCoef) * (i - 128);
            lookupTable[i + CB_B] = toFixedPoint(lbCbCoef) * (i - 128);
        }
    }

    private static int toFixedPoint(double v) {
        // Scales by 65536 and adds 0.5 before the conversion; 1.402 gives roughly 91881.
        return TypeCasts.toInt32(v * (1 << 16) + 0.5, 14);
    }
}
