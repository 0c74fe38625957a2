/*
 * Converts each CMYK pixel to RGB with the same inverted formula as the other CMYK converters
 * here. It then turns that RGB into three Y, Cb, Cr output bytes by looking up the inherited
 * yccTable. Source pixels are channelCount bytes apart and source rows lineSize bytes apart.
 * Output rows are outputLineSize bytes apart, with three bytes per pixel.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts CMYK to YCbCr.
 */
public class CmykToYcbcrConverter extends AxisMetrics {

    @Override
    protected void convertRows(byte[] data, int index, int colorTableUnused, int pixelCount, int rowCount, byte[] 
            outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowStartIndex = index + (lineSize * rowIndex);
            int outputRowStartIndex = (rowIndex * outputLineSize) + outputIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                int currentPtr = rowStartIndex + (pixelIndex * colorModel.getChannelCount());

                double cyan = data[currentPtr++] & 0xFF;
                double magenta = data[currentPtr++] & 0xFF;
                double yellow = data[currentPtr++] & 0xFF;
                double black = data[currentPtr++] & 0xFF;

                cyan = 1 - (cyan / 255.0);
                magenta = 1 - (magenta / 255.0);
                yellow = 1 - (yellow / 255.0);
                black = 1 - (black / 255.0);

                // Each channel is the stored C, M or Y value times K over 255, clamped to 0..255
                // before the byte cast.
                byte R = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(com.aspose.slides.ms.System.SystemMath.max(0, com.aspose.slides.ms.System.SystemMath.min(255, 255 * (1 - cyan) * (1 - black))), 14);
                byte G = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(com.aspose.slides.ms.System.SystemMath.max(0, com.aspose.slides.ms.System.SystemMath.min(255, 255 * (1 - magenta) * (1 - black))), 14);
                byte B = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(com.aspose.slides.ms.System.SystemMath.max(0, com.aspose.slides.ms.System.SystemMath.min(255, 255 * (1 - yellow) * (1 - black))), 14);

                // yccTable is read in 256-entry slices, where a channel value plus slice times 256
                // picks the entry. Masking with 0xFF turns the signed byte back into 0..255, and
                // the sum shifted right by 16 gives the output byte. Y adds R, G and B from slices
                // 0, 1 and 2.
                outputData[outputRowStartIndex++] = (byte)((yccTable[(R & 0xFF) + (0 * 256)]
                            + yccTable[(G & 0xFF) + (1 * 256)]
                            + yccTable[(B & 0xFF) + (2 * 256)]) >>  16);
                // Cb adds R, G and B from slices 3, 4 and 5.
                outputData[outputRowStartIndex++] = (byte)((yccTable[(R & 0xFF) + (3 * 256)]
                            + yccTable[(G & 0xFF) + (4 * 256)]
                            + yccTable[(B & 0xFF) + (5 * 256)]) >> 16);
                // Cr takes R from slice 5, the same slice Cb uses for blue, and takes G and B from
                // slices 6 and 7.
                outputData[outputRowStartIndex++] = (byte)((yccTable[(R & 0xFF) + (5 * 256)]
                            + yccTable[(G & 0xFF) + (6 * 256)]
                            + yccTable[(B & 0xFF) + (7 * 256)]) >> 16);
            }
        }
    }
}
