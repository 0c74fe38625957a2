/*
 * Holds the image header fields of a PNG and serializes them as an IHDR chunk: the type bytes,
 * then width, height and five single-byte settings in that fixed order.
 */
package com.aspose.slides.internal.pngchunks;

import com.aspose.slides.internal.color.ByteConverter;
import com.aspose.slides.internal.io.ImageHeader;

public class IhdrChunk extends PngChunk {
    private byte bitDepth;
    private int colorType;
    private byte compressionMethod;
    private byte filterMethod;
    private long height;
    private byte interlaceMethod;
    private long width;

    /**
     * Copies size, bit depth and color type from the header and fixes the compression and filter
     * methods at 0. The interlace byte is taken from getPixelBits, which is the same value
     * InterlaceDispatcher switches on: 0 for plain rows, 1 for Adam7.
     */
    public IhdrChunk(final ImageHeader header) {
        this.bitDepth = (header.getBitDepth());
        this.colorType = header.getColorType();
        this.compressionMethod = 0;
        this.filterMethod = 0;
        this.height = header.getHeight();
        this.width = header.getWidth();
        this.interlaceMethod = header.getPixelBits();
    }

    /**
     * Leaves every field at zero.
     */
    public IhdrChunk() {
    }

    @Override
    protected byte[] buildChunkData() {
        // The array has 17 bytes: the type, then the 13-byte payload. Width and height go at
        // offsets 4 and 8 as big-endian 32-bit values, and offsets 12 to 16 take one byte each.
        byte[] data = new byte[17];

        // chunk type "IHDR"
        ByteConverter.writeUInt32BigEndian(0x49484452L, data, 0);
        ByteConverter.writeUInt32BigEndian(this.width, data, 4);
        ByteConverter.writeUInt32BigEndian(this.height, data, 8);
        data[12] = this.bitDepth;
        // Only the low eight bits of the color type are kept.
        data[13] = (byte) this.colorType;
        data[14] = this.compressionMethod;
        data[15] = this.filterMethod;
        data[16] = this.interlaceMethod;

        return data;
    }
}
