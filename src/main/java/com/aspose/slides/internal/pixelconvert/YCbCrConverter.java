/*
 * Prepares integer lookup tables for RGB to YCbCr conversion in TIFF pixel writers. The
 * constructor reads the frame's YCbCr coefficients as rationals, converts them to doubles and
 * passes them to setCoefficients. That method keeps or replaces the default weights and then
 * rebuilds lookupTable. The table is laid out so that each Y, Cb or Cr value is the sum of one
 * red, one green and one blue entry.
 */
package com.aspose.slides.internal.pixelconvert;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.tiff.UnsignedRational;
import com.aspose.slides.internal.tiff3.TiffPixelWriterFactory;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public abstract class YCbCrConverter extends TiffPixelWriterFactory.PixelWriter {
    /**
     * Default weights, replaced all together when the frame supplies coefficients.
     */
    protected double redCoefficient = 0.299;
    protected double greenCoefficient = 0.587;
    protected double blueCoefficient = 0.114;
    /**
     * Nine 256-entry sub-tables in 16.16 fixed point, 2304 ints in all, built during construction.
     */
    protected int[] lookupTable;

    protected YCbCrConverter(int width, int height, int bitsPerSample, int samplesPerPixel, TiffFrameOptions frameInfo) {
        super(frameInfo, width, height, bitsPerSample, samplesPerPixel);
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
        if (yCbCrCoefficients != null) {
            // A null array keeps the defaults; a non-null array of any length but 3 throws
            // ArgumentOutOfRangeException before any field changes.
            if (yCbCrCoefficients.length != 3) {
                throw new ArgumentOutOfRangeException(StringHelper.format("Invalid length of yCbCrCoefficients={0}. The lenght must be equal to 3.", yCbCrCoefficients.length));
            }
            redCoefficient = yCbCrCoefficients[0];
            greenCoefficient = yCbCrCoefficients[1];
            blueCoefficient = yCbCrCoefficients[2];
        }
        buildTables();
    }

    // Builds fixed-point (16.16) RGB to YCbCr lookup tables; Cb and Cr are offset by 128.
    private void buildTables() {
        // These expand Cb = (B − Y)/(2 − 2·Kb) and Cr = (R − Y)/(2 − 2·Kr) with Y = Kr·R + Kg·G +
        // Kb·B. b3 and r1 come out as 0.5 for any weights; the defaults give b1 ≈ 0.169, b2 ≈
        // 0.331, r2 ≈ 0.419 and r3 ≈ 0.081.
        double b1 = redCoefficient / (2 - 2 * blueCoefficient);
        double b2 = greenCoefficient / (2 - 2 * blueCoefficient);
        double b3 = (1 - blueCoefficient) / (2 - 2 * blueCoefficient);
        double r1 = (1 - redCoefficient) / (2 - 2 * redCoefficient);
        double r2 = greenCoefficient / (2 - 2 * redCoefficient);
        double r3 = blueCoefficient / (2 - 2 * redCoefficient);

        final int TABLE_SIZE = 256;
        // Sub-tables start at Y_R 0, Y_G 256, Y_B 512, CR_R 768, CR_G 1024, CR_B 1280, CB_R 1536,
        // CB_G 1792 and CB_B 2048.
        final int Y_R = 0;
        final int Y_G = Y_R + TABLE_SIZE;
        final int Y_B = Y_G + TABLE_SIZE;
        final int CR_R = Y_B + TABLE_SIZE;
        final int CR_G = CR_R + TABLE_SIZE;
        final int CR_B = CR_G + TABLE_SIZE;
        final int CB_R = CR_B + TABLE_SIZE;
        final int CB_G = CB_R + TABLE_SIZE;
        final int CB_B = CB_G + TABLE_SIZE;
        final int LOOKUP_TABLE_SIZE = CB_B + TABLE_SIZE;

        lookupTable = new int[LOOKUP_TABLE_SIZE];

        for (int i = 0; i < TABLE_SIZE; i++) {
            lookupTable[i + Y_R] = toFixedPoint(redCoefficient) * i;
            lookupTable[i + Y_G] = toFixedPoint(greenCoefficient) * i;
            lookupTable[i + Y_B] = toFixedPoint(blueCoefficient) * i;

            // Negative weights are stored as negated entries, so the three lookups only ever need
            // to be added.
            lookupTable[i + CB_R] = -toFixedPoint(b1) * i;
            lookupTable[i + CB_G] = -toFixedPoint(b2) * i;
            // The 128 chroma offset (128 << 16 = 8388608) is put only in the blue tables, so
            // summing three entries adds it exactly once.
            lookupTable[i + CB_B] = toFixedPoint(b3) * i + (128 << 16);

            lookupTable[i + CR_R] = toFixedPoint(r1) * i;
            lookupTable[i + CR_G] = -toFixedPoint(r2) * i;
            lookupTable[i + CR_B] = -toFixedPoint(r3) * i + (128 << 16);
        }
    }

    private static int toFixedPoint(double v) {
        // Scales by 65536 and adds 0.5 before the conversion; 0.299 gives roughly 19595.
        return TypeCasts.toInt32(v * (1 << 16) + 0.5, 14);
    }
}
