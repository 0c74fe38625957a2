package com.aspose.slides.internal.subsampling;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * Subsamples the chroma of YCbCr rows for TIFF output, by the frame's YCbCrSubsampling factors
 * (horizontal h, vertical v). A chroma sample is the rounded mean of the h x v source samples it
 * covers (centred positioning). Blocks at the right and bottom edges that reach past the image
 * repeat the last column or row, as the TIFF specification asks for padding.
 * Samples are 8 or 16 bits wide (16-bit ones big-endian).
 */
public class ChromaSubsampler {
    private final int horizontal;
    private final int vertical;
    private final int width;
    private final int rows;
    private final int sampleBytes;

    public ChromaSubsampler(TiffFrameOptions options, int width, int rows) {
        if (options == null) throw new ArgumentNullException("options");
        int[] factors = options.getYCbCrSubsampling();
        this.horizontal = factors[0] & 0xffff;
        this.vertical = factors[1] & 0xffff;
        int bits = options.getBitsPerSample()[0];
        if (bits != 8 && bits != 16) {
            throw new NotSupportedException("YCbCr subsampling supports 8 or 16 bits per sample, not " + bits + ".");
        }
        this.sampleBytes = bits / 8;
        this.width = width;
        this.rows = rows;
    }

    public static ChromaSubsampler create(TiffFrameOptions options, int width, int rows) {
        return new ChromaSubsampler(options, width, rows);
    }

    /**
     * Turns rows of interleaved Y, Cb, Cr pixels into TIFF data units: for each h x v block, left
     * to right and top to bottom, the h * v Y samples of the block row by row, then one Cb and
     * one Cr sample. Only the first width * rows pixels of the buffer are read.
     */
    public final byte[] subsampleInterleaved(byte[] buffer) {
        int blocksX = (width + horizontal - 1) / horizontal;
        int blocksY = (rows + vertical - 1) / vertical;
        int unitSamples = horizontal * vertical + 2;
        byte[] result = new byte[blocksX * blocksY * unitSamples * sampleBytes];
        int out = 0;
        for (int by = 0; by < blocksY; by++) {
            for (int bx = 0; bx < blocksX; bx++) {
                long cb = 0;
                long cr = 0;
                for (int y = 0; y < vertical; y++) {
                    int row = Math.min(by * vertical + y, rows - 1);
                    for (int x = 0; x < horizontal; x++) {
                        int column = Math.min(bx * horizontal + x, width - 1);
                        int pixel = (row * width + column) * 3;
                        out = writeSample(result, out, readSample(buffer, pixel));
                        cb += readSample(buffer, pixel + 1);
                        cr += readSample(buffer, pixel + 2);
                    }
                }
                int count = horizontal * vertical;
                out = writeSample(result, out, (int) ((cb + count / 2) / count));
                out = writeSample(result, out, (int) ((cr + count / 2) / count));
            }
        }
        return result;
    }

    /**
     * Subsamples one chroma plane of width x rows samples to ceil(width / h) x ceil(rows / v)
     * samples.
     */
    public final byte[] subsamplePlane(byte[] plane) {
        int blocksX = (width + horizontal - 1) / horizontal;
        int blocksY = (rows + vertical - 1) / vertical;
        byte[] result = new byte[blocksX * blocksY * sampleBytes];
        int out = 0;
        int count = horizontal * vertical;
        for (int by = 0; by < blocksY; by++) {
            for (int bx = 0; bx < blocksX; bx++) {
                long sum = 0;
                for (int y = 0; y < vertical; y++) {
                    int row = Math.min(by * vertical + y, rows - 1);
                    for (int x = 0; x < horizontal; x++) {
                        int column = Math.min(bx * horizontal + x, width - 1);
                        sum += readSample(plane, row * width + column);
                    }
                }
                out = writeSample(result, out, (int) ((sum + count / 2) / count));
            }
        }
        return result;
    }

    // Sample number index of the buffer
    private int readSample(byte[] data, int index) {
        int offset = index * sampleBytes;
        if (sampleBytes == 1) return data[offset] & 0xff;
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }

    private int writeSample(byte[] data, int offset, int value) {
        if (sampleBytes == 1) {
            data[offset] = (byte) value;
            return offset + 1;
        }
        data[offset] = (byte) (value >> 8);
        data[offset + 1] = (byte) value;
        return offset + 2;
    }
}
