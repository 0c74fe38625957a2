package com.aspose.slides.internal.colorconvert;

/**
 * Converts gray of any depth to 16-bit gray, most significant byte first; 8-bit values are widened by repeating the byte.
 */
public class GlyphWriter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        int bits = this.channelCount;
        int sourceBit = bitOffset & 7;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                int value = readBits(data, (ptr << 3) + sourceBit + pixelIndex * bits, bits);
                int gray16 = bits >= 16 ? value >> (bits - 16) : (bits == 8 ? value * 257 : value * 65535 / ((1 << bits) - 1));
                outputData[out++] = (byte) (gray16 >> 8);
                outputData[out++] = (byte) gray16;
            }
        }
    }
}
