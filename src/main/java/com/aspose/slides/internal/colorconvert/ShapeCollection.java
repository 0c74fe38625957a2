/*
 * Reads each pixel as a bit-packed run of channelCount bits, takes its first three samples, scales
 * each to a byte with toByteRange and writes three output bytes per pixel.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts RGB of any sample depth, such as the 12-bit samples of 36-bit pixels, to 24-bit RGB.
 */
public class ShapeCollection extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        // With 36 bits over 3 channels, sampleBits is 12.
        int sampleBits = this.channelCount / this.colorModel.getChannelCount();
        int sourceBit = bitOffset & 7;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            // Bit address of the row start: the byte offset times 8, plus the part of bitOffset
            // below one byte.
            int bit = ((index + lineSize * rowIndex) << 3) + sourceBit;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                for (int c = 0; c < 3; c++) {
                    outputData[out++] = (byte) toByteRange(readBits(data, bit + c * sampleBits, sampleBits), sampleBits);
                }
                // Moves a whole pixel ahead, so any samples after the third are skipped.
                bit += this.channelCount;
            }
        }
    }
}
