package com.aspose.slides.internal.colorconvert;

/**
 * Converts JPEG (full range) YCbCr to 24-bit RGB. Samples of other than 8 bits, such as the 12-bit
 * ones of 36-bit pixels, are scaled to 8 bits first. Subclasses write other output layouts.
 */
public class GlyphSegment extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        int sampleBits = this.channelCount / this.colorModel.getChannelCount();
        int sourceBit = bitOffset & 7;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int bit = ((index + lineSize * rowIndex) << 3) + sourceBit;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                int y = toByteRange(readBits(data, bit, sampleBits), sampleBits);
                int cb = toByteRange(readBits(data, bit + sampleBits, sampleBits), sampleBits);
                int cr = toByteRange(readBits(data, bit + 2 * sampleBits, sampleBits), sampleBits);
                out = writePixel(y, cb, cr, outputData, out);
                bit += this.channelCount;
            }
        }
    }

    /**
     * Writes one pixel of 8-bit Y, Cb and Cr at offset and returns the next offset.
     */
    protected int writePixel(int y, int cb, int cr, byte[] output, int offset) {
        int rgb = ycbcrToRgb(y, cb, cr);
        output[offset] = (byte) (rgb >> 16);
        output[offset + 1] = (byte) (rgb >> 8);
        output[offset + 2] = (byte) rgb;
        return offset + 3;
    }
}
