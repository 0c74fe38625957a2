/*
 * Decodes a lossless, Huffman-coded JPEG stream into one byte plane per frame component.
 * decodeScan reads markers from getFrame().getReader(). A frame header runs initComponents; each
 * scan runs prepareScan, decodeBlocks and applyPredictors; the end marker passes the samples to a
 * ComponentOutput and then crops them into the output planes. Samples live in coefficients, one
 * short array per component index, stored row by row with a stride derived from getLines() and
 * getWidth(). The frame header must come before any scan, because initComponents creates bitReader
 * and the plane arrays that every later step uses.
 */
package com.aspose.slides.internal.jpeg5;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codec.BufferedByteReader;
import com.aspose.slides.internal.codec.FrameHeader;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.ImageFormatException;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.jpeg2.ComponentOutput;
import com.aspose.slides.internal.jpeg2.ComponentWriter;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.jpeg6.HuffmanDecoder;
import com.aspose.slides.ms.System.StringHelper;

public final class JpegScanDecoder2 extends DecoderState {
    /**
     * Entropy decoder bound to the frame; initComponents creates it and prepareScan prepares its
     * tables before each scan.
     */
    private HuffmanDecoder
            bitReader;
    /**
     * Samples per frame component index: a decode pass fills them, applyPredictors rewrites them
     * in place, and both output steps read them.
     */
    private short[][] coefficients;
    /**
     * One cropped byte plane per component index, filled only when the end marker is reached;
     * slots past the frame's components stay null.
     */
    private byte[][] outputPlanes;

    public final byte[][] getOutputPlanes() {
        return outputPlanes;
    }

    /**
     * Reads markers until the end marker and leaves the result in getOutputPlanes(); rectangle
     * selects the region of each plane that is kept, in sample coordinates.
     */
    public final void decodeScan(BufferedByteReader context, IntRectangle rectangle) {
        // Tables supplied with the frame are registered first, keyed by the unsigned tableInfo
        // byte, so a table segment in the stream with the same key replaces them.
        if (getFrame().getTables() != null && getFrame().getTables().getHeaders() != null) {
            for (HuffmanTable table : getFrame().getTables().getHeaders()) {
                getFrame().getHuffmanTables().set_Item(table.tableInfo & 255, table);
            }
        }

        boolean isScanFinished = false;
        while (!isScanFinished) {
            int marker = getFrame().getReader().readMarker();

            // The case labels are signed byte values, for example (byte) 195 equals -61, so the
            // marker code is matched in that signed form.
            switch (marker) {
                case (byte) 195:
                    getFrame().setFrameHeader(FrameHeader.read(getFrame().getReader(), (byte) 0xC3));
                    getFrame().setProgressive(false);
                    // Validates the header just read and derives per-component sizes from it; this
                    // must happen before any scan marker.
                    initComponents();
                    break;

                case -36:
                    throw new NotSupportedException("This feature is not supported yet.");
                case -35:
                    throw new NotSupportedException("Restart intervals are not supported yet.");
                case -38:
                    // Each scan is decoded completely before the next marker is read: layout
                    // first, then entropy decoding, then prediction is undone in place.
                    getFrame().addScan(ScanHeader.read(getFrame().getReader(), getFrame().getFrameHeader()));
                    prepareScan();
                    decodeBlocks();
                    applyPredictors();
                    break;

                // Standalone markers without a length field are passed over; sending them to
                // skipSegment would consume bytes of the next segment.
                case 1:
                case (byte) 216:
                    break;

                case (byte) 196:
                    // One segment can hold several tables; each replaces any earlier table with
                    // the same key.
                    for (HuffmanTable tbl : HuffmanTable.readTables(getFrame().getReader())) {
                        getFrame().getHuffmanTables().set_Item(tbl.tableInfo & 255, tbl);
                    }
                    break;

                case -39:
                    isScanFinished = true;
                    // The writer pass runs before the crop, and both read the coefficient arrays
                    // as the last scan's predictor pass left them.
                    writeComponentRows(new ComponentOutput(getFrame()));

                    IntRectangle rr = rectangle.copy();
                    writeOutputPlanes(rr);
                    break;

                default:
                    // Any other marker is treated as a length-prefixed segment, and its payload is
                    // skipped.
                    skipSegment();
                    break;
            }
        }
    }

    /**
     * Passes each component of the current scan to its ComponentWriter, calling write once per
     * grid position. It steps getRestartInterval() rows and getWidth() columns at a time. The grid
     * counts come from the same BitMath.roundUp calls as in decodeMultiComponent and
     * applyPredictors, so the writer sees the same layout.
     */
    private void writeComponentRows(ComponentOutput target) {
        int yBlockCount = BitMath.roundUp(getFrame().getFrameHeader().getSamplesPerLine() & 65535, getFrame().getFrameHeader().getRestartInterval());
        int xBlockCount = BitMath.roundUp(getFrame().getFrameHeader().getLines() & 65535, getFrame().getFrameHeader().getWidth());

        ScanHeader h = getFrame().getScan();

        for (int i = 0; i < h.componentIds.length; i++) {
            int componentId = h.componentIds[i];
            int componentIndex = findComponentIndex(componentId);
            short[] coefficients = this.coefficients[componentIndex];
            ComponentWriter writer = target.getWriter(componentId);

            for (int y = 0; y < yBlockCount; y += getFrame().getFrameHeader().getRestartInterval()) {
                for (int x = 0; x < xBlockCount; x += getFrame().getFrameHeader().getWidth()) {
                    writer.write(coefficients, x, y);
                }
            }
        }
    }

    /**
     * Crops each component's samples to rectangle and converts them to bytes, using xBlockCount as
     * the row stride.
     */
    private void writeOutputPlanes(IntRectangle rectangle) {
        final int maxLevel = 255;
        int xBlockCount = BitMath.roundUp(getFrame().getFrameHeader().getLines() & 65535, getFrame().getFrameHeader().getWidth());
        BitMath.roundUp(getFrame().getFrameHeader().getSamplesPerLine() & 65535, getFrame().getFrameHeader().getRestartInterval());

        int encodedPixelBits = getFrame().getFrameHeader().getPrecision() & 255;
        // Largest value a sample of the frame's precision can hold; at 12 bits it is 4095.
        int maxInputLevel = (1 << encodedPixelBits) - 1;

        // Every frame component is cropped, so each one needs a plane filled by some scan.
        for (int componentIndex = 0; componentIndex < getFrame().getFrameHeader().getComponents().length; componentIndex++) {
            short[] cs = coefficients[componentIndex];

            byte[] res = new byte[rectangle.getWidth() * rectangle.getHeight()];

            // Index of the rectangle's top-left sample; each later row starts xBlockCount further
            // on.
            int offset = rectangle.getY() * xBlockCount + rectangle.getX();
            int post = 0;

            // At 8 bits a sample already fits a byte, so the cast only truncates it.
            if (encodedPixelBits == 8) {
                for (int j = 0; j < rectangle.getHeight(); j++) {
                    for (int i = 0; i < rectangle.getWidth(); i++) {
                        short value = cs[offset + i];
                        res[post++] = (byte) value;
                    }
                    offset += xBlockCount;
                }
            } else {
                for (int j = 0; j < rectangle.getHeight(); j++) {
                    for (int i = 0; i < rectangle.getWidth(); i++) {
                        // The sample is read as unsigned and scaled so that maxInputLevel maps to
                        // 255, with integer division: at 12 bits, 2048 gives 2048 * 255 / 4095 =
                        // 127.
                        int value = cs[offset + i] & 65535;
                        res[post++] = (byte) (value * maxLevel / maxInputLevel);
                    }
                    offset += xBlockCount;
                }
            }

            outputPlanes[componentIndex] = res;
        }
    }

    /**
     * A scan with one component is decoded sample by sample; a scan with several is decoded in
     * MCUs that interleave the components.
     */
    private void decodeBlocks() {
        if (getFrame().getScan().componentIds.length == 1) {
            decodeSingleComponent();
        } else {
            decodeMultiComponent();
        }
    }

    /**
     * Decodes one value per sample of the getSamplesPerLine() by getLines() grid into a fresh
     * array, which replaces the component's plane.
     */
    private void decodeSingleComponent() {
        int blockCount = (getFrame().getFrameHeader().getSamplesPerLine() & 65535) * (getFrame().getFrameHeader().getLines() & 65535);
        short[] coeffs = new short[blockCount];

        for (int i = 0; i < blockCount; i++) {
            int valueOffset = 0;

            short[] valueRef = { 0 };
            boolean r = bitReader.decodeDc(valueRef);
            short value = valueRef[0];

            // When the decoder produces no value, decoding stops and the remaining samples keep
            // their initial 0.
            if (!r) {
                break;
            }

            coeffs[i] = value;
        }

        this.coefficients[findComponentIndex(getFrame().getScan().componentIds[0])] = coeffs;
    }

    /**
     * Decodes an interleaved scan one MCU at a time and scatters each MCU's values into the planes
     * of the scan's components.
     */
    private void decodeMultiComponent() {
        int yBlockCount = BitMath.roundUp(getFrame().getFrameHeader().getSamplesPerLine()
                & 65535,
                getFrame().getFrameHeader().getRestartInterval());
        int xBlockCount = BitMath.roundUp(getFrame().getFrameHeader().getLines()
                & 65535,
                getFrame().getFrameHeader().getWidth());

        ScanHeader h = getFrame().getScan();

        for (int i = 0; i < h.componentIds.length; i++) {
            int componentId = h.componentIds[i];
            int componentIndex = findComponentIndex(componentId);
            // Each scan component gets a fresh zeroed plane of yBlockCount by xBlockCount samples,
            // replacing data from any earlier scan.
            coefficients[componentIndex] = new short[yBlockCount * xBlockCount];
        }

        // One MCU row covers getRestartInterval() sample rows, so this counts the MCU rows needed
        // to cover getSamplesPerLine().
        int mcuYCount = BitMath.ceilDiv(getFrame().getFrameHeader().getSamplesPerLine() & 65535, getFrame().getFrameHeader().getRestartInterval());
        int offset = 0;

        for (int mcuY = 0; mcuY < mcuYCount; mcuY++) {
            int vOffset = offset;

            for (int mcuX = 0; mcuX < getFrame().getMcuColumns(); mcuX++) {
                short[] data = new short[h.getBlockCount()];
                // h.getBlockCount() values are decoded per MCU, in the order prepareScan recorded
                // in getBlockComponents().
                boolean completed = bitReader.decodeComponents(data);

                // An incomplete MCU ends the scan; its values are dropped and all later samples
                // stay 0.
                if (!completed) {
                    return;
                }

                int valueOffset = 0;
                // Each pass consumes one component's run: getBlockCountY() rows of getMcuOffset()
                // values. That equals the getBlockCountX() entries prepareScan appended for the
                // component, so valueOffset lands on the next component's first entry. For
                // example, factors 2 and 2 place four values in a 2 by 2 area at vOffset.
                while (valueOffset < h.getBlockCount()) {
                    int componentIndex = h.getBlockComponents()[valueOffset];
                    JpegComponent c = getFrame().getFrameHeader().getComponents()[componentIndex];
                    short[] cOut = coefficients[componentIndex];
                    int yOffset = vOffset;

                    for (int ym = 0; ym < c.getBlockCountY(); ym++) {
                        for (int xm = 0; xm < c.getMcuOffset(); xm++) {
                            cOut[yOffset + xm] = data[valueOffset++];
                        }
                        yOffset += xBlockCount;
                    }
                }

                // The next MCU starts getWidth() columns to the right, so a component with a
                // smaller factor leaves gaps that applyPredictors steps over with xStep.
                vOffset += getFrame().getFrameHeader().getWidth();
            }

            // Moves to the first row of the next MCU row, getRestartInterval() rows further down.
            offset += getFrame().getFrameHeader().getRestartInterval() * xBlockCount;
        }
    }

    // Undoes the lossless prediction of every component in the scan.
    private void applyPredictors() {
        ScanHeader h = getFrame().getScan();
        // Uses the same grid and stride as decodeMultiComponent, so the offsets here address the
        // same samples.
        int xBlockCount = BitMath.roundUp(getFrame().getFrameHeader().getLines() & 65535, getFrame().getFrameHeader().getWidth());
        int yBlockCount = BitMath.roundUp(getFrame().getFrameHeader().getSamplesPerLine() & 65535, getFrame().getFrameHeader().getRestartInterval());

        for (int i = 0; i < h.componentIds.length; i++) {
            int componentIndex = findComponentIndex(h.componentIds[i]);
            JpegComponent c = getFrame().getFrameHeader().getComponents()[componentIndex];
            // The spacing of a component's own samples is getWidth() divided by its
            // getVerticalFactorHigh(); with 2 and 1 the step is 2, matching the spacing
            // decodeMultiComponent wrote.
            int xStep = getFrame().getFrameHeader().getWidth() / (c.getVerticalFactorHigh() & 255);
            int yStep = getFrame().getFrameHeader().getRestartInterval() / (c.getPixelXBits() & 255);
            short[] cs = coefficients[componentIndex];

            for (int y = 0; y < yBlockCount; y += yStep) {
                int rowOffset = y * xBlockCount;
                // Start of the row yStep rows above; it is read only when y > 0, so its negative
                // value on the first row is never used.
                int prevRowOffset = rowOffset - yStep * xBlockCount;

                for (int x = 0; x < xBlockCount; x += xStep) {
                    short value = cs[rowOffset + x];

                    // The first sample is predicted as 2^(precision - 1), for example 128 at 8
                    // bits.
                    if (x == 0 && y == 0) {
                        cs[0] = (short) (value + (short) (1 << ((getFrame().getFrameHeader().getPrecision() & 255) - 1)));
                    } else {
                        int predictor;
                        // The first row can only predict from the left and the first column only
                        // from above; elsewhere the scan's spectralStart byte selects the
                        // predictor.
                        if (x > 0 && y == 0) {
                            predictor = 1;
                        } else if (x == 0 && y > 0) {
                            predictor = 2;
                        } else {
                            predictor = h.spectralStart & 255;
                        }

                        short prediction;
                        // Predictions use the left, above and above-left samples, which raster
                        // order has already reconstructed; the results are truncated back to
                        // short.
                        switch (predictor) {
                            case 1:
                                prediction = cs[rowOffset + (x - xStep)];
                                break;
                            case 2:
                                prediction = cs[prevRowOffset + x];
                                break;
                            case 3:
                                prediction = cs[prevRowOffset + (x - xStep)];
                                break;
                            case 4:
                                prediction = (short) (cs[rowOffset + (x - xStep)] + cs[prevRowOffset + x] - cs[prevRowOffset + (x - xStep)]);
                                break;
                            case 5:
                                prediction = (short) (cs[rowOffset + (x - xStep)] + (cs[prevRowOffset + x] - cs[prevRowOffset + (x - xStep)]) / 2);
                                break;
                            case 6:
                                {
                                    short left = cs[rowOffset + (x - xStep)];
                                    prediction = (short) (cs[prevRowOffset + x] + (left - cs[prevRowOffset + (x - xStep)]) / 2);
                                    break;
                                }
                            case 7:
                                prediction = (short) ((cs[rowOffset + (x - xStep)] + cs[prevRowOffset + x]) / 2);
                                break;
                            // Selectors outside 1 to 7 abort the scan.
                            default:
                                throw new NotSupportedException("predictor");
                        }

                        // The decoded difference plus the prediction, wrapped to 16 bits, replaces
                        // the difference in place.
                        cs[rowOffset + x] = (short) (value + prediction);
                    }
                }
            }
        }
    }

    /**
     * Validates the frame header and derives the sizes every scan relies on, rewriting header and
     * component fields in place.
     */
    private void initComponents() {
        // Created before the checks, so the decoder is replaced even when the header is then
        // rejected.
        bitReader = new HuffmanDecoder(getFrame());

        int precision = getFrame().getFrameHeader().getPrecision() & 255;
        // Precision must lie in 2..16; both the first-sample prediction and the output scaling
        // depend on it.
        if (precision < 2 || precision > 16) {
            throw invalidFrameHeader();
        }

        JpegComponent[] frameComponents = getFrame().getFrameHeader().getComponents();
        if (frameComponents == null || frameComponents.length == 0) {
            throw invalidFrameHeader();
        }

        for (JpegComponent component : frameComponents) {
            int hFactor = component.getVerticalFactorHigh() & 255;
            int vFactor = component.getPixelXBits() & 255;
            // Both factors must lie in 1..4; a zero factor would make the step divisions in
            // applyPredictors divide by zero.
            if (hFactor < 1 || hFactor > 4 || vFactor < 1 || vFactor > 4) {
                throw invalidFrameHeader();
            }
        }

        // getWidth() and getRestartInterval() are raised, never lowered, to the largest
        // getVerticalFactorHigh() and getPixelXBits() among the components; later code uses them
        // as the MCU width and height.
        for (JpegComponent component : getFrame().getFrameHeader().getComponents()) {
            if (getFrame().getFrameHeader().getWidth() < (component.getVerticalFactorHigh() & 255)) {
                getFrame().getFrameHeader().setWidth(component.getVerticalFactorHigh() & 255);
            }

            if (getFrame().getFrameHeader().getRestartInterval() < (component.getPixelXBits() & 255)) {
                getFrame().getFrameHeader().setRestartInterval(component.getPixelXBits() & 255);
            }
        }

        // componentId is reused to hold the component's column count, scaled by its factor over
        // the largest one, and prepareScan uses it as the MCU column count of a single-component
        // scan. With getLines() 100, factor 1 and largest factor 2, the count is ceilDiv(100, 2) =
        // 50.
        for (JpegComponent component : getFrame().getFrameHeader().getComponents()) {
            component.componentId = BitMath.ceilDiv((getFrame().getFrameHeader().getLines()
                            & 65535)
                            * (component.getVerticalFactorHigh() & 255),
                    getFrame().getFrameHeader().getWidth());
            component.setVerticalOffset(
                    BitMath.ceilDiv((getFrame().getFrameHeader().getSamplesPerLine() & 65535)
                            * (component.getPixelXBits() & 255), getFrame().getFrameHeader().getRestartInterval()));
        }

        // At least ten slots are allocated, so the indexes of a small frame always fit; each slot
        // stays null until a scan or the output step fills it.
        int planeCount = Math.max(10, frameComponents.length);
        this.coefficients = new short[planeCount][];
        this.outputPlanes = new byte[planeCount][];
    }

    /**
     * Builds the exception for a rejected frame header without throwing it; the callers throw it.
     */
    private static TiffFormatException2 invalidFrameHeader() {
        return new TiffFormatException2(StringHelper.EMPTY, new ImageFormatException("Corrupted Jpeg frame header definition. Cannot load image."));
    }

    /**
     * Sets the MCU layout of the current scan and then prepares bitReader's tables. It must run
     * after the scan header is added and before any block is decoded.
     */
    private void prepareScan() {
        if (getFrame().getScan().componentIds.length == 1) {
            int componentIndex = findComponentIndex(getFrame().getScan().componentIds[0]);
            JpegComponent component = getFrame().getFrameHeader().getComponents()[componentIndex];
            // A lone component is coded one sample per MCU regardless of its factors, and the MCU
            // column count follows the component's own column count from initComponents.
            component.setMcuOffset(1);
            component.setBlockCountY(1);
            component.setBlockCountX(1);
            getFrame().setMcuColumns(component.componentId);
            getFrame().getScan().setBlockComponents(new int[] { componentIndex });
            getFrame().getScan().setBlockCount(1);
        } else {
            // Interleaved scans span the frame in MCUs that are getWidth() columns wide.
            getFrame().setMcuColumns(BitMath.ceilDiv((getFrame().getFrameHeader().getLines() & 65535), getFrame().getFrameHeader().getWidth()));
            getFrame().getScan().setBlockCount(0);

            for (int i = 0; i < getFrame().getScan().componentIds.length; i++) {
                int componentId = getFrame().getScan().componentIds[i];
                int componentIndex = findComponentIndex(componentId);
                JpegComponent component = getFrame().getFrameHeader().getComponents()[componentIndex];
                // A component contributes getVerticalFactorHigh() by getPixelXBits() values per
                // MCU, for example 2 by 2 gives 4.
                component.setBlockCountX((component.getVerticalFactorHigh() & 255) * (component.getPixelXBits() & 255));
                component.setMcuOffset(component.getVerticalFactorHigh() & 255);
                component.setBlockCountY(component.getPixelXBits() & 255);

                int xi = component.getBlockCountX();
                // Appends the component index once per value, so getBlockComponents() holds one
                // run per component, in scan order. The array is written without growing, so it
                // must already have room for every run.
                while (xi-- > 0) {
                    int offset = getFrame().getScan().getBlockCount();
                    getFrame().getScan().setBlockCount(offset + 1);
                    getFrame().getScan().getBlockComponents()[offset] = componentIndex;
                }
            }
        }

        // Runs after the layout is set and after the table segments seen so far, so the decoder
        // uses the current tables.
        bitReader.initTables();
    }

    /**
     * Maps a scan component id to the first frame component whose getQuantTableId() byte matches
     * it; no match raises a format exception instead of returning -1.
     */
    private int findComponentIndex(int componentId) {
        int result = -1;
        for (int j = 0; j < getFrame().getFrameHeader().getComponents().length; j++) {
            if ((getFrame().getFrameHeader().getComponents()[j].getQuantTableId() & 255) == componentId) {
                result = j;
                break;
            }
        }

        if (result < 0) {
            throw new
                    TiffFormatException2(StringHelper.EMPTY, new ImageFormatException("Corrupted Jpeg scan component id definition. Cannot load image."));
        }

        return result;
    }

    /**
     * The stored length counts its own two bytes, which are already read, so a length of 16 skips
     * 14 payload bytes.
     */
    private void skipSegment() {
        int length = 0;
        int[] lengthRef = { length };
        getFrame().getReader().readUnsignedShort(lengthRef);
        length = lengthRef[0];
        getFrame().getReader().skip(length - 2);
    }
}
