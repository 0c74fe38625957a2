/*
 * Decodes CCITT-compressed bilevel TIFF data into int pixel arrays and passes them to a
 * PixelConsumer. decodeImage picks a region processor: for tiled images a ScanlineDecoder that
 * decodes tile by tile through TileIterator, otherwise a DecoderSelector that decodes the whole
 * region once and serves sub-rectangles through RowCopier. The selector builds one ModeDecoder
 * subclass from the compression value and the T4 option bits. Each decoder reads bits from a
 * shared TiffStripReader and writes runs into a RunLengthEncoder, which supplies the current
 * colour, row and change list. Decode errors go through DecoderBase.recover, which either throws
 * or emits a fill run, depending on the configured error mode.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.encoding2.CodeEntry;
import com.aspose.slides.internal.encoding2.RunLengthEncoder;
import com.aspose.slides.internal.encoding2.ScanState;
import com.aspose.slides.internal.encoding2.TiffStripReader;
import com.aspose.slides.internal.ccitttables.HuffmanTables;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.DecodeResult;
import com.aspose.slides.internal.io3.StripDispatcher;
import com.aspose.slides.internal.imagingexceptions.ArgumentRangeException;
import com.aspose.slides.internal.regions.RegionProcessor;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.tiff.TiffStripImage;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.tiling.LineHandler;
import com.aspose.slides.internal.tiling.TileIterator;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Strip or tile image for CCITT data; decodeImage is the entry point, and the stored parameters
 * configure error handling for every decoder it builds.
 */
public class CcittDecoder extends TiffStripImage {
    /**
     * Pixel-count ceiling checked by both process methods; zero or a negative value turns the
     * check off.
     */
    private static int memoryLimit;
    /**
     * Error mode and fill colour source handed to each decoder; may be null, in which case
     * DecoderBase keeps error mode 0 (throw) and fill value 0.
     */
    private final DecoderOptions parameters;

    public CcittDecoder(TiffFrameOptions options, int startX, int startY, DecoderOptions parameters) {
        super(options, startX, startY);
        this.parameters = parameters;
    }

    public static int getMemoryLimit() {
        return memoryLimit;
    }

    @Override
    public void decodeImage(TiffDataReader reader, IntRectangle region, PixelConsumer rowSink) {
        // The decode area is the full tile rectangle at the origin when tiled, else the requested
        // region; rectangles are passed on as copies.
        IntRectangle tileInfo = (tiled ? new IntRectangle(0, 0, tileWidth, tileHeight) : region).copy();
        // ScanlineDecoder gets the tile rectangle, so its superclass constructor selects the
        // starting strip for row 0 rather than for the region's top row.
        DecoderSelector selector = (tiled
                ? new ScanlineDecoder(this, reader, rowSink, tileInfo.copy())
                : new DecoderSelector(this, reader, rowSink, region.copy()));
        // The region reaches the chosen selector's process method through StripDispatcher.
        StripDispatcher.dispatch(region.copy(), selector);
    }

    /**
     * Tiled path: process walks the region tile by tile, and decodeLine decodes one tile with a
     * new encoder, reusing the ModeDecoder built by the superclass constructor.
     */
    private static class ScanlineDecoder extends DecoderSelector implements LineHandler {
        private final CcittDecoder owner;

        public ScanlineDecoder(CcittDecoder owner, TiffDataReader reader, PixelConsumer rowSink, IntRectangle tileInfo) {
            super(owner, reader, rowSink, tileInfo.copy());
            this.owner = owner;
        }

        @Override
        public void process(IntRectangle region) {
            // Memory guard: a 100 x 50 region counts 5000 pixels and throws only when the limit is
            // positive and below 5000.
            int size = region.getWidth() * region.getHeight();
            if (getMemoryLimit() > 0 && size > getMemoryLimit()) {
                throw new OutOfMemoryException();
            }
            // TileIterator, given this object as its LineHandler, drives the per-tile decodeLine
            // calls.
            new TileIterator(this.owner.getStartX(), this.owner.tileWidth, this.owner.tileHeight, this.rowSink)
                    .iterate(region.copy(), this);
        }

        @Override
        public final int[] decodeLine(int tileIndex, int stripIndex, int strideLength, IntRectangle zone) {
            // A new encoder per tile means no run or row state carries over from the previous
            // tile; the last flag is true when photometric interpretation is 0 (WhiteIsZero in
            // TIFF).
            this.decoder.setRow(
                    new RunLengthEncoder(zone.copy(), this.owner.tileWidth, 0, this.owner.getOptions().getPhotometricInterpretation() == 0));
            // Sets the strip reader's strip index to the tile index, so each tile reads its own
            // strip.
            this.decoder.skipBits(tileIndex);
            return this.decoder.decodeRow(zone.copy());
        }
    }

    /**
     * Striped path: the constructor builds the strip reader, the encoder and one ModeDecoder for
     * the compression in use, and process decodes the whole region once before splitting it.
     */
    private static class DecoderSelector implements RegionProcessor {
        protected final PixelConsumer rowSink;
        protected final ModeDecoder decoder;

        public DecoderSelector(CcittDecoder owner, TiffDataReader reader, PixelConsumer rowSink, IntRectangle region) {
            this.rowSink = rowSink;

            // Coding width is startX for striped images and tileWidth for tiled ones; the row
            // count bounds the strip reader.
            int width = !owner.tiled ? owner.getStartX() : owner.tileWidth;
            int height = owner.getRowCount();
            TiffStripReader stripReader = new TiffStripReader(reader, owner.getOptions(), owner.getStartY(),
                    owner.tileOffsets, owner.tileByteCounts, height);
            // Positions the reader at the strip holding the region's first row; the returned value
            // is the encoder's row argument (ScanlineDecoder passes 0 there).
            int srcRow = stripReader.selectStrip(region.getY());
            RunLengthEncoder dstRow = new RunLengthEncoder(region.copy(), owner.getStartX(), srcRow,
                    owner.getOptions().getPhotometricInterpretation() == 0);

            DecoderOptions parameters = owner.parameters;
            // Compression 2 decodes horizontal codes only, 3 depends on the T4 option bits, 4
            // codes every row against a reference line; any other value throws with the
            // compression's name.
            switch (owner.getCompression()) {
                case 2:
                    decoder = new TwoDimensionalDecoder(width, stripReader, dstRow, parameters, region.copy());
                    break;

                case 3: {
                    long faxOptions = owner.getOptions().getT4Options();
                    // bit 1: uncompressed mode
                    if ((faxOptions & 2L) == 2L) {
                        throw new ArgumentRangeException("Uncompressed mode is not supported for CcittFax3.");
                    }

                    // bit 0: two-dimensional coding
                    if ((faxOptions & 1L) == 1L) {
                        decoder = new PassModeDecoder(width, stripReader, dstRow, parameters, region.copy());
                        break;
                    }
                    decoder = new OneDimensionalDecoder(width, stripReader, dstRow, parameters, region.copy());
                    break;
                }

                // Compression 4 decodes every row two-dimensionally, starting from a single
                // full-width reference run.
                case 4:
                    decoder = new UncompressedModeDecoder(width, stripReader, dstRow, parameters, region.copy());
                    break;

                default:
                    throw new ArgumentRangeException(StringHelper.concat4("The compression ",
                            com.aspose.slides.ms.System.EnumFormatter
                                    .formatEnum(com.aspose.slides.internal.tiffconstants.TiffCompression.class,
                                            owner.getCompression()),
                            " is not supported"));
            }
        }

        @Override
        public void process(IntRectangle region) {
            // Same guard as in ScanlineDecoder.process, applied before the buffer for the whole
            // region is allocated.
            int size = region.getWidth() * region.getHeight();
            if (getMemoryLimit() > 0 && size > getMemoryLimit()) {
                throw new OutOfMemoryException();
            }
            // Decodes the full region into one buffer; RowCopier then serves each sub-region the
            // dispatcher produces from that buffer.
            int[] data = this.decoder.decodeRow(region.copy());
            RowCopier rowCopier = new RowCopier(data, this.rowSink, region.copy());
            StripDispatcher.dispatch(region.copy(), rowCopier);
        }

        /**
         * Decodes one coding line from mode codes relative to a reference change list. The list
         * holds run lengths; position is the absolute x reached by summing them up to changeIndex,
         * and codingPos is the x reached on the line being written. reset must run before each
         * decodeRow.
         */
        private static class TwoDimDecoderState extends DecoderBase {
            private final int columns;
            private int[] changes;
            private int changeIndex;
            private int position;
            private int codingPos;

            public TwoDimDecoderState(RunLengthEncoder row, int width, TiffStripReader bitStream, DecoderOptions parameters) {
                super(bitStream, row, parameters);

                this.columns = width;
            }

            /**
             * Rewinds all cursors; a null list makes decodeRow report an error instead of
             * decoding.
             */
            public final void reset(int[] xChanges) {
                this.changes = xChanges;
                changeIndex = 0;
                position = 0;
                codingPos = 0;
            }

            /**
             * Reads mode codes until codingPos reaches columns. Every error path sets codingPos to
             * columns, so a recovered error ends the line instead of looping.
             */
            public final void decodeRow() {
                CodeEntry[] codes = new CodeEntry[this.columns * 2];
                int i = 0;
                if (changes != null) {
                    while (codingPos < columns) {
                        // Peeks seven bits; only the matched entry's bit length (low byte of
                        // getSecond) is consumed after lookup, so a short code leaves the rest of
                        // the window for the next read.
                        ScanState scanState = bitStream.readBits(7, true).copy();
                        // Code 2 is a read failure; a non-zero length is used as the recovery mode
                        // in place of the configured one.
                        if (scanState.code == 2) {
                            if (scanState.length != 0) {
                                recover(scanState.length, scanState.label);
                            } else {
                                reportError(scanState.label);
                            }

                            codingPos = columns;

                            return;
                        }
                        int codeNumber = scanState.start;
                        CodeEntry currentCode = CodeEntry.fromTable(HuffmanTables.getModeTable(), codeNumber);
                        bitStream.consumeBits(currentCode.getSecond() & 0xFF);
                        codes[i++] = currentCode;
                        switch (currentCode.getFirst()) {
                            case 1: { //pass
                                // A pass needs two more reference entries; otherwise the line is
                                // abandoned.
                                if (changeIndex + 1 >= this.changes.length) {
                                    reportError("Cannot do pass. There is no more changes exist.");
                                    codingPos = columns;
                                    continue;
                                }
                                // Pass mode skips two reference changes without a colour change:
                                // position 10 with next changes 4 and 6 gives position 20, and
                                // with codingPos 10 ten pixels of the current colour are written.
                                position = position + this.changes[changeIndex++];
                                position = position + this.changes[changeIndex++];
                                int currentSize = position - codingPos;
                                this.row.advanceBy(currentSize);
                                codingPos = codingPos + currentSize;
                                break;
                            }
                            case 2: { //horizontal
                                // Two runs follow, current colour first; colour 0 reads a 12-bit
                                // window, the other colour 13 bits, matching the table
                                // consumeCodes picks for that colour.
                                int widthW = 13;
                                int widthB = 12;
                                if (this.row.getColor() == 0) {
                                    widthW = 12;
                                    widthB = 13;
                                }

                                if (consumeCodes(widthW) && consumeCodes(widthB)) {
                                    // After both runs, skip reference pairs that end at or before
                                    // the new codingPos so position stays ahead of it.
                                    while (changeIndex < changes.length - 1 && position + changes[changeIndex] <= codingPos) {
                                        position += changes[changeIndex++];
                                        position += changes[changeIndex++];
                                    }
                                }
                                break;
                            }
                            case 3: { //v0
                                applyVerticalCode(0);
                                break;
                            }
                            case 4: { //vr
                                applyVerticalCode(currentCode.getCount());
                                break;
                            }
                            case 5: { //vl
                                applyVerticalCode(-currentCode.getCount());
                                break;
                            }
                            case 12: //EOL
                            {
                                // Pads the rest of the line in the current colour, which also ends
                                // the loop.
                                int lastCount = columns - codingPos;
                                if (lastCount > 0) {
                                    this.row.advanceBy(lastCount);
                                    codingPos = codingPos + lastCount;
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // With no reference line, the error is reported and the whole line is skipped.
                    this.reportError("Cannot perform 2d decoding. Missing changes from previous row.");
                    codingPos = columns;
                }
            }

            /**
             * Decodes one horizontal run: makeup entries (types 9-11) add to total until a
             * terminating entry (7 or 8) adds its count, writes the run and switches colour;
             * counts 64 then 5 write 69 pixels. Returns false after reporting an EOL or read
             * error.
             */
            private boolean consumeCodes(int codeWidth) {
                boolean valid = true;
                int total = 0;
                boolean terminate = false;
                int[] codeTable = HuffmanTables.getWhiteTable();
                if (this.row.getColor() == 1) {
                    codeTable = HuffmanTables.getBlackTable();
                }

                while (!terminate) {
                    ScanState horiz = this.bitStream.readBits(codeWidth, true).copy();
                    int codeHoriz = horiz.start;
                    int errHoriz = horiz.code;
                    // A zero value and any non-zero read code both count as errors here.
                    if (codeHoriz > 0 && errHoriz == 0) {
                        CodeEntry entry = CodeEntry.fromTable(codeTable, codeHoriz);
                        this.bitStream.consumeBits(entry.getSecond() & 0xFF);

                        switch (entry.getFirst()) {
                            case 7: {
                                total = total + entry.getCount();
                                this.row.advanceBy(total);
                                this.row.advanceRun();
                                codingPos = codingPos + total;
                                terminate = true;
                                break;
                            }
                            case 8: {
                                total = total + entry.getCount();
                                this.row.advanceBy(total);
                                this.row.advanceRun();

                                codingPos = codingPos + total;
                                terminate = true;
                                break;
                            }
                            case 0x09:
                            case 0x0A:
                            case 0x0B: {
                                total = total + entry.getCount();
                                break;
                            }
                            case 0x0C:
                            // An EOL inside a horizontal run aborts the whole line.
                            case 0: //EOL
                            {
                                this.reportError("EOL has been found");
                                codingPos = columns;
                                terminate = true;
                                valid = false;
                                break;
                            }
                        }
                    } else {
                        this.reportError(horiz.label);
                        codingPos = columns;
                        valid = false;
                        break;
                    }
                }

                return valid;
            }

            /**
             * Vertical mode: the new run ends dx pixels from the first reference change past
             * codingPos. E.g. position 0, changes {10, 5, ...}, codingPos 0 and dx 0 give bx 10, a
             * 10-pixel run, codingPos 10, then position 10 with changeIndex 1.
             */
            private void applyVerticalCode(int dx) {
                int bx = this.position;

                if (changeIndex < changes.length) {
                    bx = bx + changes[changeIndex];
                }

                int currentFactor = 1;
                // At line start with a non-negative target the next change is used as is;
                // otherwise pairs are added while bx or bx + dx is not past codingPos.
                if (codingPos > 0 || bx + dx < 0) {
                    while (changeIndex + currentFactor + 1 < changes.length && (bx <= codingPos || bx + dx <= codingPos)) {
                        bx = bx + changes[changeIndex + currentFactor++];
                        bx = bx + changes[changeIndex + currentFactor++];
                    }
                }

                bx = bx + dx;

                int currentLength = bx - codingPos;

                // A run of zero or fewer pixels is an error unless no reference change has been
                // consumed yet.
                if (currentLength <= 0 && changeIndex > 0) {
                    reportError("Vertical code is incorrect.");
                    codingPos = columns;
                } else {
                    this.row.advanceBy(currentLength);
                    this.row.advanceRun();

                    codingPos = bx;

                    // Realign the reference: step back one change if position overshot codingPos,
                    // else step forward one change and skip pairs ending at or before codingPos.
                    if (this.position > codingPos) {
                        if (changeIndex == 0) {
                            reportError("Cannot adjust reference position backwards. No more changes exist.");
                            codingPos = columns;
                        } else {
                            this.position = this.position - changes[--changeIndex];
                        }
                    } else if (changeIndex < changes.length) {
                        this.position = this.position + changes[changeIndex++];
                        while (this.position < columns && changeIndex < changes.length - 1 &&
                                this.position + changes[changeIndex] <= codingPos) {
                            this.position = this.position + changes[changeIndex++];
                            this.position = this.position + changes[changeIndex++];
                        }
                    }
                }
            }
        }

        /**
         * One-dimensional run decoding shared by three decoders. currentPos and runLength persist
         * across calls, so a call that starts mid-row resumes there; currentPos resets only at row
         * start.
         */
        protected abstract static class HorizontalDecoder extends ModeDecoder {
            private final int width;
            private int runLength;
            private int currentPos;

            protected HorizontalDecoder(int width, TiffStripReader bitStream, RunLengthEncoder row, DecoderOptions parameters, IntRectangle region) {
                super(bitStream, row, parameters, region.copy());

                this.width = width;
            }

            protected final void decodeHorizontal() {
                if (this.row.atRowStart()) {
                    currentPos = 0;
                }
                boolean success = true;
                boolean exit = false;
                int rowValue = this.row.getColor();

                // Each pass reads one code for the current colour: colour 0 uses a 12-bit window
                // and the white table, any other colour 13 bits and the black table.
                while (currentPos < width && !exit) {
                    int codeWidth = 0x0D;
                    int[] codeTable = HuffmanTables.getBlackTable();

                    if (rowValue == 0) {
                        codeWidth = 0x0C;
                        codeTable = HuffmanTables.getWhiteTable();
                    }


                    ScanState nextScan = this.bitStream.readBits(codeWidth, true).copy();

                    // On a read failure the row is abandoned without padding, since reportError
                    // has already thrown or emitted a fill run.
                    if (nextScan.code == 2) {
                        this.reportError(nextScan.label);
                        currentPos = width;
                        success = false;
                        break;
                    }

                    CodeEntry entry;
                    // A read code other than 0 or 2 maps to CodeEntry.initial(), whose bit length
                    // is still consumed.
                    if (nextScan.code == 0) {
                        entry = CodeEntry.fromTable(codeTable, nextScan.start);
                    } else {
                        entry = CodeEntry.initial();
                    }

                    this.bitStream.consumeBits(entry.getSecond() & 0xFF);

                    // Terminating types 7 and 8 write runLength plus the count, then advanceRun,
                    // and the colour is read again; makeup types 9-11 only accumulate, so makeup
                    // 128 then terminating 7 writes 135 pixels.
                    switch (entry.getFirst()) {
                        case 7: {
                            int currentSize = runLength + entry.getCount();
                            this.currentPos = this.currentPos + currentSize;
                            runLength = 0;
                            this.row.advanceBy(currentSize);
                            this.row.advanceRun();
                            rowValue = this.row.getColor();
                            break;
                        }

                        case 8: {
                            int currentSize = runLength + entry.getCount();
                            this.currentPos = this.currentPos + currentSize;
                            runLength = 0;
                            this.row.advanceBy(currentSize);
                            this.row.advanceRun();
                            rowValue = this.row.getColor();
                            break;
                        }

                        // Type 0x0C (EOL) stops the row; the remainder is padded below.
                        case 0x0C: {
                            exit = true;
                            break;
                        }

                        case 0x09:
                        case 0x0A:
                        case 0x0B: {
                            runLength += entry.getCount();
                            break;
                        }
                    }
                }

                // After an EOL or a full row, pad to width in the current colour; 200 pixels
                // decoded of 216 pads 16.
                if (success) {
                    int lastLength = width - currentPos;
                    if (lastLength > 0) {
                        row.advanceBy(lastLength);
                    }
                }
            }
        }

        /**
         * Used for compression 2: rows hold horizontal codes only, with no EOL search, and the bit
         * reader realigns to a byte boundary before each new row.
         */
        protected static class TwoDimensionalDecoder extends HorizontalDecoder {
            public TwoDimensionalDecoder(int width, TiffStripReader bitStream, RunLengthEncoder row, DecoderOptions parameters, IntRectangle region) {
                super(width, bitStream, row, parameters, region.copy());
            }

            @Override
            protected void decodeCodes() {
                while (this.row.hasOutputSpace()) {
                    if (this.row.reachedLimit()) {
                        this.row.nextRow();
                        this.consumeEol();
                        bitStream.alignToByte();
                    }

                    this.decodeHorizontal();
                }
            }
        }

        /**
         * Compression 3 without two-dimensional coding: at each row start readBlockCodes skips the
         * EOL marker before horizontal decoding, and a failed skip is reported before the loop
         * goes round again.
         */
        protected static class OneDimensionalDecoder extends HorizontalDecoder {
            public OneDimensionalDecoder(int width, TiffStripReader bitStream, RunLengthEncoder row, DecoderOptions parameters, IntRectangle region) {
                super(width, bitStream, row, parameters, region.copy());
            }

            @Override
            protected void decodeCodes() {
                while (this.row.hasOutputSpace()) {
                    // At the row limit, move to the next row and let consumeEol switch strip; its
                    // result is not needed here because no reference line is kept.
                    if (this.row.reachedLimit()) {
                        row.nextRow();
                        consumeEol();
                    }

                    if (row.atRowStart()) {
                        DecodeResult result = readBlockCodes(bitStream).copy();
                        if (!result.success) {
                            reportError(result.message);
                            continue;
                        }
                    }

                    decodeHorizontal();
                }
            }
        }

        /**
         * Compression 3 with two-dimensional coding: after each row's EOL one tag bit picks the
         * row mode, 1 for horizontal decoding, 0 for two-dimensional decoding against the previous
         * row's changes.
         */
        protected static class PassModeDecoder extends HorizontalDecoder {
            private final TwoDimDecoderState codeDecoder;
            private boolean horizontalFlag;
            /**
             * Previous row's change list, captured before nextRow; null before the first row and
             * after a strip switch, which makes a two-dimensional row report an error.
             */
            private int[] refChanges;

            public PassModeDecoder(int width, TiffStripReader bitStream, RunLengthEncoder row, DecoderOptions parameters, IntRectangle region) {
                super(width, bitStream, row, parameters, region.copy());

                this.codeDecoder = new TwoDimDecoderState(row, width, bitStream, parameters);
            }

            @Override
            public void setRow(RunLengthEncoder row) {
                // The inner two-dimensional state must write into the same encoder as this
                // decoder.
                super.setRow(row);

                this.codeDecoder.setRow(row);
            }

            @Override
            protected final void decodeCodes() {
                while (this.row.hasOutputSpace()) {
                    if (this.row.reachedLimit()) {
                        this.refChanges = this.row.getChanges();
                        this.row.nextRow();
                        if (this.consumeEol()) {
                            this.refChanges = null;
                        }
                    }

                    if (this.row.atRowStart()) {
                        DecodeResult result = readBlockCodes(bitStream).copy();
                        if (!result.success) {
                            reportError(result.message);
                            continue;
                        }
                        ScanState nextScan = bitStream.readBits(1, true).copy();
                        if (nextScan.code != 0) {
                            reportError(nextScan.label);
                            continue;
                        }
                        // The flag holds for the rest of the row, so later loop passes continue in
                        // the same mode.
                        horizontalFlag = nextScan.start != 0;
                        bitStream.consumeBits(1);

                        if (!horizontalFlag) {
                            codeDecoder.reset(this.refChanges);
                        }
                    }

                    if (horizontalFlag) {
                        decodeHorizontal();
                    } else {
                        codeDecoder.decodeRow();
                    }
                }
            }
        }

        /**
         * Compression 4: every row is decoded two-dimensionally; the reference is the previous
         * row's change list, or {width, 0}, one run over the whole line, at the start and after a
         * strip switch.
         */
        protected static class UncompressedModeDecoder extends ModeDecoder {
            private final TwoDimDecoderState stateDecoder;
            private final int width;

            @Override
            public void setRow(RunLengthEncoder row) {
                super.setRow(row);

                stateDecoder.setRow(row);
                // A new encoder, as given per tile, also restarts the reference line.
                stateDecoder.reset(new int[]{width, 0});
            }

            public UncompressedModeDecoder(int width, TiffStripReader bitStream, RunLengthEncoder row, DecoderOptions parameters, IntRectangle region) {
                super(bitStream, row, parameters, region.copy());

                this.stateDecoder = new TwoDimDecoderState(row, width, bitStream, parameters);
                stateDecoder.reset(new int[]{width, 0});
                this.width = width;
            }

            @Override
            protected void decodeCodes() {
                while (this.row.hasOutputSpace()) {
                    if (this.row.reachedLimit()) {
                        int[] ttt = this.row.getChanges();
                        this.row.nextRow();
                        if (this.consumeEol()) {
                            ttt = new int[]{width, 0};
                        }
                        stateDecoder.reset(ttt);
                    }
                    stateDecoder.decodeRow();
                }
            }
        }

        /**
         * Base for the row-mode decoders: decodeRow allocates the output and runs the subclass's
         * decodeCodes loop, and helpers here skip EOL markers and switch strips.
         */
        protected abstract static class ModeDecoder extends DecoderBase {
            /**
             * Left edge of the region given at construction; decodeRow compares each call's region
             * with it.
             */
            private final int colorMode;
            private boolean sameColor;

            protected ModeDecoder(TiffStripReader bitStream, RunLengthEncoder row, DecoderOptions parameters, IntRectangle region) {
                super(bitStream, row, parameters);

                this.colorMode = region.getLeft();
            }

            public final int[] decodeRow(IntRectangle region) {
                int[] data = new int[region.getWidth() * region.getHeight()];
                // True only when this call's region starts at the construction-time left edge;
                // consumeEol acts only then.
                this.sameColor = this.colorMode == region.getLeft();
                // The array goes to row.encode before decoding; decodeCodes writes nothing to it
                // directly, so it is filled through the row object.
                row.encode(data, region.copy());
                decodeCodes();

                return data;
            }

            protected abstract void decodeCodes();

            /**
             * Skips an end-of-line marker: bit by bit until the next eleven bits are zero, then
             * whole zero bytes, then the remaining zeros and the closing one bit. For bits 1,
             * twelve zeros, 1, it consumes 1 + 8 + 4 + 1 bits. Read code 2 fails with its label;
             * any other non-zero code stops with success still true.
             */
            protected static DecodeResult readBlockCodes(TiffStripReader bitStream) {
                boolean continueRead = true;
                DecodeResult result = new DecodeResult();
                result.success = true;

                while (true) {
                    ScanState endScan = bitStream.readBits(11, false).copy();
                    if (endScan.code == 2) {
                        continueRead = false;
                        result.message = endScan.label;
                        result.success = false;
                        break;
                    }
                    if (endScan.code != 0) {
                        continueRead = false;
                        break;
                    }
                    if (bitStream.peekBits(11) == 0) {
                        break;
                    }
                    bitStream.consumeBits(1);
                }
                if (continueRead) {
                    while (true) {
                        ScanState startScan = bitStream.readBits(8, false).copy();
                        if (startScan.code == 2) {
                            continueRead = false;
                            result.message = startScan.label;
                            result.success = false;
                            break;
                        }
                        if (startScan.code != 0) {
                            continueRead = false;
                            break;
                        }
                        if (bitStream.peekBits(8) != 0) {
                            break;
                        }
                        bitStream.consumeBits(8);
                    }
                    if (continueRead) {
                        while (bitStream.peekBits(1) == 0) {
                            bitStream.consumeBits(1);
                        }
                        bitStream.consumeBits(1);
                    }
                }

                return result;
            }

            /**
             * Reads the next value from the strip reader and, if it equals the current row,
             * reselects the strip for that row and returns true; decoders that keep a reference
             * line restart it on true.
             */
            protected final boolean consumeEol() {
                boolean consume = false;

                if (this.sameColor) {
                    int eolStrip = this.bitStream.readNext();
                    if (eolStrip == this.row.getRow()) {
                        int position = this.row.getRow();
                        this.bitStream.selectStrip(position);
                        consume = true;
                    }
                }

                return consume;
            }
        }

        /**
         * Holds the bit reader and the current encoder and applies the configured recovery when an
         * error is reported.
         */
        protected abstract static class DecoderBase {
            protected final TiffStripReader bitStream;
            protected RunLengthEncoder row;
            /**
             * Error mode taken from parameters: 0 throws, 1 and 2 emit a fill run.
             */
            private int rowIndex;
            /**
             * ARGB of the fill value, used as the colour of recovery runs.
             */
            private int bitOrder;

            protected DecoderBase(TiffStripReader bitStream, RunLengthEncoder row, DecoderOptions parameters) {
                this.bitStream = bitStream;
                this.row = row;

                if (parameters != null) {
                    this.rowIndex = parameters.getErrorMode();
                    this.bitOrder = parameters.getFillValue().toArgb();
                }
            }

            public void setRow(RunLengthEncoder row) {
                this.row = row;
            }

            /**
             * Sets the reader's strip index to the given value.
             */
            public final void skipBits(int numBits) {
                this.bitStream.setStripIndex(numBits);
            }

            protected final void reportError(String errorMessage) {
                recover(rowIndex, errorMessage);
            }

            /**
             * Mode 0 throws with the strip index; mode 1 passes the position returned by seekStrip
             * for the current row to emitRun; mode 2 passes the next row number; any other mode
             * throws.
             */
            protected final void recover(int recoveryMode, String errorMessage) {
                switch (recoveryMode) {
                    case 0: {
                        throw new ArgumentRangeException(StringHelper.concat4("Cannot decode strip ",
                                Int32Helper.toString(this.bitStream.getStripIndex()), ". Details: ", errorMessage));
                    }
                    case 1: {
                        int decodingPosition = this.bitStream.seekStrip(this.row.getRow());
                        row.emitRun(decodingPosition, this.bitOrder);
                        break;
                    }
                    case 2: {
                        row.emitRun(this.row.getRow() + 1, this.bitOrder);
                        break;
                    }
                    default: {
                        throw new ArgumentException("recoveryMode");
                    }
                }
            }
        }

        /**
         * Serves sub-rectangles of a region decoded once: an equal region gets the buffer as is,
         * otherwise the matching pixels are copied into a new array.
         */
        protected static class RowCopier implements RegionProcessor {
            private final PixelConsumer sink;
            private final int[] data;
            /**
             * Region the buffer was decoded for; its top, left and width locate any sub-region in
             * the buffer.
             */
            private final IntRectangle previousInfo = new IntRectangle();

            public RowCopier(int[] data, PixelConsumer sink, IntRectangle previousInfo) {
                this.sink = sink;
                this.data = data;
                previousInfo.copyTo(this.previousInfo);
            }

            @Override
            public final void process(IntRectangle region) {
                if (IntRectangle.isEqual(region, this.previousInfo)) {
                    this.sink.consume(region.copy(), this.data, region.getLocation().copy(), new IntPoint2(region.getRight(), region.getBottom()));
                } else {
                    int left = region.getWidth();
                    int tilePixelCount = left * region.getHeight();
                    int[] tileData = new int[tilePixelCount];
                    // Row offset into the buffer, whose row width is the original region's width.
                    int dataOffset = region.getTop() - this.previousInfo.getTop();

                    int rowSize = this.previousInfo.getWidth();
                    // Same left and right edges: rows are contiguous, so a single copy suffices.
                    if (region.getLeft() == this.previousInfo.getLeft() && region.getRight() == this.previousInfo.getRight()) {
                        SystemArray2.copyRange(this.data, dataOffset * rowSize, tileData, 0, tilePixelCount);
                    } else {
                        // E.g. original at left 0, width 100; region at left 10, five rows down,
                        // width 20: row i copies 20 pixels from (5 + i) * 100 + 10.
                        int ignorePixels = region.getLeft() - this.previousInfo.getLeft();

                        int tileHeight = region.getHeight();
                        for (int i = 0; i < tileHeight; i++) {
                            int rowOffset = dataOffset++;
                            SystemArray2.copyRange(this.data, rowOffset * rowSize + ignorePixels, tileData, i * left, left);
                        }
                    }

                    this.sink.consume(region.copy(), tileData, region.getLocation().copy(), new IntPoint2(region.getRight(), region.getBottom()));
                }
            }
        }
    }
}
