/*
 * Packs images whose samples are under eight bits: it takes one byte per sample, rescales it to
 * the bit depth, and writes the bits most-significant first into a byte stream. Each row is padded
 * to a whole byte. The packed rows are then handed to the PngFilterEncoder with the region width
 * given in packed bytes. The bit buffer, bit count and output stream are state shared by
 * writeBits, flushBits and packRows, and processRawBytes resets all three before each image.
 */
package com.aspose.slides.internal.pngencoding;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.internal.io.ImageHeader;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pngfilters.PngFilterEncoder;
import com.aspose.slides.ms.System.SystemMath;

class BitPacker implements RowProcessor {

    /**
     * Sets the divisor for rescaling: 255 for 8-bit input samples, or scale itself for indexed
     * color, so that indices keep their value.
     */
    private final int maxIndex;
    private final double scale;
    private final PngFilterEncoder encoder;
    private final ImageHeader header;
    private int bitBuffer;
    private int bitCount;
    private MemoryStream output;

    public BitPacker(ImageHeader header, PngFilterEncoder encoder) {
        this.header = header;
        this.encoder = encoder;
        bitCount = 0;
        bitBuffer = 0;
        // Holds the largest value the target depth can store. For bit depth 4, 1 << 4 - 1 gives
        // 15.
        this.scale = (1 << (header.getBitDepth() & 0xFF)) - 1;
        // color type 3 is indexed color
        if (this.header.getColorType() == 3) {
            // Indexed samples are palette indices and must not be rescaled, so each index maps to
            // itself whatever the palette size.
            this.maxIndex = (int) this.scale;
        }
        else {
            this.maxIndex = 255;
        }
    }

    public void writeByte(byte value) {
        output.writeByte(value);
    }

    @Override
    public void processRawBytes(IntRectangle region, byte[] data, IntPoint2 code, IntPoint2 task) {
        output = new MemoryStream();
        bitCount = 0;
        bitBuffer = 0;
        // Swaps the region width for the packed row length in bytes, because the encoder sees the
        // packed bytes and not the pixels.
        encoder.processRawBytes(
                new IntRectangle(region.getX(), region.getY(), header.computeRowBytes(region.getWidth()),
                        region.getHeight()),
                (packRows(region.copy(), data)), code.copy(), task.copy());
    }

    private int scaleSample(int sample) {
        // Rounds the sample to the nearest step. At depth 4 for grayscale, 200 * 15 / 255 + 0.5 =
        // 12.26, which floors to 12.
        return (int) SystemMath.floor(sample * scale / maxIndex + 0.5D);
    }

    // appends the low "count" bits of "bits" to the bit buffer, emitting whole bytes
    private void writeBits(int bits, int count) {
        // A zero count would make the mask zero and emit nothing, so it is rejected.
        if (count == 0) {
            throw new com.aspose.slides.exceptions.Exception("Attempt to write 0 bits");
        }
        int sum = bits;
        int bitCount = this.bitCount;
        sum = sum & ((1 << count) - 1);
        bitCount += count;
        // Pending bits sit just below bit 24, so the next whole byte to emit always occupies bits
        // 16 to 23. With depth 2, four writes fill bits 16 to 23 and one byte is emitted.
        int sum1 = sum << (24 - bitCount) | bitBuffer;
        for (; bitCount >= 8; bitCount -= 8) {
            writeByte((byte) ((sum1 >> 16) & 0xFF));
            // Shifting moves the remaining bits up into position, and bits above 23 are dropped
            // later by the & 0xFF on extraction.
            sum1 = sum1 << 8;
        }
        bitBuffer = sum1;
        this.bitCount = bitCount;
    }

    // pads the current row to a byte boundary
    private void flushBits() {
        // Seven zero bits complete any partial byte: 3 pending bits become 10, so one padded byte
        // is written and the other 2 bits are discarded by the reset. With nothing pending, the
        // count only reaches 7 and nothing is written.
        writeBits(0, 7);
        bitBuffer = 0;
        bitCount = 0;
    }

    private byte[] packRows(IntRectangle region, byte[] data) {
        for (int i = 0; i < region.getHeight(); i++) {
            // The input is expected to hold one byte per pixel, width bytes per row.
            int offset = i * region.getWidth();
            for (int j = 0; j < region.getWidth(); j++) {
                writeBits(scaleSample(data[offset + j] & 0xFF), header.getBitDepth() & 0xFF);
            }
            flushBits();
        }
        return output.toArray();
    }
}
