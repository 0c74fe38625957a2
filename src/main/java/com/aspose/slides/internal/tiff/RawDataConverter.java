package com.aspose.slides.internal.tiff;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.reader2.PixelConverter;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * The layout of one TIFF frame as its strip and tile decoders need it (size, strips or tiles
 * with their offsets and byte counts, chroma subsampling), and the conversion of the decoded
 * sample bytes into ARGB pixels.
 */
public abstract class RawDataConverter {
    private final TiffFrameOptions options;
    private final int width;
    private final int height;
    private PixelConverter converter;

    /** Whether the frame is stored in tiles (tags 322 to 325) rather than strips. */
    protected final boolean tiled;
    /** Whether the data is read tile by tile; the same as tiled. */
    protected final boolean planar;
    /** The tile size, or for strips the image width and the rows per strip. */
    protected final int tileWidth;
    protected final int tileHeight;
    protected final long[] stripOffsets;
    protected final long[] stripByteCounts;
    protected final long[] tileOffsets;
    protected final long[] tileByteCounts;
    /** The offsets and byte counts of the data blocks, tiles or strips. */
    protected final long[] itemOffsets;
    protected final long[] itemByteCounts;
    /** The YCbCr chroma subsampling; 1 for other photometric interpretations. */
    protected final int horizontalFactor;
    protected final int verticalFactor;

    protected RawDataConverter(TiffFrameOptions options, int width, int height) {
        this.options = options;
        this.width = width;
        this.height = height;
        this.tiled = options.hasTiles();
        this.planar = tiled;
        this.stripOffsets = options.getCachedValues(273);
        this.stripByteCounts = options.getCachedValues(279);
        this.tileOffsets = options.getCachedValues(324);
        this.tileByteCounts = options.getCachedValues(325);
        if (tiled) {
            this.tileWidth = (int) firstValue(options.getCachedValues(322), width);
            this.tileHeight = (int) firstValue(options.getCachedValues(323), height);
            this.itemOffsets = tileOffsets;
            this.itemByteCounts = tileByteCounts;
        } else {
            this.tileWidth = width;
            this.tileHeight = rowsPerStrip(options, height);
            this.itemOffsets = stripOffsets;
            this.itemByteCounts = stripByteCounts;
        }
        if (options.getPhotometricInterpretation() == 6) {
            int[] subsampling = options.getYCbCrSubsampling();
            this.horizontalFactor = subsampling[0] & 0xFFFF;
            this.verticalFactor = subsampling[1] & 0xFFFF;
        } else {
            this.horizontalFactor = 1;
            this.verticalFactor = 1;
        }
    }

    private static long firstValue(long[] values, long fallback) {
        return values != null && values.length > 0 ? values[0] : fallback;
    }

    /**
     * The rows of one strip: the RowsPerStrip tag, at least 1 and at most the image height; an
     * absent tag (0xFFFFFFFF) means one strip of all rows.
     */
    private static int rowsPerStrip(TiffFrameOptions options, int height) {
        long rows = options.getRowsPerStrip() & 0xFFFFFFFFL;
        return (int) Math.max(1L, Math.min(rows, (long) height));
    }

    public final TiffFrameOptions getOptions() {
        return options;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The image width in pixels; the same as getWidth of the frame. */
    public final int getImageWidth() {
        return width;
    }

    /** The image width in pixels, the length of a strip row. */
    public final int getStartX() {
        return width;
    }

    /** The image height in rows. */
    public final int getStartY() {
        return height;
    }

    /** The rows of one strip. */
    public final int getRowCount() {
        return getRowsPerStrip();
    }

    public final int getRowsPerStrip() {
        return rowsPerStrip(options, height);
    }

    /** The pixels of one row of a data block: the tile width, or the image width for strips. */
    public final int getStripWidth() {
        return tiled ? tileWidth : width;
    }

    public final int getCompression() {
        return options.getCompression();
    }

    /** The converter given to use instead of the one built from the frame, or null. */
    public final PixelConverter getConverter() {
        return converter;
    }

    public final void setConverter(PixelConverter value) {
        converter = value;
    }

    /**
     * Whether the colors are premultiplied by an associated alpha (extra sample type 1), so that
     * blendAlpha must turn them into plain colors.
     */
    public final boolean isLinearConversion() {
        return options.hasExtraSamples() && options.getExtraSamplesCount() == 1;
    }

    /**
     * Divides the premultiplied colors of count ARGB pixels, from start, by their alpha.
     */
    public final void blendAlpha(int[] pixels, int start, int count) {
        for (int i = start; i < start + count; i++) {
            int a = pixels[i] >>> 24;
            if (a == 0 || a == 255) {
                continue;
            }
            int r = Math.min(255, ((pixels[i] >> 16) & 0xFF) * 255 / a);
            int g = Math.min(255, ((pixels[i] >> 8) & 0xFF) * 255 / a);
            int b = Math.min(255, (pixels[i] & 0xFF) * 255 / a);
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    /**
     * The same for pixels of four 16-bit channels (alpha, red, green, blue from the high end).
     */
    public final void blendAlpha16(long[] pixels, int start, int count) {
        for (int i = start; i < start + count; i++) {
            long a = (pixels[i] >>> 48) & 0xFFFF;
            if (a == 0 || a == 0xFFFF) {
                continue;
            }
            long r = Math.min(0xFFFF, ((pixels[i] >>> 32) & 0xFFFF) * 0xFFFF / a);
            long g = Math.min(0xFFFF, ((pixels[i] >>> 16) & 0xFFFF) * 0xFFFF / a);
            long b = Math.min(0xFFFF, (pixels[i] & 0xFFFF) * 0xFFFF / a);
            pixels[i] = (a << 48) | (r << 32) | (g << 16) | b;
        }
    }

    /**
     * Per sample, the 8-bit value of each raw sample value of that sample's bit depth, scaled to
     * the full range (a 4-bit 15 gives 255); for WhiteIsZero the gray sample is inverted. Samples
     * of more than 16 bits get no table (null).
     */
    public static int[][] buildLookupTable(TiffFrameOptions options) {
        int[] bits = options.getBitsPerSample();
        int[][] tables = new int[bits.length][];
        boolean whiteIsZero = options.getPhotometricInterpretation() == 0;
        for (int c = 0; c < bits.length; c++) {
            int b = bits[c] & 0xFFFF;
            if (b == 0 || b > 16) {
                continue;
            }
            int max = (1 << b) - 1;
            int[] table = new int[max + 1];
            for (int v = 0; v <= max; v++) {
                int value = (int) ((v * 255L + max / 2) / max);
                table[v] = whiteIsZero && c == 0 ? 255 - value : value;
            }
            tables[c] = table;
        }
        return tables;
    }

    /**
     * Reverses the bit order of count bytes from offset, for data of FillOrder 2 (lowest bit
     * first).
     */
    public static void invertBytes(byte[] data, int offset, int count) {
        for (int i = offset; i < offset + count; i++) {
            data[i] = (byte) (Integer.reverse(data[i] & 0xFF) >>> 24);
        }
    }

    /**
     * The post-processing of decoded pixels: an extra sample of unspecified meaning (type 0) is
     * no alpha, so such pixels are made opaque.
     */
    public static void applyPostProcessing(TiffFrameOptions options, int[] pixels, IntRectangle rect, DecoderOptions settings) {
        if (options.hasExtraSamples() && options.getExtraSamplesCount() == 0) {
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] |= 0xFF000000;
            }
        }
    }

    /**
     * The converter of the decoded sample bytes of a strip or tile into pixels of rect: the one
     * given with setConverter, or one built from the frame options. With sixteenBit set the
     * pixels are longs of four 16-bit channels, else ARGB ints.
     */
    public PixelConverter createConverter(TiffFrameOptions frameOptions, int[][] tables, IntRectangle rect, boolean sixteenBit) {
        if (converter != null) {
            return converter;
        }
        return new SampleConverter(frameOptions, tables, rect, getStripWidth(), sixteenBit);
    }

    /**
     * Reads the samples of consecutive pixels (rows byte-aligned, samples highest bit first),
     * undoes horizontal differencing (Predictor 2) and writes the pixels that lie in the
     * rectangle; pixels that do not fit the destination are held for advance.
     */
    private static final class SampleConverter implements PixelConverter {
        private final int[] bits;
        private final int samples;
        private final int bitsPerPixel;
        private final int photometric;
        private final boolean differencing;
        private final boolean hasExtra;
        private final int[][] tables;
        private final int[] colorMap;
        private final int left;
        private final int right;
        private final int top;
        private final int bottom;
        private final int rowWidth;
        private final boolean sixteenBit;
        private final double[] ycbcr;
        private final int[] sample;
        private final int[] previous;
        private int x;
        private int y;
        private int skipBits;
        private int bytesDecoded;
        private long[] held = new long[0];
        private int heldCount;
        private int heldStart;

        SampleConverter(TiffFrameOptions options, int[][] tables, IntRectangle rect, int rowWidth, boolean sixteenBit) {
            int[] bitsPerSample = options.getBitsPerSample();
            this.samples = Math.max(1, options.getSamplesPerPixel() & 0xFFFF);
            this.bits = new int[samples];
            int total = 0;
            for (int c = 0; c < samples; c++) {
                bits[c] = bitsPerSample[Math.min(c, bitsPerSample.length - 1)] & 0xFFFF;
                total += bits[c];
            }
            this.bitsPerPixel = total;
            this.photometric = options.getPhotometricInterpretation();
            this.differencing = options.getPredictor() == 2;
            this.hasExtra = options.hasExtraSamples();
            this.tables = tables;
            this.colorMap = photometric == 3 ? options.getColorMap() : null;
            this.left = rect.getLeft();
            this.right = rect.getRight();
            this.top = rect.getTop();
            this.bottom = rect.getBottom();
            this.rowWidth = rowWidth;
            this.sixteenBit = sixteenBit;
            this.sample = new int[samples];
            this.previous = new int[samples];
            if (photometric == 6) {
                UnsignedRational[] coefficients = options.getYCbCrCoefficients();
                ycbcr = new double[]{coefficients[0].toDouble(), coefficients[1].toDouble(), coefficients[2].toDouble()};
            } else {
                ycbcr = null;
            }
            if (photometric != 0 && photometric != 1 && photometric != 2 && photometric != 3
                    && photometric != 5 && photometric != 6) {
                throw new NotSupportedException("TIFF photometric interpretation " + photometric + " is not supported.");
            }
        }

        @Override
        public void setStartRow(int row) {
            y = row;
            x = 0;
            skipBits = 0;
            bytesDecoded = 0;
        }

        @Override
        public void seekTo(int x, int y) {
            this.x = x;
            this.y = y;
            // The data given next starts at the byte holding the first bit of pixel x.
            skipBits = (int) (((long) bitsPerPixel * x) % 8);
        }

        @Override
        public void decode(byte[] src, int srcLength, Object dest, int destLength, int[] destIndex) {
            advance(dest, destLength, destIndex);
            long bitCount = (long) srcLength * 8;
            long bitPos = skipBits;
            skipBits = 0;
            while (bitPos + bitsPerPixel <= bitCount) {
                for (int c = 0; c < samples; c++) {
                    int value = readBits(src, bitPos, bits[c]);
                    bitPos += bits[c];
                    if (differencing) {
                        if (x > 0) {
                            value = (value + previous[c]) & (bits[c] >= 32 ? -1 : (1 << bits[c]) - 1);
                        }
                        previous[c] = value;
                    }
                    sample[c] = value;
                }
                if (y >= top && y < bottom && x >= left && x < right) {
                    long pixel = sixteenBit ? toPixel16() : (toPixel() & 0xFFFFFFFFL);
                    if (heldCount == 0 && destIndex[0] < destLength) {
                        store(dest, destIndex[0]++, pixel);
                    } else {
                        hold(pixel);
                    }
                }
                if (++x == rowWidth) {
                    // Rows start on a byte boundary.
                    x = 0;
                    y++;
                    bitPos = (bitPos + 7) / 8 * 8;
                }
            }
            bytesDecoded += srcLength;
        }

        @Override
        public void advance(Object dest, int destLength, int[] destIndex) {
            while (heldCount > 0 && destIndex[0] < destLength) {
                store(dest, destIndex[0]++, held[heldStart++]);
                heldCount--;
            }
            if (heldCount == 0) {
                heldStart = 0;
            }
        }

        @Override
        public int getRowsDecoded() {
            return bytesDecoded;
        }

        @Override
        public boolean isFinished() {
            return y >= bottom && heldCount == 0;
        }

        private void hold(long pixel) {
            if (heldStart + heldCount == held.length) {
                long[] larger = new long[Math.max(64, held.length * 2)];
                System.arraycopy(held, heldStart, larger, 0, heldCount);
                held = larger;
                heldStart = 0;
            }
            held[heldStart + heldCount++] = pixel;
        }

        private static void store(Object dest, int index, long pixel) {
            if (dest instanceof long[]) {
                ((long[]) dest)[index] = pixel;
            } else {
                ((int[]) dest)[index] = (int) pixel;
            }
        }

        private static int readBits(byte[] src, long bitPos, int count) {
            int value = 0;
            if ((bitPos & 7) == 0 && (count & 7) == 0) {
                int i = (int) (bitPos >> 3);
                for (int n = 0; n < count; n += 8) {
                    value = (value << 8) | (src[i++] & 0xFF);
                }
                return value;
            }
            for (int n = 0; n < count; n++, bitPos++) {
                int bit = (src[(int) (bitPos >> 3)] >> (7 - (int) (bitPos & 7))) & 1;
                value = (value << 1) | bit;
            }
            return value;
        }

        /** The 8-bit value of sample c. */
        private int level(int c) {
            int value = sample[c];
            if (tables != null && c < tables.length && tables[c] != null && value >= 0 && value < tables[c].length) {
                return tables[c][value];
            }
            int b = bits[c];
            return b > 8 ? (value >>> (b - 8)) & 0xFF : value & 0xFF;
        }

        private int alpha(int firstExtra) {
            return hasExtra && samples > firstExtra ? level(firstExtra) : 255;
        }

        private int toPixel() {
            int r;
            int g;
            int b;
            int a;
            switch (photometric) {
                case 0:
                case 1:
                    r = g = b = level(0);
                    a = alpha(1);
                    break;
                case 3: {
                    int count = colorMap == null ? 0 : colorMap.length / 3;
                    int index = sample[0];
                    if (index < count) {
                        r = (colorMap[index] >> 8) & 0xFF;
                        g = (colorMap[count + index] >> 8) & 0xFF;
                        b = (colorMap[2 * count + index] >> 8) & 0xFF;
                    } else {
                        r = g = b = 0;
                    }
                    a = alpha(1);
                    break;
                }
                case 5: {
                    int k = 255 - level(Math.min(3, samples - 1));
                    r = (255 - level(0)) * k / 255;
                    g = (255 - level(Math.min(1, samples - 1))) * k / 255;
                    b = (255 - level(Math.min(2, samples - 1))) * k / 255;
                    a = alpha(4);
                    break;
                }
                case 6: {
                    double luma = level(0);
                    double cb = level(Math.min(1, samples - 1)) - 128.0;
                    double cr = level(Math.min(2, samples - 1)) - 128.0;
                    double red = luma + cr * (2 - 2 * ycbcr[0]);
                    double blue = luma + cb * (2 - 2 * ycbcr[2]);
                    double green = (luma - ycbcr[2] * blue - ycbcr[0] * red) / ycbcr[1];
                    r = clamp(red);
                    g = clamp(green);
                    b = clamp(blue);
                    a = alpha(3);
                    break;
                }
                default:
                    r = level(0);
                    g = level(Math.min(1, samples - 1));
                    b = level(Math.min(2, samples - 1));
                    a = alpha(3);
                    break;
            }
            return (a << 24) | (r << 16) | (g << 8) | b;
        }

        /** Four 16-bit channels; used for 16-bit gray and RGB samples. */
        private long toPixel16() {
            long r = sample[0] & 0xFFFF;
            long g = r;
            long b = r;
            long a = 0xFFFF;
            if (photometric == 0 || photometric == 1) {
                if (photometric == 0) {
                    r = g = b = 0xFFFF - r;
                }
                if (hasExtra && samples > 1) {
                    a = sample[1] & 0xFFFF;
                }
            } else {
                g = sample[Math.min(1, samples - 1)] & 0xFFFF;
                b = sample[Math.min(2, samples - 1)] & 0xFFFF;
                if (hasExtra && samples > 3) {
                    a = sample[3] & 0xFFFF;
                }
            }
            return (a << 48) | (r << 32) | (g << 16) | b;
        }

        private static int clamp(double value) {
            return value <= 0 ? 0 : value >= 255 ? 255 : (int) (value + 0.5);
        }
    }

    /**
     * Base of the converters that turn the samples of one pixel format of a frame region into
     * another pixel format.
     */
    public abstract static class ColorConverter {
        protected final int sourcePixelFormat;
        protected final int targetPixelFormat;
        protected final int format;
        protected final IntRectangle region;

        protected ColorConverter(int sourcePixelFormat, int targetPixelFormat, int format, IntRectangle region) {
            this.sourcePixelFormat = sourcePixelFormat;
            this.targetPixelFormat = targetPixelFormat;
            this.format = format;
            this.region = region;
        }
    }
}
