/*
 * Decodes a rectangle of TIFF image data into packed ARGB pixels, or 64-bit values for 16-bit
 * samples, and hands them to a pixel consumer. decodeImage picks one of three nested loaders and
 * passes it to StripDispatcher. Tiled images go to PlanarLoader. Strip images with chunky samples
 * (planar configuration 1) go to ContiguousLoader. Other strip images go to StripedLoader, which
 * reads each sample plane through its own strip reader and interleaves the planes. Subclasses
 * supply prepareRead and decodeBlock for decompression, and every loader calls prepareRead on a
 * positioned reader just before decodeBlock. YCbCr data (photometric 6) whose compression is
 * neither 6 nor 7 goes through SegmentDecoder or SegmentLayout so its subsampled chroma is
 * expanded before PixelConverter turns bytes into pixels.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.encoding2.TiffStripReader;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.io3.DecodeResult;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.StripDispatcher;
import com.aspose.slides.internal.io3.IndexedColors;
import com.aspose.slides.internal.strips.StripLoader;
import com.aspose.slides.internal.pixels.ExtraSizeProvider;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.pixels.PixelSink16;
import com.aspose.slides.internal.pixels.RowSink;
import com.aspose.slides.internal.pooling.ArrayPool;
import com.aspose.slides.internal.reader2.PixelConverter;
import com.aspose.slides.internal.tiff.RawDataConverter;
import com.aspose.slides.internal.tiff.TiffStripImage;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiles.TileCopier;
import com.aspose.slides.internal.tiles.TileVisitor;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.ycbcr.SegmentDecoder;
import com.aspose.slides.internal.ycbcr.SegmentLayout;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Abstract strip or tile decoder that owns the decoder settings and the per-frame values set
 * through its setters; the nested loaders read these through a back reference.
 */
abstract class TiffImageLoader extends TiffStripImage {
    /**
     * When positive, caps the number of pixels a single strip load may allocate; the strip loaders
     * throw OutOfMemoryException for larger rectangles.
     */
    private static int maxBufferSize;
    /**
     * Decoder settings shared by all loaders; may be null, which ContiguousLoader and
     * decodeStripped treat as default background and post-processing on.
     */
    private final DecoderOptions options2;
    private int rowCount;
    private int compression;
    private int stripByteCount;
    /**
     * Bytes per sample; PlanarLoader multiplies a tile's pixel count by it to size the buffer for
     * one chunky tile.
     */
    private int bytesPerSample;

    /**
     * Keeps decoderSettings as given, including null, for the loaders created later in
     * decodeImage.
     */
    public TiffImageLoader(TiffFrameOptions options, int width, int height, DecoderOptions decoderSettings) {
        super(options, width, height);
        this.options2 = decoderSettings;
    }

    public final void setRowCount(int value) {
        rowCount = value;
    }

    public final void setCompression(int value) {
        compression = value;
    }

    public final void setStripByteCount(int value) {
        stripByteCount = value;
    }

    public final int getBytesPerSample() {
        return bytesPerSample;
    }

    public final void setBytesPerSample(int value) {
        bytesPerSample = value;
    }

    @Override
    public void decodeImage(TiffDataReader streamImageReader, IntRectangle interested, PixelConsumer reader) {
        // Planar configuration 1 means chunky, with samples interleaved per pixel; any other value
        // is treated as separate planes.
        int planeConfig = getOptions().getPlanarConfiguration();
        // Tiling takes priority over planar configuration because PlanarLoader handles both
        // layouts per tile in decode. Each loader gets its own copy of the rectangle, so later
        // changes to the caller's rectangle do not affect it.
        StripLoader loader = tiled
                ? new PlanarLoader(this, streamImageReader, reader, interested.copy())
                : planeConfig == 1
                ? new ContiguousLoader(this, streamImageReader, reader, interested.copy())
                : new StripedLoader(this, streamImageReader, reader, interested.copy());
        // The dispatcher receives the loader and another independent copy of the region; it calls
        // the loader's load for the areas it chooses.
        StripDispatcher.dispatch(interested.copy(), loader);
    }

    /**
     * Hook run every time a strip reader has been positioned on a strip or tile and just before
     * decodeBlock, so the implementation can bind its decompression to that reader.
     */
    protected abstract void prepareRead(TiffStripReader stripReader);

    /**
     * Decompresses up to byteCount bytes into data. Callers read success, count (bytes produced)
     * and message from the result, and they copy the result before keeping it.
     */
    protected abstract DecodeResult decodeBlock(byte[] data, int byteCount);

    // Loads tiled images tile by tile.
    private static class PlanarLoader implements StripLoader, RowSink, TileVisitor {
        private final TiffImageLoader loader;
        private final PixelConsumer reader;
        private final TiffStripReader stripReader;
        /**
         * Rows per strip, passed to the strip reader, which here walks tile offsets instead of
         * strip offsets.
         */
        private final int stripRows;
        private final IntRectangle buffer = new IntRectangle();
        private final int pixelBytes;
        private final int[][] tables;
        private final DecoderOptions decoderSettings;
        private PixelConverter currentStrip;
        private final boolean usePredictor;
        private SegmentDecoder decoder;

        public PlanarLoader(TiffImageLoader backRef, TiffDataReader streamImageReader, PixelConsumer reader,
                            IntRectangle interested) {
            interested.copyTo(buffer);
            this.reader = reader;
            loader = backRef;
            stripRows = loader.getRowsPerStrip();
            int bpp = loader.getOptions().getBitsPerPixel();
            // Bytes in one full-width row, rounded up to a whole byte: 10 pixels at 1 bit per
            // pixel give (10 + 7) / 8 = 2.
            pixelBytes = (loader.getWidth() * bpp + 7) / 8;
            // Built over the tile offset and byte-count tables, so setStripIndex selects a tile
            // rather than a strip.
            stripReader = new TiffStripReader(streamImageReader, loader.getOptions(), loader.getHeight(),
                    loader.tileOffsets, loader.tileByteCounts, stripRows);
            tables = RawDataConverter.buildLookupTable(loader.getOptions());
            decoderSettings = loader.options2;
            // YCbCr data that is not JPEG compressed has to be upsampled
            usePredictor = loader.getOptions().getPhotometricInterpretation() == 6
                    && loader.getCompression() != 7 && loader.getCompression() != 6;
            if (usePredictor) {
                // The segment decoder is sized for one whole tile, because every tile is decoded
                // as a unit.
                decoder = SegmentLayout.createDecoder(loader.getOptions(), loader.tileWidth, loader.tileHeight);
            }
        }

        @Override
        public void load(IntRectangle r) {
            // A new copier is made for each rectangle, with the image width and tile size; this
            // loader acts as the visitor it calls back.
            new TileCopier(loader.getWidth(), loader.tileWidth, loader.tileHeight, reader).copyTiles(r.copy(), this);
        }

        @Override
        public final int[] decode(int tileX, int tileY, int strip, IntRectangle r) {
            // Both helpers receive their own copy of the rectangle, so the converter they build
            // cannot alter the copier's rectangle.
            return loader.getOptions().getPlanarConfiguration() == 1
                    ? decodeChunky(tileX, tileY, strip, r.copy())
                    : decodeSeparate(tileX, tileY, strip, r.copy());
        }

        private int[] decodeChunky(int tileX, int tileY, int strip, IntRectangle r) {
            // The tile rectangle's pixel count sets the length of the returned array.
            int len = r.getWidth() * r.getHeight();
            // The memory estimate covers the output pixels plus any extra bytes the consumer
            // reports. It is checked against the loader's limit before anything is allocated.
            long size = len * TypeCasts.sizeOf(9);
            ExtraSizeProvider extraSize = TypeCasts.cast(reader, ExtraSizeProvider.class);
            if (extraSize != null) {
                size += extraSize.getAdditionalBytes(size);
            }

            loader.checkMemoryLimit(size);
            int[] result = new int[len];
            int loaded = 0;
            // Bytes in one uncompressed chunky tile; the pool may return a longer array.
            int size2 = loader.tileHeight * loader.tileWidth * loader.getBytesPerSample();
            byte[] buffer = ArrayPool.of(0).rent(size2);
            // Only tileX is used to choose the tile; it is a linear index into the tile offset
            // table.
            stripReader.setStripIndex(tileX);
            loader.prepareRead(stripReader);
            // YCbCr data reads exactly the encoded length of one subsampled tile. Other data asks
            // for the whole rented buffer, including any slack the pool added.
            int readSize = usePredictor ? (int) decoder.getEncodedLength() : buffer.length;
            DecodeResult decodeResult = loader.decodeBlock(buffer, readSize).copy();
            // A failed block aborts the tile with the decoder's message. Nothing is delivered, and
            // the rented buffer is not returned.
            if (!decodeResult.success) {
                throw new ArgumentOutOfRangeException(decodeResult.message);
            } else {
                // The segment decoder expands subsampled YCbCr into full samples before
                // conversion; other data is used as read.
                byte[] data = usePredictor ? decoder.decode(buffer) : buffer;
                currentStrip = loader.createConverter(loader.getOptions(), this.tables, r.copy(), false);
                // The start row is 0 because the converter works relative to the tile, not the
                // image.
                currentStrip.setStartRow(0);
                int[] extra = new int[]{0};
                // The converter writes pixels into result and reports how many it produced through
                // the one-element array.
                currentStrip.decode(data, data.length, result, len, extra);
                loaded += extra[0];
                // Post-processing runs before alpha blending, and both work on the full tile array
                // before it is returned.
                TiffImageLoader.applyPostProcessing(loader.getOptions(), result, r.copy(), this.decoderSettings);
                if (loader.isLinearConversion()) {
                    loader.blendAlpha(result, 0, result.length);
                }

                return result;
            }
        }

        private int[] decodeSeparate(int tileX, int tileY, int strip, IntRectangle r) {
            // Separate planes store one plane after another in the tile offset table, so each tile
            // is read once per plane and then interleaved.
            int len = r.getWidth() * r.getHeight();
            long size = len * TypeCasts.sizeOf(9);
            ExtraSizeProvider extraSize = TypeCasts.cast(reader, ExtraSizeProvider.class);
            if (extraSize != null) {
                size += extraSize.getAdditionalBytes(size);
            }

            loader.checkMemoryLimit(size);
            int[] result = new int[len];
            int loaded = 0;
            // Bytes in one tile of a single plane, at one byte per sample.
            int size2 = loader.tileHeight * loader.tileWidth;
            // The samples count is masked to treat it as an unsigned 16-bit value.
            int numColorPlanes = loader.getOptions().getSamplesPerPixel() & '\uffff';
            byte[][] colorPlanes = new byte[numColorPlanes][];
            SegmentLayout segmentLayout = null;
            if (usePredictor) {
                segmentLayout = new SegmentLayout(loader.getOptions(), loader.tileWidth, loader.tileHeight);
            }

            // Zero planes would divide by zero below, and an offset count that does not split
            // evenly would mix up planes. Both cases are rejected before any tile is read.
            if (numColorPlanes == 0 || loader.tileOffsets.length % numColorPlanes != 0) {
                throw new ArgumentOutOfRangeException(
                        StringHelper.format("Invalid tile offsets value {0} for samples count {1}",
                                loader.tileOffsets.length, Integer.valueOf(loader.getOptions().getSamplesPerPixel())));
            }

            // With 12 tile offsets and 3 planes, each plane owns 4 tiles, so plane i's copy of
            // tile tileX sits at i * 4 + tileX.
            int stripsPerPlane = loader.tileOffsets.length / numColorPlanes;

            for (int i = 0; i < numColorPlanes; ++i) {
                stripReader.setStripIndex(i * stripsPerPlane + tileX);
                loader.prepareRead(stripReader);
                int readCap = size2;
                // planes 1 and 2 hold the subsampled chroma
                if (i == 1 || i == 2) {
                    // With YCbCr expansion the chroma planes hold only one subsampled segment, so
                    // less data is read for them than for the full-size luma plane.
                    readCap = usePredictor ? segmentLayout.getSegmentByteCount() : size2;
                }

                // Each plane gets its own rented buffer, because all planes must be held at once
                // for interleaving.
                byte[] buffer = ArrayPool.of(0).rent(readCap);
                DecodeResult decodeResult = loader.decodeBlock(buffer, readCap).copy();
                if (!decodeResult.success) {
                    throw new ArgumentOutOfRangeException(decodeResult.message);
                }

                if (i != 1 && i != 2) {
                    colorPlanes[i] = buffer;
                } else {
                    // reorderBytes puts subsampled chroma into per-pixel order so it lines up byte
                    // for byte with plane 0.
                    colorPlanes[i] = usePredictor ? segmentLayout.reorderBytes(buffer) : buffer;
                }
            }

            // Only the first size2 bytes of each plane are interleaved, one byte per sample.
            long read = size2;
            byte[] bytes32bit = ArrayPool.of(0).rent((int) (read * numColorPlanes));

            // Byte i of plane j goes to i * planes + j. With 3 planes the output reads p0[0],
            // p1[0], p2[0], p0[1] and so on, which is the chunky layout the converter expects.
            for (long i = 0L; i < read; ++i) {
                for (long j = 0L; j < numColorPlanes; ++j) {
                    bytes32bit[(int) (i * numColorPlanes + j)] = colorPlanes[(int) j][(int) i];
                }
            }

            // The converter sees the interleaved bytes as chunky data for this tile and starts at
            // tile row 0.
            currentStrip = loader.createConverter(loader.getOptions(), this.tables, r.copy(), false);
            currentStrip.setStartRow(0);
            int[] extra = new int[]{0};
            currentStrip.decode(bytes32bit, bytes32bit.length, result, len, extra);
            loaded += extra[0];
            return result;
        }
    }

    // Loads strips whose samples are interleaved.
    private static class ContiguousLoader implements StripLoader, RowSink {
        /**
         * Decodes chunky strips row by row. A converter that keeps undelivered rows carries them
         * from one load call to the next.
         */
        private final TiffImageLoader loader;
        private final PixelConsumer reader;
        private final TiffStripReader stripReader;
        private final int rowsPerStrip;
        private final IntRectangle buffer = new IntRectangle();
        private final int pixelBytes;
        private final int[][] tables;
        private final DecoderOptions decoderSettings;
        /**
         * Image rows below this value are filled with background. It is raised only when a corrupt
         * strip is skipped in tolerant error mode.
         */
        private int stripCount;
        /**
         * Converter for the strip being read. It stays alive across load calls, so rows it decoded
         * beyond one rectangle can serve the next.
         */
        private PixelConverter stripDecoder;
        private SegmentDecoder predictorState;
        /**
         * Set after background filling; it forces the next read to reselect the strip and build a
         * fresh converter.
         */
        private boolean pendingFlush;
        /**
         * Byte size of the current strip. When the converter's getRowsDecoded reaches it, the
         * strip is used up.
         */
        private int stripBytes;

        public ContiguousLoader(TiffImageLoader backRef, TiffDataReader streamImageReader, PixelConsumer reader,
                                IntRectangle interested) {
            interested.copyTo(buffer);
            this.reader = reader;
            loader = backRef;
            // Rows per strip; this is also the height of every strip except possibly the last.
            rowsPerStrip = loader.getRowsPerStrip();
            int bpp = loader.getOptions().getBitsPerPixel();
            pixelBytes = (loader.getWidth() * bpp + 7) / 8;
            stripReader = new TiffStripReader(streamImageReader, loader.getOptions(), loader.getHeight(),
                    rowsPerStrip);
            tables = TiffImageLoader.buildLookupTable(loader.getOptions());
            decoderSettings = loader.options2;
        }

        /**
         * True only when the consumer accepts 16-bit pixels and every sample is 16 bits wide. An
         * empty bits-per-sample array also yields true.
         */
        private boolean isSixteenBit() {
            if (TypeCasts.isInstance2(reader, PixelSink16.class)) {
                int[] bits = loader.getOptions().getBitsPerSample();

                for (int i = 0; i < bits.length; ++i) {
                    if ((bits[i] & '\uffff') != 16) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        }

        @Override
        public void load(IntRectangle r) {
            boolean isSixteenBit = isSixteenBit();
            // Same YCbCr test as in PlanarLoader: non-JPEG YCbCr must have its chroma expanded.
            boolean usePredictor =
                    loader.getOptions().getPhotometricInterpretation() == 6 && loader.getCompression() != 7
                            && loader.getCompression() != 6;
            // The expansion path only produces 32-bit pixels, so 16-bit output is refused for
            // YCbCr data.
            if (isSixteenBit && usePredictor) {
                throw new NotImplementedException("Upsampling 16-bit TIFF image data is not supported at the moment.");
            }

            int len = r.getWidth() * r.getHeight();
            long size;
            // 16-bit pixels use a wider element for the memory estimate, and only the 32-bit path
            // adds the consumer's extra bytes.
            if (isSixteenBit) {
                size = len * TypeCasts.sizeOf(11);
            } else {
                size = len * TypeCasts.sizeOf(9);
                ExtraSizeProvider extraSize = TypeCasts.cast(reader, ExtraSizeProvider.class);
                if (extraSize != null) {
                    size += extraSize.getAdditionalBytes(size);
                }
            }

            loader.checkMemoryLimit(size);
            // This runs after the memory-limit check, so a rectangle can pass the byte limit and
            // still be refused for its pixel count.
            if (TiffImageLoader.maxBufferSize > 0 && len > TiffImageLoader.maxBufferSize) {
                throw new OutOfMemoryException();
            }

            Object result;
            if (isSixteenBit) {
                result = new long[len];
            } else {
                result = new int[len];
            }

            int loaded = 0;
            // A converter left from an earlier call may already hold decoded rows for this
            // rectangle; they are drained before any new data is read.
            if (stripDecoder != null) {
                int[] extra = new int[]{0};
                stripDecoder.advance(result, len, extra);
                loaded = extra[0];
            }

            if (loaded < len) {
                byte[] stripBuffer;
                // The buffer holds one encoded YCbCr strip of full height, or one uncompressed
                // strip of rowsPerStrip rows of pixelBytes.
                if (usePredictor) {
                    predictorState = SegmentLayout.createDecoder(loader.getOptions(), loader.getWidth(), rowsPerStrip);
                    stripBuffer = ArrayPool.of(0).rent((int) predictorState.getEncodedLength());
                } else {
                    stripBuffer = ArrayPool.of(0).rent(pixelBytes * rowsPerStrip);
                }

                // Without decoder settings, the default colour fills rows that cannot be decoded.
                int background = this.decoderSettings != null ? this.decoderSettings.getBackgroundColor().toArgb()
                        : ArgbColor.getDefault().toArgb();
                // The background is converted once to the 16-bit channel form used when the result
                // is a long array.
                long background16 = IndexedColors.expandChannels(background);
                // Each pass drains the converter, fills skipped rows, or decodes one block of the
                // current strip, until the rectangle is full.
                while (loaded < len) {
                    if (stripDecoder != null) {
                        int[] extra = new int[]{loaded};
                        stripDecoder.advance(result, len, extra);
                        loaded = extra[0];
                    }

                    // Converts the pixel count into an image row. With width 100, top 20 and 250
                    // pixels loaded, the row is 250 / 100 + 20 = 22.
                    int row = loaded / r.getWidth() + r.getTop();
                    if (row < stripCount) {
                        // rows before the next readable strip are filled with the background colour
                        int fillCount = SystemMath.min((stripCount - r.getTop()) * r.getWidth() - loaded, len - loaded);
                        if (isSixteenBit) {
                            long[] values = TypeCasts.coerce(result, long[].class);
                            for (int i = 0; i < fillCount; ++i) {
                                values[loaded++] = background16;
                            }
                        } else {
                            int[] values = TypeCasts.coerce(result, int[].class);
                            for (int i = 0; i < fillCount; ++i) {
                                values[loaded++] = background;
                            }
                        }

                        pendingFlush = true;
                        continue;
                    }

                    if (loaded < len) {
                        // A new strip is selected when there is no converter yet, when the current
                        // strip's bytes are used up, or after background filling.
                        if (stripDecoder == null || stripDecoder.getRowsDecoded() == stripBytes || pendingFlush) {
                            // selectStrip positions the reader on the strip containing the row and
                            // returns that strip's first image row.
                            int offsetY = stripReader.selectStrip(row);
                            loader.prepareRead(stripReader);
                            // The last strip can be short. With height 100, rowsPerStrip 16 and a
                            // strip starting at row 96, it has 4 rows.
                            int rows = SystemMath.min(loader.getHeight() - offsetY, rowsPerStrip);
                            stripBytes = rows * pixelBytes;
                            // The converter is given the loader's own copy of the rectangle, so it
                            // can place rows by absolute position from offsetY onward.
                            stripDecoder = loader.createConverter(loader.getOptions(), tables, buffer.copy(),
                                    isSixteenBit);
                            stripDecoder.setStartRow(offsetY);
                            if (usePredictor) {
                                // The YCbCr decoder is rebuilt for the actual strip height, so a
                                // short last strip has the right encoded length.
                                predictorState = SegmentLayout.createDecoder(loader.getOptions(), loader.getWidth(),
                                        rows);
                            }

                            pendingFlush = false;
                        }

                        // Without YCbCr expansion, reads at most what is left of the strip and at
                        // most what fits in the buffer; a strip larger than the buffer takes
                        // several passes.
                        int toRead = usePredictor ? (int) predictorState.getEncodedLength()
                                : SystemMath.min(stripBytes - stripDecoder.getRowsDecoded(), stripBuffer.length);
                        DecodeResult decodeResult = loader.decodeBlock(stripBuffer, toRead).copy();
                        if (usePredictor) {
                            // YCbCr segments can only be expanded whole, so a failed read
                            // contributes no pixels.
                            if (decodeResult.success) {
                                byte[] data = predictorState.decode(stripBuffer);
                                int[] extra = new int[]{loaded};
                                stripDecoder.decode(data, data.length, result, len, extra);
                                loaded = extra[0];
                            }
                        } else {
                            int consumed = decodeResult.count;
                            // Bytes decoded before a failure are still converted, so good rows
                            // before the corruption are kept.
                            if (consumed > 0) {
                                int[] extra = new int[]{loaded};
                                stripDecoder.decode(stripBuffer, consumed, result, len, extra);
                                loaded = extra[0];
                            }
                        }

                        if (!decodeResult.success) {
                            // A nonzero error mode skips the strip: seekStrip returns the first
                            // row past the bad data, and later passes fill rows up to it with
                            // background.
                            if (this.decoderSettings != null && this.decoderSettings.getErrorMode() != 0) {
                                stripCount = stripReader.seekStrip(row);
                                continue;
                            }

                            throw new ArgumentOutOfRangeException(StringHelper.concat4("The strip ",
                                    Int32Helper.toString(stripReader.getStripIndex()),
                                    " has corrupt data and cannot be decoded. Error: ", decodeResult.message));
                        }
                    }
                }
            }

            if (isSixteenBit) {
                long[] pixels = TypeCasts.coerce(result, long[].class);
                if (this.decoderSettings != null && this.decoderSettings.shouldPostProcess()) {
                }

                // Alpha blending is applied only when the loader uses linear conversion, and runs
                // over the whole buffer.
                if (loader.isLinearConversion()) {
                    loader.blendAlpha16(pixels, 0, pixels.length);
                }

                ((PixelSink16) reader).writePixels16(r.copy(), pixels, r.getLocation().copy(),
                        new IntPoint2(r.getRight(), r.getBottom()));
            } else {
                int[] pixels = TypeCasts.coerce(result, int[].class);
                // 32-bit pixels are post-processed when there are no settings or when the settings
                // ask for it.
                if (this.decoderSettings == null || this.decoderSettings.shouldPostProcess()) {
                    TiffImageLoader.applyPostProcessing(loader.getOptions(), pixels, r.copy(), this.decoderSettings);
                }

                if (loader.isLinearConversion()) {
                    loader.blendAlpha(pixels, 0, pixels.length);
                }

                // Delivers the finished rectangle with its top-left corner and its exclusive right
                // and bottom edges.
                reader.consume(r.copy(), pixels, r.getLocation().copy(),
                        new IntPoint2(r.getRight(), r.getBottom()));
            }
        }
    }

    // Loads strips stored as separate colour planes.
    private static class StripedLoader implements StripLoader, RowSink {
        private final TiffImageLoader loader;
        private final PixelConsumer reader;
        /**
         * One strip reader per sample plane, each over that plane's slice of the strip offset and
         * byte-count tables.
         */
        private final TiffStripReader[] stripReaders;
        private final int rowsPerStrip;
        private final IntRectangle buffer = new IntRectangle();
        private final int pixelBytes;
        private final int[][] tables;
        private final DecoderOptions decoderSettings;
        /**
         * Image rows below this value are filled with background; it is raised when a corrupt
         * plane strip is skipped in tolerant error mode.
         */
        private int stripCount;
        private PixelConverter stripDecoder;
        /**
         * Byte count of one plane's share of the current strip. Times the plane count, it marks
         * the converter progress at which the strip is used up.
         */
        private int stripRowsDone;
        private boolean pendingFlush;
        /**
         * Chroma layout for the current strip in the YCbCr path, rebuilt whenever a new strip
         * starts.
         */
        private SegmentLayout predictorState;

        static {
            // Registers a factory so TypeCasts can create DecodeResult instances on demand.
            TypeCasts.cacheFactory(DecodeResult.class, new InstanceFactory() {
                public DecodeResult create() {
                    return new DecodeResult();
                }

                @Override
                public Object createInstance() {
                    return create();
                }
            });
        }

        public StripedLoader(TiffImageLoader backRef, TiffDataReader streamImageReader, PixelConsumer reader,
                             IntRectangle interested) {
            interested.copyTo(buffer);
            this.reader = reader;
            loader = backRef;
            // 273: StripOffsets, 279: StripByteCounts
            long[] stripOffsets = loader.getOptions().getCachedValues(273);
            long[] stripByteCounts = loader.getOptions().getCachedValues(279);
            rowsPerStrip = loader.getRowsPerStrip();
            int bpp = loader.getOptions().getBitsPerPixel();
            pixelBytes = (loader.getWidth() * bpp + 7) / 8;
            int nColorPlanes = loader.getOptions().getSamplesPerPixel() & '\uffff';
            if (nColorPlanes == 0) {
                throw new ArgumentOutOfRangeException(
                        StringHelper.format("Invalid samples count {0}",
                                Integer.valueOf(loader.getOptions().getSamplesPerPixel())));
            }
            // Separate planes store every strip of plane 0, then every strip of plane 1, and so
            // on, so the table splits into equal runs.
            int stripsPerPlane = stripOffsets.length / nColorPlanes;
            if (stripOffsets.length % nColorPlanes != 0) {
                throw new ArgumentOutOfRangeException(
                        StringHelper.format("Invalid strip offsets value {0} for samples count {1}",
                                stripOffsets.length, Integer.valueOf(loader.getOptions().getSamplesPerPixel())));
            } else if (stripByteCounts.length % nColorPlanes != 0) {
                throw new ArgumentOutOfRangeException(StringHelper.format("Invalid strip bytes count {0} for samples count {1}",
                        stripByteCounts.length, Integer.valueOf(loader.getOptions().getSamplesPerPixel())));
            } else {
                stripReaders = new TiffStripReader[nColorPlanes];

                // Plane i gets the offsets from i * stripsPerPlane onward. With 6 offsets and 3
                // planes, plane 1 gets entries 2 and 3.
                for (int i = 0; i < nColorPlanes; ++i) {
                    long[] planeOffsets = new long[stripsPerPlane];
                    long[] planeByteCounts = new long[stripsPerPlane];
                    SystemArray2.copyRange(loader.getOptions().getCachedValues(273), i * stripsPerPlane, planeOffsets, 0,
                            stripsPerPlane);
                    SystemArray2.copyRange(loader.getOptions().getCachedValues(279), i * stripsPerPlane, planeByteCounts,
                            0, stripsPerPlane);
                    stripReaders[i] = new TiffStripReader(streamImageReader, loader.getOptions(), loader.getHeight(),
                            planeOffsets, planeByteCounts, rowsPerStrip);
                }

                // The lookup tables and settings are assigned only once all the count checks pass.
                tables = TiffImageLoader.buildLookupTable(loader.getOptions());
                decoderSettings = loader.options2;
            }
        }

        /**
         * True only when the consumer accepts 16-bit pixels and every sample is 16 bits wide; an
         * empty bits-per-sample array also yields true.
         */
        private boolean isSixteenBit() {
            if (TypeCasts.isInstance2(reader, PixelSink16.class)) {
                int[] bits = loader.getOptions().getBitsPerSample();

                for (int i = 0; i < bits.length; ++i) {
                    if ((bits[i] & '\uffff') != 16) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        }

        @Override
        public void load(IntRectangle r) {
            // Non-JPEG YCbCr needs chroma expansion, which only decodeUpsampled performs.
            boolean isFrameUpsampled =
                    loader.getOptions().getPhotometricInterpretation() == 6 && loader.getCompression() != 7
                            && loader.getCompression() != 6;
            if (isFrameUpsampled) {
                decodeUpsampled(r.copy());
            } else {
                decodeStripped(r.copy());
            }
        }

        private void decodeStripped(IntRectangle r) {
            boolean isSixteenBit = isSixteenBit();
            int len = r.getWidth() * r.getHeight();
            long size;
            if (isSixteenBit) {
                size = len * TypeCasts.sizeOf(11);
            } else {
                size = len * TypeCasts.sizeOf(9);
                ExtraSizeProvider extraSize = TypeCasts.cast(reader, ExtraSizeProvider.class);
                if (extraSize != null) {
                    size += extraSize.getAdditionalBytes(size);
                }

                // In this path the memory limit is checked only for 32-bit output.
                loader.checkMemoryLimit(size);
            }

            if (TiffImageLoader.maxBufferSize > 0 && len > TiffImageLoader.maxBufferSize) {
                throw new OutOfMemoryException();
            }

            Object result;
            if (isSixteenBit) {
                result = new long[len];
            } else {
                result = new int[len];
            }

            int nColorPlanes = loader.getOptions().getSamplesPerPixel() & '\uffff';
            int loaded = 0;
            int currentColorPlane = 0;
            // One interleaved strip. Each plane buffer holds an equal share: pixelBytes 300, 16
            // rows and 3 planes give 4800 bytes, or 1600 per plane.
            int size2 = pixelBytes * rowsPerStrip;
            byte[] buffer = ArrayPool.of(0).rent(size2);
            byte[][] colorPlanes = new byte[nColorPlanes][];

            for (int i = 0; i < nColorPlanes; ++i) {
                colorPlanes[i] = ArrayPool.of(0).rent(size2 / nColorPlanes);
            }

            int background = this.decoderSettings != null ? this.decoderSettings.getBackgroundColor().toArgb()
                    : ArgbColor.getDefault().toArgb();
            long background16 = IndexedColors.expandChannels(background);
            // Each pass drains the converter, fills skipped rows, or reads one block from every
            // plane and interleaves them.
            while (loaded < len) {
                int dataReady = 0;
                int row = loaded / r.getWidth() + r.getTop();
                // This branch is reached only after a corrupt plane strip was skipped in tolerant
                // error mode.
                if (row < stripCount) {
                    if (stripDecoder != null) {
                        int[] loadedRef = new int[]{loaded};
                        stripDecoder.advance(result, len, loadedRef);
                        loaded = loadedRef[0];
                        if (loaded == len) {
                            continue;
                        }
                    }

                    // Fills with background up to the first row that the failing plane's reader
                    // can resume from, capped at the rectangle's end.
                    int count = SystemMath.min(
                            (stripReaders[currentColorPlane].seekStrip(row) - r.getTop()) * r.getWidth() - loaded,
                            len - loaded);
                    if (isSixteenBit) {
                        long[] values = TypeCasts.coerce(result, long[].class);
                        for (int i = 0; i < count; ++i) {
                            values[loaded++] = background16;
                        }
                    } else {
                        int[] values = TypeCasts.coerce(result, int[].class);
                        for (int i = 0; i < count; ++i) {
                            values[loaded++] = background;
                        }
                    }

                    pendingFlush = true;
                    continue;
                }

                boolean isEndOfStrip = false;
                if (stripDecoder != null) {
                    dataReady = stripDecoder.getRowsDecoded();
                    isEndOfStrip = stripDecoder.isFinished();
                }

                boolean restartFrame = false;
                // Before any converter exists, dataReady and stripRowsDone are both 0, so the
                // first pass always starts a strip. Later, a strip restarts when its bytes are
                // used up and the converter is not yet finished, or after background filling.
                if (pendingFlush || dataReady == stripRowsDone * nColorPlanes && !isEndOfStrip) {
                    restartFrame = true;
                    // Plane 0's reader decides the strip's starting row. The other readers are
                    // moved to the same strip further down, and only on a restart.
                    int pastStripOffset = stripReaders[0].selectStrip(row);
                    stripDecoder = loader.createConverter(loader.getOptions(), tables, this.buffer.copy(),
                            isSixteenBit);
                    int rowsRemained = loader.getHeight() - pastStripOffset;
                    // With 4 rows left, rowsPerStrip 16, pixelBytes 300 and 3 planes, each plane
                    // contributes 4 * 300 / 3 = 400 bytes to this strip.
                    stripRowsDone = SystemMath.min(rowsRemained, rowsPerStrip) * pixelBytes / nColorPlanes;
                    stripDecoder.setStartRow(pastStripOffset);
                    pendingFlush = false;
                }

                int[] loadedRef = new int[]{loaded};
                stripDecoder.advance(result, len, loadedRef);
                loaded = loadedRef[0];
                if (loaded < len) {
                    int[] rowsDone = new int[nColorPlanes];
                    DecodeResult[] decodeTasks = this.createSegments(nColorPlanes);
                    // Bytes still needed per plane, limited by the plane buffer. If the converter
                    // has consumed 3000 bytes over 3 planes, a plane buffer of 1600 and 1600
                    // per-plane bytes give min(1000 + 1600, 1600) - 1000 = 600. The value sits in
                    // a one-element array so the anonymous predicates below can read it.
                    int[] bytesToDecode = new int[]{SystemMath.min(stripDecoder.getRowsDecoded() / nColorPlanes
                            + colorPlanes[0].length, stripRowsDone) - stripDecoder.getRowsDecoded() / nColorPlanes};

                    for (int i = 0; i < nColorPlanes; ++i) {
                        if (restartFrame) {
                            stripReaders[i].selectStrip(row);
                        }

                        loader.prepareRead(stripReaders[i]);
                        // Each plane's result is copied into its own DecodeResult, so a failure
                        // can be reported for the right plane.
                        loader.decodeBlock(colorPlanes[i], bytesToDecode[0]).copyTo(decodeTasks[i]);
                        rowsDone[i] = decodeTasks[i].count;
                    }

                    // True when every plane returned exactly the requested byte count.
                    boolean allDone = SystemArray2.trueForAll(SystemArray2.wrap(rowsDone),
                            new AsyncPredicate() {
                                public boolean test(Integer rw) {
                                    return rw.intValue() == bytesToDecode[0];
                                }

                                @Override
                                public boolean invoke(Object rw) {
                                    return this.test((Integer) rw);
                                }
                            });
                    int common = bytesToDecode[0];
                    if (!allDone) {
                        // When some planes fell short, the smallest short count becomes the number
                        // of bytes usable from every plane.
                        Integer[] undecoded = SystemArray2.findAll(Integer.class, SystemArray2.wrap(rowsDone),
                                new AsyncPredicate() {
                                    public boolean test(Integer rw) {
                                        return rw.intValue() != bytesToDecode[0];
                                    }

                                    @Override
                                    public boolean invoke(Object rw) {
                                        return this.test((Integer) rw);
                                    }
                                });
                        SystemArray2.sort(SystemArray2.wrap(undecoded));
                        common = undecoded[0];
                    }

                    // 16-bit samples are interleaved two bytes at a time, so both bytes of a
                    // sample stay together.
                    boolean sixteenBits = true;
                    int[] bits = loader.getOptions().getBitsPerSample();
                    for (int i = 0; i < bits.length; ++i) {
                        if ((bits[i] & '\uffff') != 16) {
                            sixteenBits = false;
                            break;
                        }
                    }

                    // interleave the planes sample by sample
                    if (sixteenBits) {
                        int pos = 0;
                        for (int i = 0; i < common; i += 2) {
                            for (int plane = 0; plane < nColorPlanes; ++plane) {
                                buffer[pos++] = colorPlanes[plane][i];
                                buffer[pos++] = colorPlanes[plane][i + 1];
                            }
                        }
                    } else {
                        int pos = 0;
                        for (int i = 0; i < common; ++i) {
                            for (int plane = 0; plane < nColorPlanes; ++plane) {
                                buffer[pos++] = colorPlanes[plane][i];
                            }
                        }
                    }

                    loadedRef[0] = loaded;
                    stripDecoder.decode(buffer, nColorPlanes * bytesToDecode[0], result, len, loadedRef);
                    loaded = loadedRef[0];
                    if (!allDone) {
                        final int expectedRowsDone = common;
                        // The first plane whose count equals the shortfall is treated as the
                        // corrupt one, both for the message and for skipping.
                        currentColorPlane = SystemArray2.findIndex(SystemArray2.wrap(rowsDone),
                                new AsyncPredicate() {
                                    public boolean test(Integer rw) {
                                        return rw.intValue() == expectedRowsDone;
                                    }

                                    @Override
                                    public boolean invoke(Object rw) {
                                        return this.test((Integer) rw);
                                    }
                                });
                        if (this.decoderSettings != null && this.decoderSettings.getErrorMode() != 0) {
                            // Skips past the bad strip in that plane. The fill branch then pads
                            // rows up to the returned row, and the flush makes the next read
                            // restart the strip on every plane.
                            stripCount = stripReaders[currentColorPlane].seekStrip(row);
                            pendingFlush = true;
                            continue;
                        }

                        throw new ArgumentOutOfRangeException(
                                StringHelper.format(
                                        "The strip {0} in {1} colour plane has corrupt data and cannot be decoded. Error: {2}",
                                        stripReaders[currentColorPlane].getStripIndex(), currentColorPlane,
                                        decodeTasks[currentColorPlane].message));
                    }
                }
            }

            if (isSixteenBit) {
                long[] pixels = TypeCasts.coerce(result, long[].class);
                if (this.decoderSettings != null && this.decoderSettings.shouldPostProcess()) {
                }

                if (loader.isLinearConversion()) {
                    loader.blendAlpha16(pixels, 0, pixels.length);
                }

                ((PixelSink16) reader).writePixels16(r.copy(), pixels, r.getLocation().copy(),
                        new IntPoint2(r.getRight(), r.getBottom()));
            } else {
                int[] pixels = TypeCasts.coerce(result, int[].class);
                if (this.decoderSettings == null || this.decoderSettings.shouldPostProcess()) {
                    TiffImageLoader.applyPostProcessing(loader.getOptions(), pixels, r.copy(), this.decoderSettings);
                }

                if (loader.isLinearConversion()) {
                    loader.blendAlpha(pixels, 0, pixels.length);
                }

                reader.consume(r.copy(), pixels, r.getLocation().copy(),
                        new IntPoint2(r.getRight(), r.getBottom()));
            }
        }

        private void decodeUpsampled(IntRectangle r) {
            // 16-bit output is refused here because chroma expansion produces only 32-bit pixels.
            boolean isSixteenBit = this.isSixteenBit();
            if (isSixteenBit) {
                throw new NotImplementedException(
                        "Upsampling 16-bit TIFF data is not supported at the moment. Please use IPartialArgb32PixelLoader instead.");
            } else {
                int len = r.getWidth() * r.getHeight();
                long size = len * TypeCasts.sizeOf(9);
                ExtraSizeProvider extraSize = TypeCasts.cast(reader, ExtraSizeProvider.class);
                if (extraSize != null) {
                    size += extraSize.getAdditionalBytes(size);
                }

                loader.checkMemoryLimit(size);
                if (TiffImageLoader.maxBufferSize > 0 && len > TiffImageLoader.maxBufferSize) {
                    throw new OutOfMemoryException();
                } else {
                    int[] result = new int[len];
                    int nColorPlanes = loader.getOptions().getSamplesPerPixel() & '\uffff';
                    int loaded = 0;
                    int currentColorPlane = 0;
                    int size2 = pixelBytes * rowsPerStrip;
                    byte[] buffer = ArrayPool.of(0).rent(size2);
                    byte[][] colorPlanes = new byte[nColorPlanes][];

                    for (int i = 0; i < nColorPlanes; ++i) {
                        colorPlanes[i] = ArrayPool.of(0).rent(size2 / nColorPlanes);
                    }

                    while (loaded < len) {
                        int dataReady = 0;
                        int row = loaded / r.getWidth() + r.getTop();
                        if (row < stripCount) {
                            if (stripDecoder != null) {
                                int[] loadedRef = new int[]{loaded};
                                stripDecoder.advance(result, len, loadedRef);
                                loaded = loadedRef[0];
                                if (loaded == len) {
                                    continue;
                                }
                            }

                            // This path always reads the background from the settings, with no
                            // default colour.
                            int background = this.decoderSettings.getBackgroundColor().toArgb();
                            int count = SystemMath.min(
                                    (stripReaders[currentColorPlane].seekStrip(row) - r.getTop()) * r.getWidth()
                                            - loaded, len - loaded);

                            for (int i = 0; i < count; ++i) {
                                result[loaded++] = background;
                            }

                            pendingFlush = true;
                            continue;
                        }

                        boolean isEndOfStrip = false;
                        if (stripDecoder != null) {
                            dataReady = stripDecoder.getRowsDecoded();
                            isEndOfStrip = stripDecoder.isFinished();
                        }

                        boolean restartFrame = false;
                        // Same restart rule as decodeStripped. The strip layout is rebuilt with it
                        // because the chroma segment size depends on the strip height.
                        if (pendingFlush || dataReady == stripRowsDone * nColorPlanes && !isEndOfStrip) {
                            restartFrame = true;
                            int pastStripOffset = stripReaders[0].selectStrip(row);
                            stripDecoder = loader.createConverter(loader.getOptions(), tables, this.buffer.copy(),
                                    false);
                            // Rows in this strip; it is shorter than rowsPerStrip only at the
                            // bottom of the image.
                            int stripRows = SystemMath.min(loader.getHeight() - pastStripOffset, rowsPerStrip);
                            stripRowsDone = stripRows * pixelBytes / nColorPlanes;
                            stripDecoder.setStartRow(pastStripOffset);
                            pendingFlush = false;
                            predictorState = new SegmentLayout(loader.getOptions(), loader.getWidth(), stripRows);
                        }

                        int[] loadedRef = new int[]{loaded};
                        stripDecoder.advance(result, len, loadedRef);
                        loaded = loadedRef[0];
                        if (loaded < len) {
                            int[] rowsDone = new int[nColorPlanes];
                            int[] expectedCounts = new int[nColorPlanes];
                            DecodeResult[] decodeTasks = this.createSegments(nColorPlanes);
                            // Bytes still needed from the luma and any extra planes, limited by
                            // the plane buffer; the chroma planes ask for one whole segment
                            // instead.
                            int commonLen = SystemMath.min(
                                    stripDecoder.getRowsDecoded() / nColorPlanes + colorPlanes[0].length,
                                    stripRowsDone) - stripDecoder.getRowsDecoded() / nColorPlanes;

                            for (int i = 0; i < nColorPlanes; ++i) {
                                if (restartFrame) {
                                    stripReaders[i].selectStrip(row);
                                }

                                loader.prepareRead(stripReaders[i]);
                                // planes 1 and 2 hold the subsampled chroma
                                expectedCounts[i] = i != 1 && i != 2 ? commonLen
                                        : predictorState.getSegmentByteCount();
                                loader.decodeBlock(colorPlanes[i], expectedCounts[i]).copyTo(decodeTasks[i]);
                                rowsDone[i] = decodeTasks[i].count;
                            }

                            // Finds the first plane whose count differs from what was requested;
                            // that plane is blamed if the read was incomplete.
                            boolean planesUniform = true;
                            int mismatchPlane = 0;
                            for (int i = 0; i < nColorPlanes; ++i) {
                                if (rowsDone[i] != expectedCounts[i]) {
                                    mismatchPlane = i;
                                    planesUniform = false;
                                    break;
                                }
                            }

                            // When a plane fell short, only that plane's count of bytes is
                            // interleaved.
                            int rowLen = planesUniform ? commonLen : rowsDone[mismatchPlane];
                            byte[][] planeData = new byte[nColorPlanes][];

                            for (int i = 0; i < nColorPlanes; ++i) {
                                // Chroma planes are reordered to pixel order so they interleave
                                // byte for byte with the luma plane.
                                planeData[i] = i != 1 && i != 2 ? colorPlanes[i]
                                        : predictorState.reorderBytes(colorPlanes[i]);
                            }

                            // Byte i of each plane goes to i * planes + plane, which is the chunky
                            // layout the converter expects.
                            for (int i = 0; i < rowLen; ++i) {
                                for (int plane = 0; plane < nColorPlanes; ++plane) {
                                    buffer[i * nColorPlanes + plane] = planeData[plane][i];
                                }
                            }

                            loadedRef[0] = loaded;
                            stripDecoder.decode(buffer, nColorPlanes * commonLen, result, len, loadedRef);
                            loaded = loadedRef[0];
                            if (!planesUniform) {
                                currentColorPlane = mismatchPlane;
                                // With no settings or error mode 0, a short plane is fatal;
                                // otherwise its strip is skipped and the gap later filled with
                                // background.
                                if (this.decoderSettings == null || this.decoderSettings.getErrorMode() == 0) {
                                    throw new ArgumentOutOfRangeException(
                                            StringHelper.format(
                                                    "The strip {0} in {1} colour plane has corrupt data and cannot be decoded. Error: {2}",
                                                    stripReaders[currentColorPlane].getStripIndex(),
                                                    currentColorPlane, decodeTasks[currentColorPlane].message));
                                }

                                stripCount = stripReaders[currentColorPlane].seekStrip(row);
                                pendingFlush = true;
                            }
                        }

                        if (this.decoderSettings == null || this.decoderSettings.shouldPostProcess()) {
                            TiffImageLoader.applyPostProcessing(loader.getOptions(), result, r.copy(),
                                    this.decoderSettings);
                        }

                        if (loader.isLinearConversion()) {
                            loader.blendAlpha(result, 0, result.length);
                        }

                        reader.consume(r.copy(), result, r.getLocation().copy(),
                                new IntPoint2(r.getRight(), r.getBottom()));
                    }
                }
            }
        }

        /**
         * Makes a fresh DecodeResult for each plane, so copyTo has a separate target and the
         * results from different planes never share state.
         */
        private DecodeResult[] createSegments(int count) {
            DecodeResult[] decodeTasks = new DecodeResult[count];

            for (int i = 0; i < count; ++i) {
                decodeTasks[i] = new DecodeResult();
            }

            return decodeTasks;
        }
    }
}
