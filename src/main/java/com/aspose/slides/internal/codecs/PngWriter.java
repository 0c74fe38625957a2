/*
 * Writes a PNG file piece by piece to a ByteStream: the constructor emits the fixed signature at
 * once, and each write method builds one chunk's payload in a MemoryStream and hands it to
 * writeChunk, which adds the big-endian length, the four-byte type and a CRC. Callers must call
 * writeHeader, then optionally writeIccProfile and writePalette, then writeImageData, then
 * writeEnd; nothing here checks that order.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.compression.CurveSegmenter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

public class PngWriter {
    private static final byte[] signature = new byte[]
            {((byte) 137), ((byte) 80), ((byte) 78), ((byte) 71), ((byte) 13), ((byte) 10), ((byte) 26), ((byte) 10)};
    private static final byte[] ihdrType = asciiBytes("IHDR");
    private static final byte[] iccpType = asciiBytes("iCCP");
    private static final byte[] plteType = asciiBytes("PLTE");
    private static final byte[] idatType = asciiBytes("IDAT");
    private static final byte[] iendType = asciiBytes("IEND");
    /**
     * Static and filled on the first CRC computation, then shared by every writer.
     */
    private static long[] crcTable = null;

    private ByteStream output;

    public PngWriter(ByteStream output) {
        this.output = output;
        output.write(signature, 0, signature.length);
    }

    final public void writeHeader(int width, int height, int depth, int colorType) {
        MemoryStream data = new MemoryStream();
        try {
            writeIntTo(width, data);
            writeIntTo(height, data);
            data.writeByte((byte) depth);
            data.writeByte((byte) colorType);
            // The three zero bytes are the compression, filter and interlace methods.
            data.writeByte(((byte) 0));
            data.writeByte(((byte) 0));
            data.writeByte(((byte) 0));
            writeChunk(ihdrType, data.toArray());
        } finally {
            if (data != null) {
                data.dispose();
            }
        }
    }

    private static byte[] asciiBytes(String value) {
        if (value == null) {
            return null;
        }
        int length = value.length();
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) value.charAt(i);
        }

        return data;
    }

    final public void writeIccProfile(byte[] iccProfile) {
        MemoryStream data = new MemoryStream();
        try {
            // The payload is the profile name "ICC", a zero terminator and a compression-method
            // byte of zero, followed by the profile bytes passed through CurveSegmenter.
            data.writeByte((byte) 73);// I
            data.writeByte((byte) 67);// C
            data.writeByte((byte) 67);// C
            data.writeByte((byte) 0);// \0
            data.writeByte((byte) 0);// compression method
            CurveSegmenter gzip = new CurveSegmenter(data, 0);
            try {
                gzip.write(iccProfile, 0, iccProfile.length);
            } finally {
                if (gzip != null) {
                    gzip.dispose();
                }
            }
            // The chunk is taken from data only after the CurveSegmenter has been disposed in the
            // finally block above.
            writeChunk(iccpType, data.toArray());
        } finally {
            if (data != null) {
                data.dispose();
            }
        }
    }

    public final void writePalette(byte[] palette) {
        writeChunk(plteType, palette);
    }

    final public void writeImageData(byte[] scanlines, int step) {
        MemoryStream data = new MemoryStream();
        try {
            CurveSegmenter gzip = new CurveSegmenter(data, 0);
            try {
                int i = 0;
                // Each row gets a zero filter byte before its bytes. The loop stops once a full
                // row or less remains, which the rest branch then writes: 10 bytes with step 4
                // gives rows of 4, 4 and 2; 8 bytes gives 4 from the loop and 4 from rest.
                while (i < scanlines.length - step) {
                    gzip.writeByte((byte) 0);
                    gzip.write(scanlines, i, step);
                    i += step;
                }
                int rest = scanlines.length - i;
                if (rest > 0) {
                    gzip.writeByte((byte) 0);
                    gzip.write(scanlines, i, rest);
                }
            } finally {
                if (gzip != null) {
                    gzip.dispose();
                }
            }
            writeChunk(idatType, data.toArray());
        } finally {
            if (data != null) {
                data.dispose();
            }
        }
    }

    final public void writeEnd() {
        writeChunk(iendType, new byte[0]);
    }

    final public void writeInt(int value) {
        writeIntTo(value, output);
    }

    /**
     * Big-endian: 300 is written as 0, 0, 1, 44.
     */
    public static void writeIntTo(int value, ByteStream stream) {
        stream.writeByte((byte) (value >> 24));
        stream.writeByte((byte) (value >> 16));
        stream.writeByte((byte) (value >> 8));
        stream.writeByte((byte) (value));
    }

    final public void writeChunk(byte[] type, byte[] data) {
        writeInt(data.length);
        output.write(type, 0, 4);
        output.write(data, 0, data.length);
        // The CRC starts with all 32 bits set, runs over the type and then the data but not the
        // length, and is inverted before being written.
        long crc = 4294967295L;
        crc = updateCrc(crc, type, 0, type.length);
        crc = updateCrc(crc, data, 0, data.length);
        crc ^= 4294967295L;
        writeInt((int) (crc & 4294967295L));
    }

    private static long updateCrc(long crc, byte[] data, int offset, int length) {
        long c = crc;
        if (crcTable == null)
            initCrcTable();

        for (int i = 0; i < length; i++) {
            // Table-driven step: the low byte of the running value XOR the next input byte picks a
            // table entry, which is XORed with the value shifted right by eight bits.
            c = crcTable[(int) ((((c & 4294967295L) ^ ((int) data[i + offset] & 255)) & 4294967295L) & 255)] ^ ((c & 4294967295L) >> 8);
        }

        return c & 4294967295L;
    }

    private static void initCrcTable() {
        if (crcTable != null)
            return;

        long[] table = new long[256];

        // Each of the 256 entries is its index shifted right eight times, XORing in the constant
        // whenever the bit shifted out is one.
        for (long n = 0; (n & 4294967295L) < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) {
                if (((((c & 4294967295L) & 1) & 4294967295L) != 0)) {
                    c = (int) ((-306674912) ^ ((c & 4294967295L) >> 1)) & 4294967295L;
                } else {
                    c = ((c & 4294967295L) >> 1) & 4294967295L;
                }
            }

            table[(int) (n)] = c;
        }

        crcTable = table;
    }
}
