package com.aspose.slides.internal.viewer;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

// BitWriter forms the data array bit by bit: values are written starting from the higher bit,
// signed values as a sign bit followed by the value bits. A sign of 1 corresponds to a negative number.
public class BitWriter {
    private byte currentByte;
    private int bitCount;

    /**
     * Byte-level writes go straight to this writer and bypass currentByte. Pending bits must be
     * flushed first, or they land after those bytes.
     */
    private BinaryWriter output;

    public BitWriter(ByteStream output) {
        this.output = new BinaryWriter(output);
    }

    /**
      Records the byte parameter within the stream.
    */
    public final void writeByte(int value) {
        output.writeByte((byte)value);
    }

    /**
      Records the bytes to the stream.
    */
    public final void writeBytes(byte[] value) {
        output.write(value);
    }

    /**
      Records the short parameter to the stream.
    */
    public final void writeShort(int value) {
        output.writeShort((short)value);
    }

    /**
      Records the int parameter to the stream.
    */
    public final void writeInt(int value) {
        output.writeInt(value);
    }

    /**
     * Bits fill from the top: the first bit of a byte is 0x80, and the eighth is 0x01 and
     * completes the byte.
     */
    public final void writeBit(boolean value, boolean flush) {
        bitCount += 1;

        if (value) {
            // sets the value of the required bit
            currentByte = (byte)(currentByte & 0xFF | (byte)(0x1) << (8 - bitCount) & 0xFF);
        }

        flushIfFull(flush);
    }

    /**
     * n includes the sign bit. Negatives are two's complement masked to n-1 bits, so with n=4 the
     * value -3 keeps 101 and is written as 1101. The magnitude must fit in n-1 bits.
     */
    public final void writeSigned(int value, int n, boolean flush) {
        writeBit(value < 0, false);

        if (n <= 1) {
            return;
        }

        long uiValue = 0xFFFFFFFFL;
        writeBits((int)((value < 0
            ? uiValue + value + 1 & uiValue >> (32 - n + 1)
            : SystemMath.abs(value))), n - 1, flush);
    }

    /**
     * Writes the low n bits of value, highest bit first, and n must be 0..32. For n=12, the low 4
     * bits of the second byte go first, then all 8 of the lowest byte. n=0 writes nothing.
     */
    public final void writeBits(int value, int n, boolean flush) {
        int length = n / 8 + (n % 8 > 0 ? 1 : 0);
        int end = 8 + n - length * 8;

        byte[] bytes = new byte[4];
        StreamUtils.writeInt32LittleEndian(value, bytes, 0);

        for (int i = length - 1; i >= 0; i--) {
            if (i == length - 1) {
                // writes the remaining bits of the highest used byte
                writeBitsOfByte(bytes[i], end, false);
            }
            else {
                // writes all bits of the byte
                writeBitsOfByte(bytes[i], 8, false);
            }
        }

        flushIfFull(flush);
    }

    /**
     * Writes 16.16 fixed point: the integer part as a signed (n-16)-bit field, then 16 fraction
     * bits. For example, 2.25 with n=19 gives 2, then 0x4000. An n below 17 throws.
     */
    public final void writeFixed(double value, int n, boolean flush) {
        if (n < 17) {
            throw new ArgumentException("length cannot be less than 18");
        }

        boolean negative = value < 0;

        if (negative) {
            value = 0x7FFFFFFF + value + 1;
        }

        // split to the upper part and lower
        int hi = TypeCasts.toInt32(value, 14);

        int low = TypeCasts.toInt32((value - hi) * 0x10000, 14);

        if (negative) {
            hi -= 0x7FFFFFFF; // excludes exceeding value
        }

        writeSigned(hi, n - 16, false);
        writeBits(low, 16, false);

        flushIfFull(flush);
    }

    // writes the given number of bits of the byte
    private void writeBitsOfByte(byte value, int startIndex, boolean flush) {
        // A write that crosses a byte boundary is split. With 6 bits already used, 4 new bits go 2
        // into this byte and 2 into the next.
        int remain = startIndex; // storing the rest quantity of bits
        int diff;

        // fills up all bits
        while (remain > 0) {
            // the starting filled bit index in written byte in accordance 
            // with the left over
            currentByte = (byte)(currentByte & 0xFF | (byte)((value & 0xFF) << ((8 - remain)) >> bitCount) & 0xFF);

            // cache the current bit position
            diff = bitCount;

            // increase the number of filled bits
            bitCount += remain < 8 - bitCount ? remain : 8 - bitCount;
            // substract number of written bits
            remain -= bitCount - diff;

            // if all bits are filled write record byte
            flushIfFull(false);
        }

        flushIfFull(flush);
    }

    /**
     * Padding stops at bit 7, so the nested writeBits never fills the byte and never re-enters
     * flush. Unused low bits stay 0 because bits are only ORed in and currentByte is reset here.
     */
    public final void flush() {
        if (bitCount != 0) {
            if (bitCount != 8) {
                // offset the curent byte left by remaining rest, that have not been completed
                writeBits(0, 8 - bitCount - 1, false);
            }

            // write resultant byte of rest
            output.writeByte(currentByte);

            currentByte = 0;
            bitCount = 0;
        }
    }

    // clears rest bits
    private void flushIfFull(boolean flush) {
        // A full byte is always emitted, but a partial byte only when flush is requested. With no
        // pending bits, nothing is written.
        if (flush && bitCount != 0 || bitCount == 8) {
            flush();
        }
    }

    /**
     * The string is zero-terminated.
     */
    public final void writeString(String value) {
        byte[] data = Encoding2.getInstance().getBytes(value);
        output.write(data);
        output.writeByte((byte)0);
    }

    public final void writeColor(Color2 color) {
        output.writeByte((byte)color.getRed());
        output.writeByte((byte)color.getGreen());
        output.writeByte((byte)color.getBlue());
    }

    public final void writeColorAlpha(Color2 color) {
        writeColor(color);
        output.writeByte((byte)color.getAlpha());
    }

    /**
     * The 5-bit size caps n at 31. The last field flushes, so a rect always ends byte-aligned.
     */
    public final void writeRect(int x1, int y1, int x2, int y2) {
        int n = BitWriter.bitsNeeded(new int[] {x1, y1, x2, y2});

        writeBits(n, 5, false);

        // writes n bits
        writeSigned(x1, n, false);
        writeSigned(y1, n, false);
        writeSigned(x2, n, false);
        writeSigned(y2, n, true);
    }

    /**
     * Writes the matrix of the element to the stream.
     */
    public final void writeMatrix(Matrix matrix) {
        // Scale and skew are each preceded by a presence bit and written only when they are not
        // identity. Their widths, bitsNeeded + 16, are at least 18, which meets writeFixed's
        // minimum. The offsets end with a flush.
        boolean hasScaling = matrix.getScaleX() != 1 || matrix.getScaleY() != 1;
        boolean hasRotation = matrix.getSkewX() != 0 || matrix.getSkewY() != 0;
        int n = 0;

        // record the scaling etc
        writeBit(hasScaling, false);

        if (hasScaling) {
            float dx = matrix.getScaleX();
            float dy = matrix.getScaleY();

            if (dx < 0) {
                dx -= 1;
            }
            if (dy < 0) {
                dy -= 1;
            }
            int bitsX = TypeCasts.toInt32(dx, 13);
            int bitsY = TypeCasts.toInt32(dy, 13);
            n = BitWriter.bitsNeeded(new int[] {bitsX, bitsY}) + 16;

            writeBits(n, 5, false);
            writeFixed(dx, n, false);
            writeFixed(dy, n, false);
        }

        // record the rotation etc
        writeBit(hasRotation, false);

        if (hasRotation) {
            float dx = matrix.getSkewX();
            float dy = matrix.getSkewY();

            if (dx < 0) {
                dx -= 1;
            }
            if (dy < 0) {
                dy -= 1;
            }
            int bitsX = TypeCasts.toInt32(dx, 13);
            int bitsY = TypeCasts.toInt32(dy, 13);
            n = BitWriter.bitsNeeded(new int[] { bitsX, bitsY }) + 16;

            writeBits(n, 5, false);
            writeFixed(dx, n, false);
            writeFixed(dy, n, false);
        }

        // records the offset
        int x = StreamUtils.roundToPrecision(matrix.getOffsetX());
        int y = StreamUtils.roundToPrecision(matrix.getOffsetY());

        n = BitWriter.bitsNeeded(new int[] {x, y});

        writeBits(n, 5, false);
        writeSigned(x, n, false);
        writeSigned(y, n, true);
    }

    public final void writeTag(int id, int length) {
        // 16 bit field: upper 10 bits - tag id, lower 6 bits set to 0x3F,
        // followed by the 32 bit length
        writeShort((short)(0 | id << 6 | 0x3F));
        // Id 1 gives the short 0x007F, and ids above 1023 lose their high bits.
        writeInt(length);
    }

    /**
     * Width of a signed field is the bit count of the largest magnitude plus a sign bit, so {3,
     * -5} gives 3 + 1 = 4. Empty input gives 0.
     */
    public static int bitsNeeded(int[] y) {
        if (y.length == 0) {
            return 0;
        }

        long[] values = new long[y.length];
        for (int i=0; i<y.length; i++) {
            // The absolute value of MIN_VALUE would overflow, so it is sized as 0.
            if (y[i] == Integer.MIN_VALUE) {
                values[i] = 0L;
            }
            else {
                values[i] = SystemMath.abs(y[i]) & 0xFFFFFFFFL;
            }
        }

        return bitsNeeded(values) + 1;
    }

    /**
     * Compares values as unsigned and expects a non-empty array. A maximum of 0 still takes 1 bit.
     */
    public static int bitsNeeded(long[] values) {
        long nXOR = values[0];
        for (int i = 0; i < values.length; i++) {
            nXOR = SystemMath.maxUnsigned(nXOR, values[i]);
        }

        return (((nXOR & 0xFFFFFFFFL) == 0) ? 0 : TypeCasts.toInt32(Double.valueOf(SystemMath.logBase(nXOR & 0xFFFFFFFFL, 2.0)), 14)) + 1;
    }

    /**
     * Writing through this bypasses pending bits. TemplateWriter also seeks its base stream to
     * back-patch.
     */
    public final BinaryWriter getStream() {
        return output;
    }
}
