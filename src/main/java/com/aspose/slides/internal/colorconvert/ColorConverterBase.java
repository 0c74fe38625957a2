package com.aspose.slides.internal.colorconvert;

/**
 * Converts color values from source color space into destination one.
 */
public abstract class ColorConverterBase {
    /**
     * The output rectangle.
     */
    public com.aspose.slides.internal.drawing2.IntRectangle outputFormat = new com.aspose.slides.internal.drawing2.IntRectangle();
    /**
     * Index of the last bit of the output rectangle.
     */
    public int lastBitIndex;
    /**
     * Index of the last byte of the output rectangle.
     */
    public int lastByteIndex;
    /**
     * The color model that gives 'componentBits'.
     */
    public com.aspose.slides.internal.io3.PixelFormat sourceBitDepth;
    /**
     * The length of destination line.
     */
    public int destinationLineSize;
    /** 
     Number of bits per pixel of 'this.sourceBitDepth'.
      */
    public int componentBits;
    /**
     * Bit index of the left edge of the output rectangle.
     */
    public int lineBits;
    /**
     * The offset to first written byte.
     */
    public int firstByteOffset;
    /**
     * Holds the 'height' argument of initialize.
     */
    public int width;
    /**
     * Size of a source line in bytes.
     */
    public int lineSize;
    /**
     * Index of the last byte of a full line.
     */
    public int maxPixelByte;
    /**
     * The source color model.
     */
    public com.aspose.slides.internal.io3.PixelFormat colorModel;
    /**
     * Number of bits per source pixel.
     */
    public int channelCount;
    /**
     * Number of source pixels in a line.
     */
    public int bitsPerPixel;
    /**
     * Number of pixels fit in a byte.
     */
    public int pixelsPerByte;
    /**
     * Source palette.
     */
    public com.aspose.slides.internal.imagecore.ColorSource palette;
    /**
     * The output color table.
     */
    public com.aspose.slides.internal.imagecore.ColorSource colorTable;
    /**
     * Set from the 'm' argument of initialize.
     */
    public int entryCount;
    /**
     * The indexed based converter.
     */
    public com.aspose.slides.internal.palette.ColorIndexMap lookupTable;
    public int scale;
    public com.aspose.slides.internal.palette.FallbackIndexTable intLookup;    

    /**
     * Index of the last source byte for a line ending at the output rectangle's right edge.
     * computeLineSize compares against it.
     */
    private int lastSourceByte;
    /**
     * Set only as the last step of initialize, so convert and convertPlanar refuse to run if
     * initialize threw part way.
     */
    private boolean initialized;
    protected Object state;

    
    /**
     * Must run before any conversion. It validates both line sizes, derives the bit and byte
     * positions of the output rectangle, and calls initTables last so overrides see every field
     * set.
     */
    public final void initialize(int width, int height, int scan0, 
            com.aspose.slides.internal.imagecore.ColorSource srcPalette, 
            com.aspose.slides.internal.io3.PixelFormat srcColorModel, 
            com.aspose.slides.internal.drawing2.IntRectangle outputFormat, 
            com.aspose.slides.internal.imagecore.ColorSource outputColorTable, 
            com.aspose.slides.internal.io3.PixelFormat sourceBitDepth,
            int destinationLineSize,
            int m,
            com.aspose.slides.internal.palette.ColorIndexMap lookupTable,
            com.aspose.slides.internal.palette.FallbackIndexTable intLookup,
            int scale,
            Object state) {
        // The arguments are stored crosswise: 'width' goes into bitsPerPixel, which is used below
        // as source pixels per line, and 'height' goes into width.
        this.bitsPerPixel = width;
        this.width = height;
        this.lineSize = scan0;
        this.colorModel = srcColorModel;
        outputFormat.copyTo(this.outputFormat);
        this.destinationLineSize = destinationLineSize;
        

        // Prepare destination variables.
        this.sourceBitDepth = sourceBitDepth;
        this.componentBits = sourceBitDepth.getBitsPerPixel();
        
        // Edge bit positions use the bits per pixel of sourceBitDepth. For left 3, right 10 and 4
        // bits, bits 12..39 span bytes 1..4, so a destination line needs at least 4 bytes.
        this.lineBits = this.outputFormat.getLeft() * this.componentBits;
        this.lastBitIndex = this.outputFormat.getRight() * this.componentBits - 1;
        this.firstByteOffset = this.lineBits / 8;
        this.lastByteIndex = this.lastBitIndex / 8;

        int dstLineSize = this.lastByteIndex - this.firstByteOffset + 1;
        this.state = state;
        if (destinationLineSize < dstLineSize) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException(
                    "destinationLineSize",
                    com.aspose.slides.ms.System.StringHelper.concat4(
                            "Expected at least ",
                            com.aspose.slides.ms.System.Int32Helper.toString(dstLineSize),
                            " bytes for the line size, otherwise the destination data does not fit."));
        }
        // Prepare source variables.
        this.channelCount = this.colorModel.getBitsPerPixel();
        // channelCount holds bits per source pixel, and the minimum line rounds up to whole bytes.
        // For example, 100 pixels at 12 bits need 150 bytes.
        int possibleSourceLineBytes = (this.channelCount * this.bitsPerPixel + 7) / 8;
        if (scan0 < possibleSourceLineBytes) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException(
                        "lineSize",
                        com.aspose.slides.ms.System.StringHelper.concat4(
                                "Expected at least ",
                                com.aspose.slides.ms.System.Int32Helper.toString(possibleSourceLineBytes),
                                " bytes for the line size, otherwise the source data does not fit."));
            
        }
        // computeLineSize treats a range running from byte 0 to this byte as a full line.
        this.maxPixelByte = (this.bitsPerPixel * this.componentBits - 1) / 8;
        this.lastSourceByte = (this.outputFormat.getRight() * this.channelCount - 1) / 8;
        // Integer division: pixels wider than 8 bits give 0, and componentBits of 0 throws
        // ArithmeticException.
        this.pixelsPerByte = 8 / this.componentBits;

        // Initialize the color table + external conversion data.
        this.palette = srcPalette;
        this.colorTable = outputColorTable;
        this.entryCount = m;
        this.lookupTable = lookupTable;
        this.scale = scale;
        this.intLookup = intLookup;

        // initTables runs before initialized is set, so if it fails the converter stays unusable.
        this.initTables();
        this.initialized = true;
    }

    /**
     * Converts the part of rect that overlaps the output rectangle and returns the bytes written,
     * or 0 when they do not overlap. data holds rect's rows from dataOffset, lineSize bytes apart.
     */
    public final int convert(
            com.aspose.slides.internal.drawing2.IntRectangle rect, 
            byte[] data, 
            int dataOffset, 
            byte[] outputData, 
            int outputDataOffset) {
        if (!this.initialized) {
            throw new com.aspose.slides.internal.imaging.TiffFormatException2("The color converter is not initialized.");
        }        
        if (data == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("data");
        }
        // The second test fails only for a negative offset, so together they require 0 <=
        // dataOffset < data.length.
        if (data.length - dataOffset <= 0 || data.length - dataOffset > data.length) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("dataOffset", "Incorrect data offset.");
        }
        if (outputData == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("outputData");
        }
        // An offset equal to outputData.length passes here. The size check below still rejects it
        // unless nothing is written.
        if (outputData.length - outputDataOffset < 0 || outputData.length - outputDataOffset > outputData.length) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException(
                    "outputDataOffset",
                    "Incorrect output data offset.");
        }

        int outputSize = 0;
        // intersect receives copies of both rectangles.
        com.aspose.slides.internal.drawing2.IntRectangle convertRect = com.aspose.slides.internal.drawing2.IntRectangle.intersect(
                        this.outputFormat.copy(), 
                        rect.copy()).copy();
        int pixelCount = convertRect.getWidth();
        int rowCount = convertRect.getHeight();
        int pixelIndex = convertRect.getLeft();
        int colIndex = rect.getLeft();

        if (pixelCount > 0 && rowCount > 0) {
            int bitOffset = pixelIndex * this.channelCount;
            // The source start is the rows skipped above the overlap times lineSize, plus the
            // bytes from rect's left edge to the overlap. For rect at x 2, overlap from x 5 and 8
            // bits, that is 5 - 2 = 3 bytes.
            int index = ((convertRect.getTop() - rect.getTop()) * this.lineSize) + ((bitOffset) / 8 - (colIndex * this.channelCount) / 8) + dataOffset;

            // Calculate the line size for the destination rectangle.
            int lineSize = computeLineSize(bitOffset, pixelCount, rowCount);
            outputSize = lineSize * rowCount;
            // Checked before any write, so a buffer that is too small is left untouched.
            if (outputData.length - outputDataOffset < outputSize) {
              String messageFormat = "Not enough data to convert to, expected {0} bytes but got only {1} free bytes";
              String message = com.aspose.slides.ms.System.StringHelper.format(
                      messageFormat, 
                      outputSize, 
                      outputData.length - outputDataOffset);
              throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("outputData", message);
            }

            // The bit offset travels in the third parameter, which subclasses name
            // colorTableUnused or bit.
            convertRows(
                    data, 
                    index, 
                    bitOffset, 
                    pixelCount, 
                    rowCount, 
                    outputData, 
                    outputDataOffset, 
                    lineSize);
        }

        return outputSize;
    }

    public final int convertPlanar(
            com.aspose.slides.internal.drawing2.IntRectangle rect, 
            byte[][] data, 
            int dataOffset, 
            byte[] outputData, 
            int outputDataOffset,
            int dataLineSize) {
        if (!initialized) {
            throw new com.aspose.slides.internal.imaging.TiffFormatException2("The color converter is not initialized.");
        }        
        if (data == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("data");
        }
        // Here data.length counts planes, so dataOffset is bounded by the plane count.
        if (data.length - dataOffset <= 0 || data.length - dataOffset > data.length) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("dataOffset", "Incorrect data offset.");
        }
        if (outputData == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("outputData");
        }
        if (outputData.length - outputDataOffset < 0 || outputData.length - outputDataOffset > outputData.length) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("outputDataOffset", "Incorrect output data offset.");
        }

        int outputSize = 0;
        com.aspose.slides.internal.drawing2.IntRectangle convertRect = com.aspose.slides.internal.drawing2.IntRectangle.intersect(
                        this.outputFormat.copy(), 
                        rect.copy()).copy(); 
        int pixelCount = convertRect.getWidth();
        int rowCount = convertRect.getHeight();
        int colIndex = convertRect.getLeft();
        // Holds rect's left column and plays the role colIndex plays in convert.
        int rowIndex = rect.getLeft();

        if (pixelCount > 0 && rowCount > 0) {
            int bitOffset = colIndex * this.channelCount;
            int index = ((convertRect.getTop() - rect.getTop()) 
                    * this.lineSize) + ((bitOffset) / 8 
                            - (rowIndex * this.channelCount) / 8) + dataOffset;

            // Calculate the line size for the destination rectangle.
            int lineSize = computeLineSize(bitOffset, pixelCount, rowCount);
            outputSize = lineSize * rowCount;
            interleavePlanes(
                    convertRect.copy(),
                    data, 
                    index,
                    bitOffset, 
                    pixelCount, 
                    rowCount, 
                    outputData, 
                    outputDataOffset, 
                    lineSize,
                    dataLineSize);
        }

        return outputSize;
    }

    /**
     * Converts the palette into a 32-bit palette with all indices available.
     *
     * @param oldPalette
     *            The loaded palette.
     * @param bpp
     *            The source bpp.
     * @return A palette where all 2^bpp indices are valid.
     */
    protected static com.aspose.slides.internal.imagecore.ColorSource expandPalette(com.aspose.slides.internal.imagecore.ColorSource oldPalette, int bpp) {
        // Produces 2^bpp entries. Added entries are 0, which is transparent black in ARGB; for
        // example, 3 entries at 2 bpp grow to 4. A palette that is already large enough is
        // returned as is.
        int maxValues = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                com.aspose.slides.ms.System.SystemMath.pow(2,bpp),
                14);
        com.aspose.slides.internal.imagecore.ColorSource newPalette = oldPalette;

        if (oldPalette.getEntryCount() < maxValues) {
            int[] argbPalette = oldPalette.getArgbEntries();
            int[] resultPalette = new int[maxValues];
            System.arraycopy(argbPalette, 0, resultPalette, 0, argbPalette.length);
            newPalette = new com.aspose.slides.internal.io3.ArgbPalette(resultPalette);
        }

        return newPalette;
    }

    protected final byte[] convertIndexed(
            com.aspose.slides.internal.palette.ColorIndexMap indexedConverter,
            com.aspose.slides.internal.io3.PixelFormat typeTo,
            com.aspose.slides.internal.io3.PixelFormat typeFrom,
            int entryCount,
            int packedEntryCount) {
        // Every converted entry, read unsigned, must be below packedEntryCount. The first
        // offending index is reported.
        byte[] packedEntries = new byte[entryCount];

        if (indexedConverter == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("indexedConverter");
        }
        indexedConverter.convert(packedEntries, typeTo, typeFrom);
        int packedEntriesUnsigned;
        for (int i = 0; i < packedEntries.length; i++) {
            packedEntriesUnsigned = packedEntries[i] & 0xFF;
            if (packedEntriesUnsigned >= packedEntryCount) {
                throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException(
                        "indexedConverter",
                        com.aspose.slides.ms.System.StringHelper.concat4(
                                "The converted value at map index ",
                                com.aspose.slides.ms.System.Int32Helper.toString(i),
                                " is not valid since it goes out of destination entries range."));
            }
        }

        return packedEntries;
    }       

    protected abstract void convertRows(
            byte[] data, 
            int index, 
            int colorTableUnused, 
            int pixelCount, 
            int rowCount, 
            byte[] outputData, 
            int outputIndex, 
            int outputLineSize);

    protected void interleavePlanes(
            com.aspose.slides.internal.drawing2.IntRectangle convertRect, 
            byte[][] planarData, 
            int index, 
            int stride,
            int pixelCount,
            int rowCount,
            byte[] outputData,
            int outputIndex,
            int outputLineSize,
            int dataLineSize) {
        int channelCount = this.colorModel.getChannelCount();
        // Builds a temporary interleaved buffer of lineSize * rowCount bytes, with channels in
        // plane order per pixel, then passes it to convertRows.
        byte[] interleavedData = new byte[this.lineSize * rowCount];
        int startIndex = index + (convertRect.getTop() * dataLineSize);
        int planeIndex = 0;

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int planePtr = planeIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                for (int c = 0; c < channelCount; c++) {
                    // Channel c of a pixel comes from plane c at the same offset, so all planes
                    // must share dataLineSize.
                    interleavedData[planePtr++] = planarData[c][startIndex + pixelIndex];
                }
            }

            startIndex += dataLineSize;
            planeIndex += this.lineSize;
        }
        convertRows(interleavedData, 0, stride, pixelCount, rowCount, outputData, outputIndex, outputLineSize);
    }
    protected void initTables() { }

    /**
     * Calculates the required destination line size in bytes, i.e. number
     * of bytes to accommodate all pixels of the specified 'pixelCount'.
     *
     * @param startBitIndex
     *            Bit index of the first source pixel.
     * @param pixelCount
     *            Number of pixels to convert.
     * @param rowCount
     *            Number of rows to convert.
     * @return Destination line size in bytes.
     */
    protected final int computeLineSize(int startBitIndex, int pixelCount, int rowCount) {
        int size = 0;
        // startBitIndex is in channelCount units and is rescaled to componentBits. For pixel 3, 8
        // bits and 5 pixels, this covers bytes 3..7, giving size 5.
        int srcBitOffset = (startBitIndex / this.channelCount) * this.componentBits;
        int startByte = srcBitOffset / 8;
        int endByte = (srcBitOffset + (pixelCount  * this.componentBits) - 1) / 8;
        size = endByte - startByte + 1;

        // Only multi-row conversions of full lines use the caller's destination stride. A single
        // row gets its exact byte size.
        if (startByte == 0 && endByte == this.maxPixelByte && rowCount > 1) {
            // Several full lines are converted, so the given destination line size is used.
            size = this.destinationLineSize;
        } else {
            // When a source pixel spans several output pixel widths, the size drops by one if the
            // last source byte falls before the end of its group and is not the line's final byte.
            int generalGroupSize = this.channelCount / this.componentBits;
            if (generalGroupSize > 1) {
                int lastSrcByte = (startBitIndex + (pixelCount * this.channelCount) - 1) / 8;

                if (lastSrcByte % generalGroupSize < (generalGroupSize - 1) && 
                        lastSrcByte != this.lastSourceByte) {
                    --size;
                }
            }
        }

        return size;
    }

    /**
     * Reads an unsigned sample of the given bits starting at bitIndex, most significant bit first.
     */
    protected static int readBits(byte[] data, int bitIndex, int bits) {
        if (bits == 8 && (bitIndex & 7) == 0) {
            return data[bitIndex >> 3] & 0xFF;
        }
        int value = 0;
        for (int i = 0; i < bits; i++) {
            int bit = bitIndex + i;
            value = (value << 1) | ((data[bit >> 3] >> (7 - (bit & 7))) & 1);
        }
        return value;
    }

    /**
     * Writes the low bits of value at bitIndex, most significant bit first, keeping the other bits.
     */
    protected static void writeBits(byte[] data, int bitIndex, int bits, int value) {
        if (bits == 8 && (bitIndex & 7) == 0) {
            data[bitIndex >> 3] = (byte) value;
            return;
        }
        for (int i = 0; i < bits; i++) {
            int bit = bitIndex + i;
            int mask = 1 << (7 - (bit & 7));
            if (((value >> (bits - 1 - i)) & 1) != 0) {
                data[bit >> 3] |= (byte) mask;
            } else {
                data[bit >> 3] &= (byte) ~mask;
            }
        }
    }

    /**
     * Scales a sample of the given bits to 0..255.
     */
    protected static int toByteRange(int value, int bits) {
        if (bits == 8) {
            return value;
        }
        if (bits > 8) {
            return value >> (bits - 8);
        }
        return value * 255 / ((1 << bits) - 1);
    }

    /**
     * The Rec. 709 luminance of an RGB color, 0..255, as the gray converters compute it.
     */
    protected static int luma(int r, int g, int b) {
        return (int) (0.2126d * r + 0.7152d * g + 0.0722d * b);
    }

    /**
     * Packs 8-bit channels into 5-5-5 (blue in bits 0-4, red in bits 10-14) and writes it low byte
     * first; returns the next offset.
     */
    protected static int writeRgb555(int r, int g, int b, byte[] output, int offset) {
        int packed = to5Bits(b) | (to5Bits(g) << 5) | (to5Bits(r) << 10);
        output[offset] = (byte) (packed & 0xFF);
        output[offset + 1] = (byte) ((packed >> 8) & 0xFF);
        return offset + 2;
    }

    private static int to5Bits(int value) {
        return 0x1F & (int) (value / (255D / 31) + 0.5D);
    }

    /**
     * Converts an RGB color to C, M, Y, K bytes (0 no ink, 255 full ink) as RgbaToCmyk does and
     * writes them; returns the next offset.
     */
    protected static int writeCmyk(int r, int g, int b, byte[] output, int offset) {
        double r1 = 1.0d - r / 255.0d;
        double g1 = 1.0d - g / 255.0d;
        double b1 = 1.0d - b / 255.0d;
        double k = Math.min(Math.min(r1, g1), b1);
        double c = 0;
        double m = 0;
        double y = 0;
        if (Math.abs(k - 1.0d) >= 0.001d) {
            c = (r1 - k) / (1.0d - k);
            m = (g1 - k) / (1.0d - k);
            y = (b1 - k) / (1.0d - k);
        }
        output[offset] = (byte) clamp(255.0d * c);
        output[offset + 1] = (byte) clamp(255.0d * m);
        output[offset + 2] = (byte) clamp(255.0d * y);
        output[offset + 3] = (byte) clamp(255.0d * k);
        return offset + 4;
    }

    /**
     * The packed RGB (red in bits 16-23) of stored CMYK bytes, read inverted as the CMYK
     * converters of this package read them (255 no ink).
     */
    protected static int cmykToRgb(int c, int m, int y, int k) {
        int r = (int) clamp(c * k / 255.0d);
        int g = (int) clamp(m * k / 255.0d);
        int b = (int) clamp(y * k / 255.0d);
        return (r << 16) | (g << 8) | b;
    }

    /**
     * The packed RGB (red in bits 16-23) of a JPEG (full range) YCbCr color.
     */
    protected static int ycbcrToRgb(int y, int cb, int cr) {
        int r = (int) clamp(y + 1.402d * (cr - 128) + 0.5d);
        int g = (int) clamp(y - 0.344136d * (cb - 128) - 0.714136d * (cr - 128) + 0.5d);
        int b = (int) clamp(y + 1.772d * (cb - 128) + 0.5d);
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Clamps to 0..255.
     */
    protected static double clamp(double value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
