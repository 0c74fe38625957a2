package com.aspose.slides.internal.colorconvert;

/**
 * Converts RGB to YCbCr.
 */
public class RgbToYcbcrConverter extends ColorConverterBase {
    private int[] yccTable;

    @Override
    protected void initTables() {
        // Eight slices of 256 entries, one per coefficient, so each output channel costs three
        // lookups and two additions per pixel.
        this.yccTable = new int[256 * 8];

        // Initialize 8 tables for YCC conversion of color values.
        for (int i = 0; i <= 255; i++) {
            // Slots (256 * 0) to (255 + (256 * 0)) will go for the Y's each R's
            // coefficient.
            // Slots (256 * 1) to (255 + (256 * 1)) will go for the Y's each G's
            // coefficient. And so on...
            yccTable[i + (0 * 256)] = toFixedPoint(0.29900) * i;
            yccTable[i + (1 * 256)] = toFixedPoint(0.58700) * i;
            // 128 * 256 is 0.5 in 16-bit fixed point, so Y rounds to nearest when the low 16 bits
            // are dropped. White gives 255.5, which truncates to 255.
            yccTable[i + (2 * 256)] = toFixedPoint(0.11400) * i
                    + (128 * 256);
            yccTable[i + (3 * 256)] = -toFixedPoint(0.16874) * i;
            yccTable[i + (4 * 256)] = -toFixedPoint(0.33126) * i;
            // 128 * 65536 lifts chroma by 128 so negative values land in 0..255. The extra 128 *
            // 256 - 1 rounds just under one half.
            yccTable[i + (5 * 256)] = toFixedPoint(0.50000) * i
                    + (128 * 65536) + (128 * 256) - 1;
            yccTable[i + (6 * 256)] = -toFixedPoint(0.41869) * i;
            yccTable[i + (7 * 256)] = -toFixedPoint(0.08131) * i;
        }
    }
    @Override
    protected void convertRows(byte[] data, int index, int colorTableUnused, int pixelCount, int rowCount, byte[] 
            outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowStartIndex = index + (lineSize * rowIndex);
            int outputRowStartIndex = (rowIndex * outputLineSize) + outputIndex;
            int ptr = rowStartIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                byte r = data[ptr++];
                byte g = data[ptr++];
                byte b = data[ptr++];

                // Shifting right by 16 removes the fraction. For white, 19595 + 38470 + 7471 =
                // 65536 per unit, times 255, plus 32768, shifts to 255.
                outputData[outputRowStartIndex++] = (byte)((yccTable[(r & 0xFF) + (0 * 256)]
                            + yccTable[(g & 0xFF) + (1 * 256)]
                            + yccTable[(b & 0xFF) + (2 * 256)]) >>      16);
                outputData[outputRowStartIndex++] =
                        (byte)((yccTable[(r & 0xFF) + (3 * 256)]
                            + yccTable[(g & 0xFF) + (4 * 256)]
                            + yccTable[(b & 0xFF) + (5 * 256)]) >>      16);
                outputData[outputRowStartIndex++] =
                        (byte)((yccTable[(r & 0xFF) + (5 * 256)]
                            + yccTable[(g & 0xFF) + (6 * 256)]
                            + yccTable[(b & 0xFF) + (7 * 256)]) >>      16);
            }
        }
    }

    /**
     * Converts the floating point number to fixed point, using 16 bit precision.
     *
     * @param d
     *            Double number.
     * @return Integer fixed point value.
     */
    private static int toFixedPoint(double d) {
        // Rounds to nearest: 0.29900 * 65536 = 19595.26, which gives 19595.
        return  com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(d * 65536 + 0.5, 14);
    }
}
