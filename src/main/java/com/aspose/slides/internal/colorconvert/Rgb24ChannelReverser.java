/*
 * Copies 3-byte pixels while reversing the three bytes of each, so a source pixel's first byte
 * becomes the destination pixel's last.
 */
package com.aspose.slides.internal.colorconvert;

public class Rgb24ChannelReverser extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] source, int sourceOffset, int sourceX, int width, int height, byte[] destination, int destinationOffset, int destinationStride) {
        for (int row = 0; row < height; row++) {
            // Source rows step by the inherited lineSize and destination rows by
            // destinationStride; only width * 3 bytes per row are read or written.
            int sourceRow = sourceOffset + this.lineSize * row;
            int destinationPos = row * destinationStride + destinationOffset;
            int sourcePos = sourceRow;
            for (int col = 0; col < width; col++) {
                byte first = source[sourcePos++];
                byte second = source[sourcePos++];
                byte third = source[sourcePos++];
                destination[destinationPos++] = third;
                destination[destinationPos++] = second;
                destination[destinationPos++] = first;
            }
        }
    }
}
